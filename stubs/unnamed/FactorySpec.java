package unnamed;

/** Stand-in for the toolkit's DurationBasedAnimationSpec. */
public interface FactorySpec {
    ProducedSpec create(LambdaPair converter);
}
