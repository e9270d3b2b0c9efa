package unnamed;

/** Stand-in for the toolkit's node Updater, second home. */
public final class NodeUpdater extends Updater {
}
