/*
 * Alignment constants built on Android Gravity flags; start is the same object as START.
 */
package unnamed;

import android.view.Gravity;

/** Stand-in for the toolkit's Alignment constants. */
public final class Alignments {
    public static final LayoutAlignment START = new LayoutAlignment(Gravity.START), start = START,
            centerHorizontally = new LayoutAlignment(Gravity.CENTER_HORIZONTAL),
            centerVertically = new LayoutAlignment(Gravity.CENTER_VERTICAL);
    public static final BiasAlignment center = new BiasAlignment(Gravity.CENTER),
            bottomCenter = new BiasAlignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
}
