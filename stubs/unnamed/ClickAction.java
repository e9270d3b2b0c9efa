package unnamed;

/** Stand-in: a click handler, a no-argument lambda. */
public interface ClickAction extends ValueSupplier {
}
