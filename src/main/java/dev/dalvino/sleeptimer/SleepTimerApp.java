/*
 * Application class that gets its TimerWidgetUpdater from the Hilt application component and, on
 * process start, launches the widget update coroutine on the updater's scope. onCreate first
 * injects through injectAndCreate, then checks the injected field, then starts the updater at most
 * once by way of its started flag.
 */
package dev.dalvino.sleeptimer;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.Checks;
import unnamed.Coroutines;
import unnamed.Holder;
import unnamed.TimerWidgetUpdater;
import unnamed.UpdateWidgets;

public final class SleepTimerApp extends Application implements GeneratedComponentManagerHolder {

    public TimerWidgetUpdater timerWidgetUpdater;
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Holder(14, this));

    // Injects the members once, then runs the base onCreate.
    public final void injectAndCreate() {
        // The injected flag keeps a second call from fetching another updater from the provider.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) componentManager.generatedComponent();
            ((SleepTimerApp) UnsafeCasts.unsafeCast(this)).timerWidgetUpdater =
                    ((AppComponentImpl) component).timerWidgetUpdaterProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectAndCreate();
        TimerWidgetUpdater updater = this.timerWidgetUpdater;
        // A null updater means injection did not assign it; if Checks.fail returns, throw null
        // raises a NullPointerException so the method never goes on.
        if (updater == null) {
            Checks.fail("timerWidgetUpdater");
            throw null;
        }
        // Because started is set before the launch, a later onCreate on the same updater launches
        // nothing.
        if (updater.started) {
            return;
        }
        updater.started = true;
        Coroutines.launch(updater.scope, null, new UpdateWidgets(updater, null, 13), 3);
    }
}
