package unnamed;

import kotlin.Unit;

/** The running badge at the bottom: a moon just above the controls, turned with the UI angle. */
public final class ButtonContent implements ComposableLambda {
    public final float angle;

    public ButtonContent(float angle, int flags) { this.angle = angle; }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        Ui.column(composer, Paddings.padding(SizeModifiers.fillMaxWidth, 0, 32, 0, 0), Alignments.centerHorizontally);
        Ui.text(composer, "\u263E", Extensions.withLayer(EmptyModifier.INSTANCE, new AngleLambda(angle, 0)),
                new TextStyle(28, Theme.colorScheme(composer).primary, false), 0);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
