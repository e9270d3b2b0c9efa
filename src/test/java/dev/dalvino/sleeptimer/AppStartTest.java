package dev.dalvino.sleeptimer;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.HiltComponentImpl;
import unnamed.SingletonCImpl;
import unnamed.SleepTimerViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationAndMainActivityStartThroughHilt() {
        SleepTimerApp app = (SleepTimerApp) RuntimeEnvironment.getApplication();
        SingletonCImpl singleton = (SingletonCImpl) app.generatedComponent();
        assertSame(singleton.timerWidgetUpdater, app.timerWidgetUpdater);
        assertTrue(app.timerWidgetUpdater.started);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertTrue(activity.injected);
            HiltComponentImpl component = (HiltComponentImpl) activity.generatedComponent();
            assertSame(singleton, component.singletonCImpl);
            SleepTimerViewModel viewModel = new ViewModelProvider(activity).get(SleepTimerViewModel.class);
            assertSame(singleton.settingsRepository, viewModel.getSettings());
        }
    }
}
