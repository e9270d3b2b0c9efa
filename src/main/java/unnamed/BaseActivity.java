/*
 * Base activity that routes the default view-model provider factory through an abstract method and
 * lets context listeners be added.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The activities' base: context listeners and the default view-model factory. */
public abstract class BaseActivity extends ComponentActivity {
    /**
     * Uses super so it wraps ComponentActivity's factory; the override below would lead back to a
     * subclass factory that reads this lazy.
     */
    public final Lazy defaultViewModelFactory = LazyKt.lazy(() -> ViewModelFactory.of(super.getDefaultViewModelProviderFactory()));

    public final void addContextListener(ContextListener listener) {
        addOnContextAvailableListener(listener);
    }

    public abstract ViewModelProvider.Factory getDefaultViewModelFactory();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return getDefaultViewModelFactory();
    }
}
