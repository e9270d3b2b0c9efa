/*
 * Checks that settings changed on the screen survive a restart of the app's component. It reuses
 * ScreenTest's static helpers. restart tears down the activity and clears DataStore's registry of
 * active files, so a new DataStore may open the same file. It also sets Hilt's cached component to
 * null, so the next activity gets a fresh component that reads the stored values back.
 */
package unnamed;

import static unnamed.ScreenTest.assertShows;
import static unnamed.ScreenTest.tap;

import androidx.datastore.core.okio.OkioStorage;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dev.dalvino.sleeptimer.SleepTimerApp;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private static void openSettings() throws Exception {
        ScreenTest.open();
        tap("\u2699");
    }

    /** Ends the activity and starts the app component again (a new DataStore reads the file), then opens the settings. */
    private static void restart() throws Exception {
        ScreenTest.activity.pause().stop().destroy();
        // DataStore refuses a second instance on a file still listed as active, so the list must
        // be empty before the new component opens it.
        OkioStorage.Companion.getActiveFiles$datastore_core_okio().clear();
        Field component = ApplicationComponentManager.class.getDeclaredField("component");
        component.setAccessible(true);
        // The field is private, so reflection is the only way to drop the cached component here.
        component.set(((SleepTimerApp) RuntimeEnvironment.getApplication()).componentManager, null);
        openSettings();
    }

    @Test
    public void aTappedSwitchRowFlipsItsSwitchAndKeepsItAfterARestart() throws Exception {
        openSettings();
        assertShows("| Stars | Show stars in the background [on] |");
        tap("Stars");
        assertShows("| Stars | Show stars in the background [off] |");
        restart();
        assertShows("| Stars | Show stars in the background [off] |");
    }

    @Test
    public void aChooserShowsTheChoicesAndStoresThePickedOne() throws Exception {
        openSettings();
        tap("Theme");
        assertShows("| Theme | \u25C9  System default | \u25CB  Light | \u25CB  Dark | Close |");
        tap("\u25CB  Dark");
        // After Dark is picked, the chooser closes and the Theme row shows Dark as its value.
        assertShows("| Theme | Dark | Stars |");
        restart();
        assertShows("| Theme | Dark | Stars |");
    }
}
