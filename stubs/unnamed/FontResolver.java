package unnamed;

/** Stand-in for the toolkit's FontFamily.Resolver (the platform default font). */
public final class FontResolver {
}
