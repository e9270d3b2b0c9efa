package unnamed;

/** Stand-in for the toolkit's ViewConfiguration. */
public interface ViewConfigProvider {
    float getTouchSlop();

    float getMaximumFlingVelocity();
}
