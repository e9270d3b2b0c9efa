package unnamed;

import java.util.List;

/** Stand-in for the toolkit's Modifier.Element: one step (size, padding, weight, click, ...) after an outer modifier. */
public class ModifierElement implements ModifierChain {
    static final int THEN = 0, NONE = 1, FILL = 2, WEIGHT = 3, SIZE = 4, PAD = 5, INSETS = 6, SCROLL = 7, LAYER = 8,
            SIZED = 9, ALIGN = 10, CLICK = 11, BG = 12, TOUCH = 13;
    final Modifier prev;
    final int kind;
    final float a, b, c, d;
    final Object o;

    ModifierElement(Modifier prev, int kind, float a, float b, float c, float d, Object o) {
        this.prev = prev;
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.o = o;
    }

    static void flatten(Modifier m, List<ModifierElement> out) {
        if (m == null) return;
        ModifierElement e = (ModifierElement) m;
        flatten(e.prev, out);
        if (e.kind == THEN) flatten((Modifier) e.o, out);
        else if (e.kind != NONE) out.add(e);
    }
}
