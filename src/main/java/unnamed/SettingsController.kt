/*
 * Builds the settings screen's state and writes each settings change to storage. The stored
 * settings, the launch-animation flag and a permission-check counter are combined into one
 * StateFlow. Each combination also reads whether accessibility is enabled and the device admin is
 * active. Setters either pass a body to the repository's update or write one key with set. Both
 * kinds of write are launched in viewModelScope and do not wait for completion. The `init` block
 * starts one stored update and a Shizuku state check, each in its own coroutine.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The settings screen's model. */
data class SleepSettings(
    @JvmField val theme: ThemeMode,
    @JvmField val starsEnabled: Boolean,
    @JvmField val launchAnimationEnabled: Boolean,
    @JvmField val autoRotate: DisplayMode,
    @JvmField val stopPlayback: Boolean,
    /** 1 while the volume fades out at the end, 0 when it doesn't. */
    @JvmField val fadeOutDuration: Int,
    @JvmField val extendDuration: Int,
    @JvmField val screenOffEnabled: Boolean,
    @JvmField val screenOffMethod: ControlMode,
    @JvmField val wifiOffEnabled: Boolean,
    @JvmField val bluetoothOffEnabled: Boolean,
    @JvmField val hapticEnabled: Boolean,
) {
    /**
     * Maps stored settings onto the screen model. dynamicColors feeds starsEnabled and stepMinutes
     * feeds extendDuration. The boolean fadeOut becomes an Int: true gives 1 and false gives 0.
     */
    constructor(s: AppSettings, launchAnimation: Boolean) : this(
        s.themeMode, s.dynamicColors, launchAnimation, s.displayMode, s.stopMedia, if (s.fadeOut) 1 else 0,
        s.stepMinutes, s.turnOffScreen, s.controlMode, s.disableWifi, s.disableBluetooth, s.hapticFeedback,
    )
}

/**
 * The two permission flags are read when the combine runs, not observed, so they only update when
 * refreshPermissions bumps the counter.
 */
data class SettingsUiState(
    @JvmField val settings: SleepSettings,
    @JvmField val accessibilityGranted: Boolean,
    @JvmField val hardModeGranted: Boolean,
)

/** What a theme offers: the stars need a dark sky. */
class ThemeFeatures private constructor(@JvmField val starsAvailable: Boolean) {
    companion object {
        /**
         * Stars are available for every theme except Light.
         */
        @JvmStatic fun of(theme: ThemeMode) = ThemeFeatures(theme != ThemeMode.Light)
    }
}

/** The settings view model: the settings screen's state, and each change stored in the DataStore. */
class SettingsController(
    private val repository: SettingKeys,
    private val shizuku: ConnectionHolder,
    private val deviceAdmin: DeviceAdminController,
    private val accessibility: AccessibilityController,
) : ViewModel() {
    /**
     * Only its changes matter: the combine ignores the value. Incrementing it forces the
     * permission flags to be re-read.
     */
    private val permissionsChecked = MutableStateFlow(0)

    /**
     * Eagerly starts collecting in viewModelScope at once. Until the first combined emission,
     * readers see default settings, animations on and both permissions false.
     */
    val uiState: StateFlow<SettingsUiState> =
        combine(repository.settings, repository.animationsEnabled, permissionsChecked) { settings, animations, _ ->
            SettingsUiState(SleepSettings(settings, animations), accessibility.isEnabled(), deviceAdmin.isActive())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsUiState(SleepSettings(AppSettings(), true), false, false))

    /** The theme mode alone (DataStoreSuspendFunction case 0), for the app's colours. */
    val themeMode: Flow<ThemeMode> = repository.settings.through(0)

    init {
        viewModelScope.launch { repository.update(ScaleSyncCoroutine(repository, null, 2)) }
        viewModelScope.launch { shizuku.checkState(ConnectionHolder.WAIT_MILLIS) }
    }

    /** Reads the granted permissions again (after the user came back from granting one). */
    fun refreshPermissions() {
        // Example: the value goes 0 to 1, the combine re-runs, and accessibility.isEnabled() and
        // deviceAdmin.isActive() are queried again.
        permissionsChecked.value++
    }

    /**
     * Reads the current Shizuku state without waiting for a pending check.
     */
    fun isShizukuReady() = shizuku.state.value == ShizukuState.Ready

    fun requestShizukuPermission() = shizuku.requestPermission()

    /**
     * Fire-and-forget: the write runs in viewModelScope, so it is cancelled if the view model is
     * cleared first.
     */
    private fun store(body: Any) {
        viewModelScope.launch { repository.update(body) }
    }

    private fun set(key: Preferences.Key<*>, value: Any) {
        viewModelScope.launch { repository.set(key, value) }
    }

    fun setTheme(theme: ThemeMode) = store(ScaleSyncCoroutine(theme, null, 5))
    fun setAutoRotate(mode: DisplayMode) = store(ScaleSyncCoroutine(mode, null, 4))
    fun setScreenOffMethod(method: ControlMode) = store(ScaleSyncCoroutine(method, null, 3))
    fun setStarsEnabled(enabled: Boolean) = set(SettingsKeys.DYNAMIC_COLORS, enabled)
    fun setLaunchAnimationEnabled(enabled: Boolean) = set(SettingsKeys.ANIMATIONS_ENABLED, enabled)
    fun setStopPlayback(enabled: Boolean) = set(SettingsKeys.STOP_MEDIA, enabled)
    /**
     * Only the sign is stored. Duration 1 stores true and 0 stores false, matching the 1/0 the
     * fade-out switch sends.
     */
    fun setFadeOutDuration(duration: Int) = set(SettingsKeys.FADE_OUT, duration > 0)
    fun setExtendDuration(minutes: Int) = set(SettingsKeys.STEP_MINUTES, minutes)
    fun setScreenOffEnabled(enabled: Boolean) = set(SettingsKeys.TURN_OFF_SCREEN, enabled)
    fun setWifiOffEnabled(enabled: Boolean) = set(SettingsKeys.DISABLE_WIFI, enabled)
    fun setBluetoothOffEnabled(enabled: Boolean) = set(SettingsKeys.DISABLE_BLUETOOTH, enabled)
    fun setHapticEnabled(enabled: Boolean) = set(SettingsKeys.HAPTIC_FEEDBACK, enabled)
}
