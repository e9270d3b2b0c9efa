package unnamed;

/** Stand-in for the toolkit's MeasurePolicy. */
public interface MeasurePolicy {
}
