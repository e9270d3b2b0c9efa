package unnamed;

/** Stand-in for the toolkit's columnMeasurePolicy, second home. */
public final class Columns extends ColumnPolicies {
    public static ColumnPolicy columnMeasurePolicy(LayoutAlignment horizontal, Composer c, int changed) {
        return columnPolicy(horizontal, c, changed);
    }
}
