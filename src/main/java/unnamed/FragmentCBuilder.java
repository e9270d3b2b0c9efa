/*
 * A Hilt fragment component builder that keeps none of its constructor arguments. fragment()
 * ignores the fragment and returns the same builder for chaining. build() always throws, so this
 * builder never creates a fragment component.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** The fragment component builder; the app has no fragments, so build() fails. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, HiltComponentImpl activityCImpl, int kind) {
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        throw new UnsupportedOperationException("The app has no Hilt fragments");
    }
}
