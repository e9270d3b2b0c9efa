package unnamed;

/** Stand-in for the toolkit's node Updater: routes the measure policy and modifier to the open node. */
public class Updater {
    public static void set(Composer c, NodeSetter setter, Object value) {
        if (setter.kind == 0) c.cur.policy = (NodePolicy) value;
        else if (setter.kind == 1) c.cur.mod = (Modifier) value;
    }

    public static void setKeyHash(Composer c, Object hash, NodeSetter setter) {
    }

    public static void setKey(Composer c, Integer hash, NodeSetter setter) {
    }

    public static void init(Composer c, NodeSetter setter) {
    }

    public static void apply(Composer c, NodeSetter setter) {
    }

    public static void applyDeferred(Composer c, NodeCallback callback) {
    }
}
