/*
 * Two-argument callback that renders dialog content. It passes the captured scope, modifier and
 * padding, along with the composer taken from its first argument, to DialogContentView.render, and
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DialogContentLambda implements ActionFunction {
    public final ContentScope scope;
    public final ModifierChain modifier;
    public final float padding;

    public DialogContentLambda(ContentScope scope, ModifierChain modifier, float padding, int flags) {
        this.scope = scope;
        this.modifier = modifier;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ItemSource composer = (ItemSource) first;
        // Throws NullPointerException when the second argument is null; its value is not otherwise
        // used.
        second.getClass();
        int flags = IntValues.adjustFlags(385);
        DialogContentView.render(this.scope, this.modifier, this.padding, composer, flags);
        return Unit.INSTANCE;
    }
}
