package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** The view component builder; the app has no Hilt views, so build() fails. */
public final class ViewCBuilder implements ViewComponentBuilder {
    @Override
    public ViewComponentBuilder view(View view) {
        return this;
    }

    @Override
    public ViewComponent build() {
        throw new UnsupportedOperationException("The app has no Hilt views");
    }
}
