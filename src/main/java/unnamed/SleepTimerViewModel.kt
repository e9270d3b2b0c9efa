/*
 * Backs a sleep-timer screen by holding the chosen minutes and merging them with the repository's
 * timer state into one screen state. While a timer runs, minute changes go to the service as an
 * intent. Otherwise they update the local minutes state and are saved in a coroutine.
 * fetchPermissionState reads the settings once and reports which screen-off or Shizuku permissions
 * the chosen modes still lack.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import dev.dalvino.sleeptimer.core.service.SleepTimerService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class SleepTimerViewModel(
    private val repository: TimerRepository,
    val settings: SettingKeys,
    private val shizuku: ConnectionHolder,
    private val deviceAdmin: DeviceAdminController,
    private val accessibility: AccessibilityController,
    private val context: Context,
) : ViewModelBase() {
    val minutesState = FlowFactory.mutable(15)

    val settingsState = UiHelpers.stateIn(
        settings.settings,
        viewModelScope,
        WhileSubscribedPolicy(5000L, Long.MAX_VALUE),
        AppSettings(),
    )
    val shizukuState = shizuku.state
    /**
     * Set only while fetchPermissionState runs, so a call made meanwhile returns null instead of
     * checking again.
     */
    var permissionCheckInProgress: Boolean = false

    init {
        Coroutines.launch(viewModelScope, null, DefaultMinutesLoader(this), 3)
    }

    val screenState: ReadOnlyFlow<Any?> = UiHelpers.stateIn(
        combine(repository.state, minutesState, TimerScreenStateBuilder()::apply),
        viewModelScope, WhileSubscribedPolicy(5000L, Long.MAX_VALUE), TimerScreenState(15),
    )

    fun setMinutes(minutes: Int) {
        // Values outside 1..240 are pinned, so 0 becomes 1 and 300 becomes 240.
        val clamped = minutes.coerceIn(1, 240)
        val sleepState = repository.state.flow.value
        if (sleepState.status == TimerStatus.Running) {
            // If the running timer's remaining time already converts to this minute count, no
            // intent is sent.
            if (TimeUtils.toInt(sleepState.remaining) == clamped) return
            context.startService(IntentFactory.createServiceIntent(context, SleepTimerService.ACTION_SET_MINUTES).putExtra(SleepTimerService.EXTRA_MINUTES, clamped))
        } else {
            minutesState.updateState(null, clamped)
            Coroutines.launch(viewModelScope, null, DefaultMinutesSaver(this, clamped), 3)
        }
    }

    fun startSleepTimer() {
        val totalMinutes = (minutesState.value as Number).toInt()
        if (totalMinutes <= 0) return
        // Minutes become milliseconds here, so 15 gives 900000.
        SleepTimerService.start(context, totalMinutes * 60 * 1000L)
    }

    suspend fun fetchPermissionState(): PermissionState? {
        if (permissionCheckInProgress) return null
        permissionCheckInProgress = true
        try {
            // Shizuku counts as granted only when the check returns Ready; any other state lists
            // each requested Shizuku action as missing.
            val shizukuPermission = shizuku.checkState(ConnectionHolder.WAIT_MILLIS) == ShizukuState.Ready
            val current = settings.settings.first()
            val shizukuActive = current.controlMode == ControlMode.Shizuku && current.turnOffScreen
            val deviceAdminMissing = current.controlMode == ControlMode.DeviceAdmin && current.turnOffScreen && !deviceAdmin.isActive()
            val accessibilityMissing = current.controlMode == ControlMode.Accessibility && current.turnOffScreen && !accessibility.isEnabled()
            return PermissionState(
                deviceAdminMissing,
                accessibilityMissing,
                ArrayList<Any?>(10).apply {
                    if (shizukuActive && !shizukuPermission) add(ShizukuAction.SCREEN_OFF)
                    if (current.disableWifi && !shizukuPermission) add(ShizukuAction.WIFI)
                    if (current.disableBluetooth && !shizukuPermission) add(ShizukuAction.BLUETOOTH)
                },
            )
        } finally {
            // Cleared in finally, so a failing check or settings read does not make later calls
            // keep returning null.
            permissionCheckInProgress = false
        }
    }
}
