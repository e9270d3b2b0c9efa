/*
 * Writes a TimePoint as its toString() text, described by a string-kind primitive descriptor named
 * kotlin.time.Instant; INSTANCE is the shared serializer.
 */
package unnamed;

public final class InstantSerializer implements KSerializer {

    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Instant", PrimitiveKinds.STRING);

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type throws ClassCastException here; null passes the cast and fails
        // at toString().
        TimePoint instant = (TimePoint) value;
        encoder.encodeString(instant.toString());
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}
