package unnamed;

/** Stand-in for kotlinx.serialization's KSerializer as the object serializer implements it. */
public interface db0 {
    Descriptor b();

    void a(ce0 encoder, Object value);
}
