package unnamed;

/** Stand-in: a one-argument callback (a Boolean or an Integer from a settings row). */
public interface ValueCallback extends Function1 {
}
