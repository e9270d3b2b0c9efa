/*
 * Builds the Hilt view-model component, whose map HiltViewModelFactory consults to create a view
 * model by its class. Hilt hands the builder a SavedStateHandle and a lifecycle before calling
 * build(). Only the handle is kept, and the inner component reads it from the enclosing builder
 * when it makes the app-widget view model. The two other view models come straight from the
 * singleton component.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** Builds the view-model component, whose map provides each of the app's view models. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;
    /**
     * Set by savedStateHandle(). The provider lambda reads this field only when it runs, so it
     * sees whatever handle is held at the moment a view model is requested.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is not kept. The method only returns the builder so that calls can be
        // chained.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl();
    }

    final class ViewModelCImpl implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            // A new map is built on every call. Its providers call into the singleton component
            // each time, so whether an instance is shared depends on that component's methods.
            Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> map = new HashMap<>();
            map.put(SleepTimerViewModel.class, singletonCImpl::sleepTimerViewModel);
            map.put(SettingsController.class, singletonCImpl::settingsController);
            // A lambda rather than a method reference, so that the current savedStateHandle is
            // passed when the provider runs, not when the map is built.
            map.put(AppWidgetViewModel.class, () -> singletonCImpl.appWidgetViewModel(savedStateHandle));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
