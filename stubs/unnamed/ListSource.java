package unnamed;

/** Stand-in for a source of list items by index. */
public interface ListSource {
    java.util.List items(Integer index);
}
