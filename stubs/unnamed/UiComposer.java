package unnamed;

/** Stand-in for the toolkit's composer implementation: the runtime composer object. */
public class UiComposer extends ItemSource {
}
