package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for the toolkit's composer as a body parameter type; also read as the (empty) item list of a coroutine context element. */
public class ItemSource extends Composer {
    public List asList() {
        return Collections.emptyList();
    }
}
