package unnamed;

import android.content.res.Resources;

/** Stand-in for the toolkit's platform composition locals (LocalContext, LocalDensity, LocalLayoutDirection, LocalFontFamilyResolver, LocalViewConfiguration) and CompositionLocalProvider. */
public final class Locals {
    public static final LocalKey context = new LocalKey(() -> LocalErrors.noLocalProvidedFor("LocalContext"));
    public static final LocalKey density = new LocalKey(() -> new PixelDensity(Resources.getSystem().getDisplayMetrics().density));
    public static final LocalKey layoutDirection = new LocalKey(() -> TextDirection.Ltr);
    public static final LocalKey fontResolver = new LocalKey(FontResolver::new);
    public static final LocalKey viewConfiguration = new LocalKey(DefaultLocalValue.viewConfigurationLocal);

    /** Runs content.invoke(c, 0) with the given values provided. */
    public static void provide(Composer c, LocalValue[] values, ActionFunction content) {
        LocalMap saved = c.locals;
        for (LocalValue v : values) c.locals = new LocalMap(v.key, v.value, c.locals);
        content.invoke(c, 0);
        c.locals = saved;
    }
}
