package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class gx {
    public static final List d = Collections.emptyList();
}
