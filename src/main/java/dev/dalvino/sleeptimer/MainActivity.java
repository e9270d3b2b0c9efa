/*
 * Main screen activity that takes part in Hilt dependency injection. It lazily creates its
 * ActivityComponentManager, exposes the generated component and a Hilt-wrapped default ViewModel
 * factory, and in onCreate runs the base creation before applying window setup and installing
 * MainContent.content as its Compose content. The saved-state handle holders are set up right
 * after the base onCreate and cleared after the base onDestroy.
 */
package dev.dalvino.sleeptimer;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.BaseActivity;
import unnamed.ComposeSetup;
import unnamed.ContextListener;
import unnamed.MainContent;
import unnamed.ViewModelFactory;
import unnamed.WindowSetup;

public final class MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager once
     * another thread has published it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MainActivity() {
        addContextListener(new ContextListener(this, 0));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelFactory() {
        // Hilt's activity factory wraps the base class's default factory, which is taken from the
        // lazy defaultViewModelFactory.
        return DefaultViewModelFactories.getActivityFactory(this, (ViewModelFactory) defaultViewModelFactory.getValue());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateBase(savedInstanceState);
        WindowSetup.apply(this);
        ComposeSetup.install(this, MainContent.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
