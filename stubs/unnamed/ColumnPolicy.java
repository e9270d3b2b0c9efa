package unnamed;

/** Stand-in for the toolkit's column MeasurePolicy. */
public interface ColumnPolicy extends MeasurePolicy {
}
