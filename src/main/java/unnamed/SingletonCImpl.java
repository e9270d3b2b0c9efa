/*
 * Creates the app-wide objects once, in its constructor, in dependency order. The constructor
 * builds the "settings" DataStore, the repositories built on it, the permission controllers and
 * the widget updater. The factory methods build a new view model on every call, but each one
 * shares these same instances. retainedComponentBuilder returns a builder that stores a
 * SavedStateHandleHolder. Its build() creates the activity-retained component from this singleton
 * component and that holder.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;

import androidx.datastore.core.DataStore;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dev.dalvino.sleeptimer.widget.SleepTimerWidgetProvider;

/** The app's singletons: the DataStore, the repositories, the controllers and the widget updater. */
public final class SingletonCImpl extends AppComponentImpl {
    public final Application context;
    public final DataStore dataStore;
    public final SettingKeys settingsRepository;
    public final WidgetConfigRepository widgetConfigRepository;
    public final TimerRepository timerRepository = new TimerRepository();
    public final ConnectionHolder shizuku;
    public final DeviceAdminController deviceAdmin;
    public final AccessibilityController accessibility;
    public final TimerWidgetUpdater timerWidgetUpdater;

    public SingletonCImpl(Application context) {
        this.context = context;
        // The single DataStore instance is shared by the settings repository and the widget config
        // repository.
        dataStore = SettingKeys.Companion.create(context, "settings");
        settingsRepository = new SettingKeys(context, dataStore);
        widgetConfigRepository = new WidgetConfigRepository(dataStore);
        shizuku = new ConnectionHolder(context);
        deviceAdmin = new DeviceAdminController(context);
        accessibility = new AccessibilityController(context);
        // Needs the settings, widget config and timer repositories, so it must be built after
        // them.
        timerWidgetUpdater = new TimerWidgetUpdater(context, settingsRepository, widgetConfigRepository, timerRepository);
        // The provider returns the same updater instance on every call.
        timerWidgetUpdaterProvider = () -> timerWidgetUpdater;
    }

    public SleepTimerViewModel sleepTimerViewModel() {
        // A new view model on each call, sharing the singleton repositories and controllers.
        return new SleepTimerViewModel(timerRepository, settingsRepository, shizuku, deviceAdmin, accessibility, context);
    }

    public AppWidgetViewModel appWidgetViewModel(androidx.lifecycle.SavedStateHandle handle) {
        // Wraps the androidx handle in the app's SavedStateHandle and targets the widget
        // provider's component.
        return new AppWidgetViewModel(new SavedStateHandle(handle), new WidgetRepository(widgetConfigRepository), settingsRepository,
                new ComponentName(context, SleepTimerWidgetProvider.class), context);
    }

    public SettingsController settingsController() {
        return new SettingsController(settingsRepository, shizuku, deviceAdmin, accessibility);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            // Stays null if build() is called before savedStateHandleHolder.
            SavedStateHandleHolder holder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.holder = holder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedCImpl(SingletonCImpl.this, holder);
            }
        };
    }
}
