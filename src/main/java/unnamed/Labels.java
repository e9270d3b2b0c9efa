package unnamed;

import dev.dalvino.sleeptimer.R;

/** The dial's centre: the minutes in large type over a "min" unit. */
public final class Labels {
    public static void label(int minutes, Object icon, Composer c, int changed) {
        Ui.column(c, EmptyModifier.INSTANCE, Alignments.centerHorizontally);
        Ui.text(c, String.valueOf(minutes), null, new TextStyle(48, 0, true), 0);
        Ui.text(c, StringResources.get(R.string.minutes_short, c), null, null, Theme.colorScheme(c).secondaryText);
        c.endGroup(true);
    }
}
