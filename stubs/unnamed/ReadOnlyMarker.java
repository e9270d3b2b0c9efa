package unnamed;

/** Stand-in for Kotlin's read-only collection marker. */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
