package unnamed;

/** Stand-in for the toolkit's Density as the text measurer takes it. */
public interface ScreenDensity extends Density {
}
