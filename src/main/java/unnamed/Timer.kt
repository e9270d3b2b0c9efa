package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** A timer status: IDLE (stopped), Running or FADING_OUT, or a running status with its remaining time. */
sealed class TimerStatus {
    companion object {
        @JvmField val IDLE: TimerStatus = TimerStoppedStatus()
        @JvmField val Running: TimerStatus = TimerRunningStatus(0)
        @JvmField val FADING_OUT: TimerStatus = TimerRunningStatus(0)
    }
}

class TimerStoppedStatus : TimerStatus()

class TimerRunningStatus(@JvmField val remainingMillis: Long) : TimerStatus()

/** The timer's status and its remaining milliseconds. */
data class TimerState(val status: TimerStatus = TimerStatus.IDLE, val remaining: Long = 0)

data class TimerSummary(val status: TimerStatus, val minutes: Int)

object TimeUtils {
    /** Whole minutes left; under a minute is 0. */
    @JvmStatic fun toInt(remainingMillis: Long) = (remainingMillis / 60_000L).toInt()
}

/** Holds the timer's state for the screen, the service and the widget. */
class TimerRepository {
    private val mutableState = MutableStateFlow(TimerState())
    val state = ReadOnlyFlow(mutableState)

    fun update(state: TimerState) {
        mutableState.value = state
    }
}

/** The timer screen's state: the chosen minutes and the timer's status (stopped, or running with its remaining time). */
data class TimerScreenState(val minutes: Int = 15, val status: TimerStatus = TimerStatus.IDLE)

/** Builds the timer screen state from the timer state and the chosen minutes. */
class TimerScreenStateBuilder {
    fun apply(state: Any?, minutes: Any?): Any? {
        state as TimerState
        return TimerScreenState(minutes as Int, if (state.status == TimerStatus.IDLE) state.status else TimerRunningStatus(state.remaining))
    }
}

/** What must still be granted before the timer's end actions can run. */
data class PermissionState(val deviceAdminMissing: Boolean, val accessibilityMissing: Boolean, val shizukuActions: List<Any?>)

/** An end action that needs Shizuku's permission. */
enum class ShizukuAction { SCREEN_OFF, WIFI, BLUETOOTH }

/** Seeds the view model's minutes from the stored default minutes. */
class DefaultMinutesLoader(private val viewModel: SleepTimerViewModel) : SuspendBody() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.minutesState.updateState(null, viewModel.settings.settings.first().defaultMinutes)
    }
}

/** Stores the chosen minutes as the default minutes. */
class DefaultMinutesSaver(private val viewModel: SleepTimerViewModel, private val minutes: Int) : SuspendBody() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.settings.set(SettingsKeys.DEFAULT_MINUTES, minutes)
    }
}
