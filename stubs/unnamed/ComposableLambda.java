package unnamed;

/** Stand-in: a composable body taking (scope, composer, changed); the same type as ActionFunction3. */
public interface ComposableLambda extends ActionFunction3 {
}
