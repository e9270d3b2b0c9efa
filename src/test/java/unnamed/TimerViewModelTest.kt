/*
 * Checks the timer screen's view model against the singleton component's repositories. Minute
 * choices are clamped to 1 through 240 and stored as the default. While the timer runs, a changed
 * count is sent to SleepTimerService; starting sends ACTION_START with the duration in
 * milliseconds. Robolectric only records started services, so the tests read each intent back from
 * shadowOf(app).nextStartedService.
 */
package unnamed

import android.app.admin.DevicePolicyManager
import android.os.Looper
import dev.dalvino.sleeptimer.SleepTimerApp
import dev.dalvino.sleeptimer.core.service.SleepTimerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as SleepTimerApp
    private val component = app.generatedComponent() as SingletonCImpl

    /**
     * Reads through the repository's settings flow, so the value is checked as the app sees it,
     * not as a raw preference.
     */
    private fun storedDefaultMinutes() = runBlocking { component.settingsRepository.settings.first().defaultMinutes }

    @Test
    fun itStartsWithTheStoredDefaultMinutesAndStoresClampedChoices() {
        component.edit { it[SettingsKeys.DEFAULT_MINUTES] = 45 }
        val viewModel = component.sleepTimerViewModel()
        // The view model picks up the stored default asynchronously, hence the wait before
        // asserting 45.
        waitFor { viewModel.minutesState.value == 45 }
        assertEquals(45, viewModel.minutesState.value)
        viewModel.setMinutes(0)
        // 0 is clamped to 1 in the state at once; 500 is stored as 240, the upper bound.
        assertEquals(1, viewModel.minutesState.value)
        viewModel.setMinutes(500)
        waitFor { storedDefaultMinutes() == 240 }
        assertEquals(240, storedDefaultMinutes())
    }

    @Test
    fun whileRunningANewMinuteCountGoesToTheServiceUnlessItIsTheSame() {
        val viewModel = component.sleepTimerViewModel()
        // The repository says 20 minutes remain, so choosing 20 again must start nothing, while 25
        // must send ACTION_SET_MINUTES.
        component.timerRepository.update(TimerState(TimerStatus.Running, 20 * 60_000L))
        viewModel.setMinutes(20)
        assertNull(shadowOf(app).nextStartedService)
        viewModel.setMinutes(25)
        val intent = shadowOf(app).nextStartedService
        assertEquals(SleepTimerService.ACTION_SET_MINUTES, intent.action)
        assertEquals(25, intent.getIntExtra(SleepTimerService.EXTRA_MINUTES, 0))
    }

    @Test
    fun startingRunsTheServiceForTheChosenMinutes() {
        val viewModel = component.sleepTimerViewModel()
        viewModel.minutesState.value = 15
        viewModel.startSleepTimer()
        val intent = shadowOf(app).nextStartedService
        assertEquals(SleepTimerService.ACTION_START, intent.action)
        // 15 minutes times 60_000 ms gives 900_000.
        assertEquals(900_000L, intent.getLongExtra(SleepTimerService.EXTRA_DURATION_MS, 0))
    }

    @Test
    fun thePermissionCheckListsWhatTheChosenEndActionsStillNeed() {
        component.edit {
            it[SettingsKeys.TURN_OFF_SCREEN] = true
            it[SettingsKeys.DISABLE_WIFI] = true
        }
        val viewModel = component.sleepTimerViewModel()
        // fetchPermissionState runs on Dispatchers.Main, so the main looper is advanced two
        // seconds and then polled until the job finishes. getCompleted returns its result.
        fun check() = GlobalScope.async(Dispatchers.Main) { viewModel.fetchPermissionState() }.also { job ->
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            waitFor { job.isCompleted }
        }.getCompleted()
        assertEquals(PermissionState(true, false, listOf(ShizukuAction.WIFI)), check())
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(component.deviceAdmin.admin)
        // Making the app's admin active turns the first flag from true to false, while Wi-Fi stays
        // listed.
        assertEquals(PermissionState(false, false, listOf(ShizukuAction.WIFI)), check())
    }
}
