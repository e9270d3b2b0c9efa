package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/** Turns sensor degrees into the nearest ScreenOrientation and stores it in the state. */
public final class OrientationListener extends OrientationEventListener {
    public final MutableValue state;

    public OrientationListener(Context context, MutableValue state) {
        super(context);
        this.state = state;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees < 0) return;
        ScreenOrientation o = ScreenOrientation.values()[((degrees + 45) / 90) % 4];
        if (state.getValue() != o) state.setValue(o);
    }
}
