package unnamed;

/** Stand-in for navigation's NavOptions. */
public final class NavOptions {
}
