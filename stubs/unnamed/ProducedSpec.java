package unnamed;

/** Stand-in for the toolkit's VectorizedAnimationSpec. */
public class ProducedSpec {
}
