package unnamed;

/** Stand-in for the toolkit's changed-flag helpers and produceState. */
public final class IntValues {
    public static int adjustFlags(int flags) {
        return flags;
    }

    public static int changedFlags(int flags) {
        return flags;
    }

    /** produceState(initial): producer.invoke(state, continuation) runs once, like a suspend lambda, and sets the state. */
    public static ValueState produceValue(Composer c, ActionFunction producer, Object initial) {
        SnapshotState s = Ui.state(c, initial);
        Effect.slot(c, 2, null, producer, s);
        return s;
    }
}
