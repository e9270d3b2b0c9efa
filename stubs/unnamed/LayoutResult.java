package unnamed;

/** Stand-in for the toolkit's MeasureResult. */
public interface LayoutResult {
}
