/*
 * Checks under Robolectric that app start-up and MainActivity go through the Hilt components. The
 * application's component is the singleton component, and it holds the same widget updater the app
 * has, already started. The activity's component shares that singleton. The test also checks that
 * the activity hosts a Compose root, and that a view model from the activity's provider gets the
 * singleton's settings repository.
 */
package dev.dalvino.sleeptimer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
        View root;
        // setup() drives the activity through create, start and resume. Closing the controller at
        // the end of the try block tears the activity down.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // This tag is present only on a Compose root view that has a composition context
            // attached.
            assertNotNull(root.getTag(R.id.androidx_compose_ui_view_composition_context));
            assertTrue(activity.injected);
            HiltComponentImpl component = (HiltComponentImpl) activity.generatedComponent();
            assertSame(singleton, component.singletonCImpl);
            SleepTimerViewModel viewModel = new ViewModelProvider(activity).get(SleepTimerViewModel.class);
            assertSame(singleton.settingsRepository, viewModel.getSettings());
        }
        // Disposing the root view drops its composition context.
        shadowOf(Looper.getMainLooper()).idle();
        // Checked only after the main looper has run the teardown work queued by closing the
        // controller.
        assertNull(root.getTag(R.id.androidx_compose_ui_view_composition_context));
    }
}
