/*
 * Holds the state for one app widget id: the id read from saved state, a settings flow shared from
 * the data source, and a config flow that only this class can write. The constructor finishes by
 * launching a coroutine block tied to this view model's scope.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

public final class AppWidgetViewModel extends ViewModelBase {
    public final int appWidgetId;
    public final MutableFlow mutableConfig;
    public final ReadOnlyFlow settings;
    public final ReadOnlyFlow config;
    public final WidgetRepository repository;
    public final ComponentName componentName;
    public final Context context;

    public AppWidgetViewModel(SavedStateHandle savedStateHandle, WidgetRepository repository, DataSource dataSource, ComponentName componentName, Context context) {
        super();
        // Each getClass call throws NullPointerException when its argument is null; componentName
        // is the one argument not checked.
        savedStateHandle.getClass();
        repository.getClass();
        dataSource.getClass();
        context.getClass();
        this.repository = repository;
        this.componentName = componentName;
        this.context = context;
        Integer storedId = (Integer) savedStateHandle.get(AppWidgetManager.EXTRA_APPWIDGET_ID);
        // A missing key gives AppWidgetManager.INVALID_APPWIDGET_ID, so an absent id appears as
        // that value and never as null.
        this.appWidgetId = storedId != null ? storedId.intValue() : AppWidgetManager.INVALID_APPWIDGET_ID;
        // Shares dataSource.flow in this view model's scope with a WhileSubscribedPolicy and null
        // as the initial value.
        this.settings = UiHelpers.stateIn(dataSource.flow, Extensions.scopeOf(this), new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), null);
        this.mutableConfig = FlowFactory.mutable(null);
        // Read-only view over mutableConfig, so only this class can set it.
        this.config = new ReadOnlyFlow(this.mutableConfig);
        // Launched last, after every field is assigned, because the block receives this instance.
        Utilities.launch(Extensions.scopeOf(this), null, new SuspendBlock(this, null, 28), 3);
    }
}
