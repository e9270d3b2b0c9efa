package unnamed;

import kotlin.Unit;

/** Kind 22: the screen-off switch; turning it on opens the method dialog, off disables it. Other kinds do nothing. */
public final class IndexedAction implements ValueCallback {
    public final int kind;
    public final SettingsController controller;
    public final MutableStateValue dialog;

    public IndexedAction(int kind) { this(kind, null, null); }

    public IndexedAction(int kind, SettingsController controller, MutableStateValue dialog) {
        this.kind = kind;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object on) {
        if (kind == 22) {
            if ((Boolean) on) dialog.setValue(Boolean.TRUE); else controller.setScreenOffEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
