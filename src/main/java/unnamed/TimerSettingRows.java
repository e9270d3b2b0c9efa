package unnamed;

import dev.dalvino.sleeptimer.R;

import kotlin.Unit;

/**
 * The fade-out switch row (1 on, 0 off) and the -/+ step row (a tap picks the next step), and
 * their callbacks: as a ValueCallback it turns a switch's Boolean into 1/0, as a click it hands value on.
 */
public final class TimerSettingRows implements ValueCallback, FloatProvider {
    static final int[] STEPS = {1, 5, 10, 15, 30};
    final ValueCallback onChange;
    final Object value;

    TimerSettingRows(ValueCallback onChange, Object value) {
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public Object invoke(Object on) {
        return onChange.invoke((Boolean) on ? 1 : 0);
    }

    @Override
    public Object invoke() {
        onChange.invoke(value);
        return Unit.INSTANCE;
    }

    public static void fadeOutRow(int value, ValueCallback onChange, Object unused, Composer c, int changed) {
        SettingsRows.switchRow(null, StringResources.get(R.string.fade_out_title, c), StringResources.get(R.string.fade_out_description, c),
                value > 0, new TimerSettingRows(onChange, null), null, true, c, 0, 96);
    }

    public static void extendRow(int minutes, ValueCallback onChange, Object unused, Composer c, int changed) {
        int next = STEPS[0];
        for (int s : STEPS) if (s > minutes) { next = s; break; }
        SettingsItems.navigationRow(null, StringResources.get(R.string.extend_title, c),
                StringResources.getFormatted(R.string.extend_description, new Object[]{minutes}, c), new TimerSettingRows(onChange, next), c, 0);
    }
}
