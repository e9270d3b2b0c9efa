package unnamed;

import android.graphics.Shader;

/** Stand-in for the toolkit's Brush: an android Shader. */
public class Brush {
    final Shader shader;

    Brush(Shader shader) {
        this.shader = shader;
    }
}
