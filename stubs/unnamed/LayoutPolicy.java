package unnamed;

/** Stand-in for the toolkit's MeasurePolicy as the timer screen holds it. */
public interface LayoutPolicy extends ColumnMeasurePolicy {
}
