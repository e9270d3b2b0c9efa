/*
 * Shows the widget configure screen through a Hilt component manager. onCreate prepares the
 * saved-state handle holder and marks the result cancelled. It then installs composed content
 * built on an AppWidgetViewModel from this activity's ViewModelProvider. onDestroy clears the
 * holder again.
 */
package dev.dalvino.sleeptimer.widget;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityComponentManager;
import unnamed.AppWidgetViewModel;
import unnamed.BaseActivity;
import unnamed.ComposeSetup;
import unnamed.ViewModelFactory;
import unnamed.WidgetConfigureContent;
import unnamed.WindowSetup;

/** The widget configure screen, opened when a widget is added: its fixed duration, saved with RESULT_OK. */
public final class WidgetConfigureActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);

    @Override
    public ViewModelProvider.Factory getDefaultViewModelFactory() {
        // BaseActivity returns this from getDefaultViewModelProviderFactory, so the
        // ViewModelProvider in onCreate creates view models through Hilt's activity factory
        // wrapping the lazy default.
        return DefaultViewModelFactories.getActivityFactory(this, (ViewModelFactory) defaultViewModelFactory.getValue());
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return componentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before the view model is requested below, so a holder that needed extras already
        // has them.
        componentManager.initSavedStateHandleHolders();
        // Leaving without saving cancels adding the widget.
        setResult(RESULT_CANCELED);
        WindowSetup.apply(this);
        ComposeSetup.install(this, new WidgetConfigureContent(new ViewModelProvider(this).get(AppWidgetViewModel.class), this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        componentManager.clearSavedStateHandleHolders();
    }
}
