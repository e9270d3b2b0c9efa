/*
 * Lifecycle observer with empty create, start and stop callbacks, so an implementer overrides only
 * the ones it needs.
 */
package unnamed;

public interface DefaultLifecycleObserver extends LifecycleObserver {
    default void onCreate(LifecycleOwner owner) {}

    default void onStart(LifecycleOwner owner) {}

    default void onStop(LifecycleOwner owner) {}
}
