package unnamed;

/** Stand-in for Kotlin's read-only map entry marker. */
public interface EntryMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
