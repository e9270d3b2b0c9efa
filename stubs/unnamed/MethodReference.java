package unnamed;

/** Stand-in for Kotlin's bound method reference to TimeState::setMinutes (index 2) or ::commitMinutes (index 3). */
public final class MethodReference extends CallableFunction implements Function1 {
    final int index;

    /**
     * Ignores name; index 2 calls setMinutes, any other commitMinutes.
     */
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int index) {
        super(receiver);
        this.index = index;
    }

    @Override
    public Object invoke(Object minutes) {
        TimeState t = (TimeState) receiver;
        if (index == 2) t.setMinutes((Integer) minutes);
        else t.commitMinutes((Integer) minutes);
        return kotlin.Unit.INSTANCE;
    }
}
