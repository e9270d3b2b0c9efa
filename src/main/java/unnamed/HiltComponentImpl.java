/*
 * Dagger Hilt component that hands out builders for child fragment, view and view-model
 * components, passing the singleton and activity-retained component objects it was built with down
 * to each. getViewModelKeys names the view-model classes that have Hilt bindings, and
 * getHiltInternalFactoryFactory pairs that key set with a new ViewModelCBuilder for the default
 * view-model factory.
 */
package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HiltComponentImpl extends ComponentBase {
    public final SingletonCImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Handed to each FragmentCBuilder so fragment components can reach this component as their
     * parent.
     */
    public final HiltComponentImpl selfComponent = this;

    public HiltComponentImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.selfComponent, 4);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both the key map and the ViewModelCBuilder are built anew on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
    }

    @Override
    public Map getViewModelKeys() {
        Boolean present = Boolean.TRUE;
        // Only key presence matters, so every value is Boolean.TRUE; LinkedHashMap keeps the
        // insertion order.
        LinkedHashMap keys = new LinkedHashMap(7);
        int primaryKeyId = PrimaryKeyHolder.keyId;
        keys.put("unnamed.SleepTimerViewModel", present);
        int secondaryKeyId = SecondaryKeyHolder.keyId;
        keys.put("unnamed.SettingsController", present);
        keys.put("unnamed.AppWidgetViewModel", present);
        // Three keys are always inserted, so the unmodifiable-map branch is the one taken.
        return new ViewModelKeys(keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
    }
}
