/*
 * Checks how stored preferences become settings objects, and how the settings controller writes
 * changes back. read passes a fixed Preferences snapshot through the through<AppSettings> mapping
 * and takes the first result. That lets defaults, name lookups, the legacy flag and clamping be
 * checked without a DataStore. The later tests use the singleton component's real DataStore, via
 * the edit and stored helpers from TestSupport.
 */
package unnamed

import android.provider.Settings
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import dev.dalvino.sleeptimer.SleepTimerApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as SleepTimerApp
    private val component = app.generatedComponent() as SingletonCImpl

    private fun read(vararg pairs: Preferences.Pair<*>) = runBlocking { flowOf(preferencesOf(*pairs)).through<AppSettings>(2).first() }

    @Test
    fun missingKeysReadAsTheDefaults() {
        // An empty snapshot must yield exactly this AppSettings, so changing any default breaks
        // this test.
        assertEquals(AppSettings(true, 30, false, ControlMode.DeviceAdmin, false, false, true, DisplayMode.System, true, ThemeMode.System, 5, 15, true), read())
    }

    @Test
    fun storedNamesPickTheirConstantsAndUnknownNamesFallBackToTheDefault() {
        val named = read(SettingsKeys.CONTROL_MODE to "Accessibility", SettingsKeys.DISPLAY_MODE to "Portrait", SettingsKeys.THEME_MODE to "Dark")
        assertEquals(listOf(ControlMode.Accessibility, DisplayMode.Portrait, ThemeMode.Dark), listOf(named.controlMode, named.displayMode, named.themeMode))
        // "dark" in lower case also falls back, which shows that name lookup is case-sensitive.
        val unknown = read(SettingsKeys.CONTROL_MODE to "Root", SettingsKeys.DISPLAY_MODE to "Sideways", SettingsKeys.THEME_MODE to "dark")
        assertEquals(listOf(ControlMode.DEFAULT, DisplayMode.DEFAULT, ThemeMode.DEFAULT), listOf(unknown.controlMode, unknown.displayMode, unknown.themeMode))
    }

    @Test
    fun theLegacyShizukuFlagCountsOnlyWithoutAStoredMode() {
        // USE_SHIZUKU alone selects Shizuku, but a stored CONTROL_MODE takes precedence over the
        // flag.
        assertEquals(ControlMode.Shizuku, read(SettingsKeys.USE_SHIZUKU to true).controlMode)
        assertEquals(ControlMode.Accessibility, read(SettingsKeys.USE_SHIZUKU to true, SettingsKeys.CONTROL_MODE to "Accessibility").controlMode)
    }

    @Test
    fun widgetDefaultMinutesAreClampedTo1Through240() {
        // Out-of-range values are pulled to the nearest bound: 0 reads as 1 and 300 as 240.
        assertEquals(1, read(SettingsKeys.WIDGET_DEFAULT_MINUTES to 0).widgetDefaultMinutes)
        assertEquals(240, read(SettingsKeys.WIDGET_DEFAULT_MINUTES to 300).widgetDefaultMinutes)
    }

    @Test
    fun eachChangeIsStoredAndShownOnTheSettingsState() {
        val controller = component.settingsController()
        controller.setTheme(ThemeMode.Dark)
        controller.setAutoRotate(DisplayMode.Always)
        controller.setScreenOffMethod(ControlMode.Shizuku)
        controller.setFadeOutDuration(0)
        controller.setExtendDuration(10)
        controller.setStarsEnabled(false)
        // The wait keys on the last setter, and the assertions below then expect all six changes.
        waitFor { controller.uiState.value.settings.starsEnabled == false }
        val shown = controller.uiState.value.settings
        assertEquals(SleepSettings(ThemeMode.Dark, false, true, DisplayMode.Always, true, 0, 10, false, ControlMode.Shizuku, false, false, true), shown)
        // A fade-out duration of 0 is stored as fade_out false, and an extend duration of 10 as
        // step_minutes 10. animations_enabled is removed because the controller may seed it
        // itself, as the last test shows.
        assertEquals(mapOf("theme_mode" to "Dark", "display_mode" to "Always", "control_mode" to "Shizuku", "fade_out" to false,
            "step_minutes" to 10, "dynamic_colors" to false), component.stored() - "animations_enabled")
    }

    @Test
    fun theLaunchAnimationIsSeededFromTheSystemAnimatorScaleOnlyWhenUnset() {
        // With the system animator scale at 0, a new controller must seed animations_enabled as
        // false.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        component.settingsController()
        component.edit { } // DataStore runs edits in turn: this one ends after the new controller's seed.
        assertEquals(false, component.stored()["animations_enabled"])
        component.edit { it[SettingsKeys.ANIMATIONS_ENABLED] = true }
        // A second controller must leave the value true that was already stored, and not seed it
        // again from the scale of 0.
        component.settingsController()
        component.edit { }
        assertEquals(true, component.stored()["animations_enabled"])
    }
}
