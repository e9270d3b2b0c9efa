package unnamed;

/** Stand-in for the toolkit's View.compositionContext getter. */
public final class ComposeViews {
    public static Object compositionFor(android.view.View view) {
        return view.getTag(dev.dalvino.sleeptimer.R.id.androidx_compose_ui_view_composition_context);
    }
}
