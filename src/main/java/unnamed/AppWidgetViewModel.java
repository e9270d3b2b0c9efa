package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

public final class AppWidgetViewModel extends ViewModelBase {
    public final int appWidgetId;
    public final MutableFlow mutableState;
    public final ReadOnlyFlow flowState;
    public final ReadOnlyFlow stateFlow;
    public final WidgetRepository repository;
    public final ComponentName componentName;
    public final Context context;

    public AppWidgetViewModel(SavedStateHandle savedStateHandle, WidgetRepository repository, DataSource dataSource, ComponentName componentName, Context context) {
        super();
        savedStateHandle.getClass();
        repository.getClass();
        dataSource.getClass();
        context.getClass();
        this.repository = repository;
        this.componentName = componentName;
        this.context = context;
        Integer num = (Integer) savedStateHandle.get("appWidgetId");
        // A missing key gives AppWidgetManager.INVALID_APPWIDGET_ID instead of throwing.
        this.appWidgetId = num != null ? num.intValue() : AppWidgetManager.INVALID_APPWIDGET_ID;
        // Shared in the view model's scope with null as the starting value.
        ReadOnlyFlow shared = UiHelpers.stateIn(dataSource.flow, Extensions.scopeOf(this), new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), null);
        this.flowState = shared;
        this.mutableState = FlowFactory.mutable(null);
        // Read-only view over mutableState, so only this class can set it.
        this.stateFlow = new ReadOnlyFlow(this.mutableState);
        // Launched last, once every field the block may read is assigned.
        Utilities.launch(Extensions.scopeOf(this), null, new SuspendBlock(this, null, 28), 3);
    }
}
