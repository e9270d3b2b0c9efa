package unnamed;

/** Stand-in for the toolkit's Measurable. */
public interface MeasurableChild {
    PlaceableChild measure(long constraints);
}
