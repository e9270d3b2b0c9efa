package unnamed;

import android.content.Context;

/** Stand-in for the toolkit's stringResource. */
public class StringResources {
    public static String get(int id, Composer c) {
        return ((Context) c.consume(Locals.context)).getString(id);
    }

    public static String getFormatted(int id, Object[] args, Composer c) {
        return ((Context) c.consume(Locals.context)).getString(id, args);
    }
}
