package unnamed;

/** Stand-in for the toolkit's animated size: a state animated between target sizes. */
public interface SizeAnimation {
    StateValue animate(SizeAnimationLambda targetSize, SizeAnimationLambda spec);
}
