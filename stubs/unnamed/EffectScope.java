package unnamed;

/** Stand-in for the toolkit's DisposableEffectScope. */
public final class EffectScope {
}
