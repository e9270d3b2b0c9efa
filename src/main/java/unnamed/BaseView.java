/*
 * Abstract View base that also implements OwnedLayer and exposes a static default id of 0.
 */
package unnamed;

import android.view.View;

public abstract class BaseView extends View implements OwnedLayer {
    public static final int defaultId;

    protected BaseView(android.content.Context context) { super(context); }

    static {
        defaultId = 0;
        new IndexedAction(2);
    }
}
