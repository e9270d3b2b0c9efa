package unnamed;

/** Stand-in for kotlin.Unit's instance. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
