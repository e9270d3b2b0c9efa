package unnamed;

/** Stand-in for the class that declares the referenced property. */
public final class PropertyOwner {
}
