/*
 * Defines the stored app settings with their defaults, the three mode enums that each name a
 * DEFAULT, and the DataStore keys the settings are saved under. Each enum's DEFAULT matches the
 * default of the matching AppSettings field.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The stored settings, as DataStoreSuspendFunction case 2 reads them. */
data class AppSettings(
    val stopMedia: Boolean = true,
    val defaultMinutes: Int = 30,
    val turnOffScreen: Boolean = false,
    val controlMode: ControlMode = ControlMode.DEFAULT,
    val disableWifi: Boolean = false,
    val disableBluetooth: Boolean = false,
    val fadeOut: Boolean = true,
    val displayMode: DisplayMode = DisplayMode.DEFAULT,
    val dynamicColors: Boolean = true,
    val themeMode: ThemeMode = ThemeMode.DEFAULT,
    val stepMinutes: Int = 5,
    val widgetDefaultMinutes: Int = 15,
    val hapticFeedback: Boolean = true,
)

/** How the screen is turned off: device-admin lock ("hard"), accessibility lock, or Shizuku ("soft"). */
enum class ControlMode {
    /**
     * DeviceAdmin is the DEFAULT and so AppSettings' default control mode.
     */
    DeviceAdmin, Accessibility, Shizuku;

    companion object {
        val DEFAULT = DeviceAdmin
    }
}

/** Auto-rotate mode of the app's content. */
enum class DisplayMode {
    /**
     * System is the DEFAULT, which AppSettings.displayMode starts from.
     */
    System, Always, Portrait;

    companion object {
        val DEFAULT = System
    }
}

enum class ThemeMode {
    System, Light, Dark;

    companion object {
        val DEFAULT = System
    }
}

/**
 * The string names identify stored values: renaming one leaves the old value under the former
 * name, and the setting then reads as unset.
 */
object SettingsKeys {
    val STOP_MEDIA = booleanPreferencesKey("stop_media")
    val DEFAULT_MINUTES = intPreferencesKey("default_minutes")
    val TURN_OFF_SCREEN = booleanPreferencesKey("turn_off_screen")
    /**
     * Control, display and theme modes are kept as strings, not as enum values.
     */
    val CONTROL_MODE = stringPreferencesKey("control_mode")
    val USE_SHIZUKU = booleanPreferencesKey("use_shizuku")
    val DISABLE_WIFI = booleanPreferencesKey("disable_wifi")
    val DISABLE_BLUETOOTH = booleanPreferencesKey("disable_bluetooth")
    val FADE_OUT = booleanPreferencesKey("fade_out")
    val DISPLAY_MODE = stringPreferencesKey("display_mode")
    val DYNAMIC_COLORS = booleanPreferencesKey("dynamic_colors")
    val THEME_MODE = stringPreferencesKey("theme_mode")
    /**
     * Stored as an int; AppSettings.stepMinutes defaults to 5.
     */
    val STEP_MINUTES = intPreferencesKey("step_minutes")
    val WIDGET_DEFAULT_MINUTES = intPreferencesKey("widget_default_minutes")
    val HAPTIC_FEEDBACK = booleanPreferencesKey("haptic_feedback")
    val ANIMATIONS_ENABLED = booleanPreferencesKey("animations_enabled")
}
