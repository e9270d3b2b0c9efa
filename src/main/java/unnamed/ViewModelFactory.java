/*
 * Wraps any ViewModelProvider.Factory in this interface type, so it can be passed wherever a
 * ViewModelFactory is expected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A view-model factory; {@link #of} hands every call on to another factory. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
    /**
     * Both create overloads are forwarded unchanged. The overload that takes extras therefore
     * keeps the wrapped factory's own handling of CreationExtras and does not fall back to the
     * one-argument form.
     */
    static ViewModelFactory of(ViewModelProvider.Factory factory) {
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
