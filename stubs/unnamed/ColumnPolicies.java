package unnamed;

/** Stand-in for the toolkit's columnMeasurePolicy. */
public class ColumnPolicies {
    public static LayoutPolicy columnPolicy(LayoutAlignment horizontal, Composer c, int changed) {
        return new NodePolicy(1, horizontal.gravity);
    }
}
