package unnamed;

/** Stand-in: a no-argument lambda that is also read as a value provider. */
public interface FloatProvider extends ClickAction {
    default Object getValue() {
        return invoke();
    }
}
