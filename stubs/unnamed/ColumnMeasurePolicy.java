package unnamed;

/** Stand-in for the toolkit's column MeasurePolicy as the settings screen holds it. */
public interface ColumnMeasurePolicy extends ColumnPolicy {
}
