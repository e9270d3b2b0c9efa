package unnamed;

import dev.dalvino.sleeptimer.R;

/** Settings rows: the theme row and a row with a switch. */
public final class SettingsRows {
    public static void themeSelector(ThemeMode theme, FloatProvider onClick, Object unused, Composer c, int changed) {
        SettingsItems.navigationRow(null, StringResources.get(R.string.theme_title, c),
                StringResources.get(MainContent.THEMES[theme.ordinal()], c), onClick, c, 0);
    }

    /** defaults bit 5 leaves the modifier empty, bit 6 makes the row enabled. */
    public static void switchRow(VectorIcon icon, String title, String subtitle, boolean checked, ValueCallback onChange, Modifier m,
                                 boolean enabled, Composer c, int changed, int defaults) {
        if ((defaults & 64) != 0) enabled = true;
        SettingsItems.row(icon, title, subtitle, enabled ? new TimerSettingRows(onChange, !checked) : null, c);
        Ui.toggle(c, m != null ? m : EmptyModifier.INSTANCE, checked, onChange, enabled);
        c.endGroup(true);
    }
}
