/*
 * Robolectric tests of the sleep-timer home-screen widget. Each test seeds preferences through the
 * app's component and binds widget ids to the provider on the shadow widget manager. It then sends
 * a widget broadcast, changes the timer state or opens the configure screen. Widgets are read back
 * as the flat list of their texts and as the service intent their button starts. Redraws and
 * writes do not land at once, so checks first poll with waitFor.
 */
package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.dalvino.sleeptimer.SleepTimerApp
import dev.dalvino.sleeptimer.core.service.SleepTimerService
import dev.dalvino.sleeptimer.widget.SleepTimerWidgetProvider
import dev.dalvino.sleeptimer.widget.WidgetConfigureActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication() as SleepTimerApp
    private val component = app.generatedComponent() as SingletonCImpl
    private val manager = AppWidgetManager.getInstance(app)
    private val provider = ComponentName(app, SleepTimerWidgetProvider::class.java)

    /**
     * Walks depth-first in child order, so texts come out in layout order. A Button is a TextView,
     * so its label appears too, and a null view gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun widget(id: Int) = texts(shadowOf(manager).getViewFor(id))

    /**
     * Clicks the drawn widget's button and returns the next service intent the application shadow
     * recorded, which is what the button's pending intent started.
     */
    private fun tapButton(id: Int): Intent {
        shadowOf(manager).getViewFor(id)!!.findViewById<View>(dev.dalvino.sleeptimer.R.id.widget_button)!!.performClick()
        return shadowOf(app).nextStartedService
    }

    @Test
    fun configsParseTheWidgetIdsSkipOtherKeysAndClampTheMinutes() {
        // Expected: widget 7's 300 minutes clamp to 240 and widget 8's 0 to 1, with an unset flag
        // read as false. Widget 9 is dropped because its minutes key holds a string, and the old_
        // key does not count as widget 10.
        component.edit {
            it[booleanPreferencesKey("widget_7_use_fixed_duration")] = true
            it[intPreferencesKey("widget_7_fixed_minutes")] = 300
            it[intPreferencesKey("widget_8_fixed_minutes")] = 0
            it[stringPreferencesKey("widget_9_fixed_minutes")] = "20"
            it[booleanPreferencesKey("old_widget_10_use_fixed_duration")] = true
        }
        val expected = mapOf(7 to WidgetConfig(240, true), 8 to WidgetConfig(1, false))
        assertEquals(expected, runBlocking { component.widgetConfigRepository.config.first() })
        assertEquals(expected, runBlocking { component.settingsRepository.dataStore.data.through<Map<Int, WidgetConfig>>(5).first() })
        // An id with no keys reads as 30 minutes, not fixed.
        assertEquals(WidgetConfig(30, false), runBlocking { component.widgetConfigRepository.readWidgetConfig(10) })
    }

    @Test
    fun anIdleWidgetShowsItsFixedMinutesAndStartsThem() {
        component.edit {
            it[useFixedDurationKey(1)] = true
            it[fixedMinutesKey(1)] = 20
        }
        shadowOf(manager).bindAppWidgetId(1, provider)
        shadowOf(manager).bindAppWidgetId(2, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1, 2)))
        waitFor { shadowOf(manager).getViewFor(2) != null && shadowOf(manager).getViewFor(1) != null }
        assertEquals(listOf("20 min", "Start"), widget(1))
        assertEquals(listOf("15 min", "Start"), widget(2))
        val start = tapButton(1)
        assertEquals(SleepTimerService.ACTION_START, start.action)
        // 20 min goes out as 20 × 60,000 = 1,200,000 ms.
        assertEquals(20 * 60_000L, start.getLongExtra(SleepTimerService.EXTRA_DURATION_MS, 0))
    }

    @Test
    fun aRunningTimerRedrawsTheWidgetWithTheRemainingMinutesAndACancelButton() {
        shadowOf(manager).bindAppWidgetId(1, provider)
        // 720,500 ms must show 12 min, so the extra half second is dropped, not rounded up. No
        // broadcast is sent, so the state change alone must redraw widget 1.
        component.timerRepository.update(TimerState(TimerStatus.Running, 12 * 60_000L + 500))
        waitFor { widget(1) == listOf("12 min", "Cancel") }
        assertEquals(listOf("12 min", "Cancel"), widget(1))
        assertEquals(SleepTimerService.ACTION_CANCEL, tapButton(1).action)
    }

    @Test
    fun restoredWidgetsTakeTheirKeysAlongAndDeletedWidgetsLoseThem() {
        component.edit {
            it[useFixedDurationKey(1)] = true
            it[fixedMinutesKey(1)] = 50
            it[fixedMinutesKey(2)] = 0
        }
        shadowOf(manager).bindAppWidgetId(2, provider)
        shadowOf(manager).bindAppWidgetId(3, provider)
        // Old ids 1 and 2 pair in order with new ids 2 and 3: widget 1's keys move to 2, replacing
        // 2's own, and widget 2's keys move to 3.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, intArrayOf(1, 2)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(2, 3)))
        waitFor { component.stored().containsKey("widget_3_fixed_minutes") }
        // Widget 3 holds 1, not the 0 it inherited, so moved minutes are clamped as well.
        assertEquals(mapOf("widget_2_use_fixed_duration" to true, "widget_2_fixed_minutes" to 50, "widget_3_fixed_minutes" to 1), component.stored())
        waitFor { widget(2) == listOf("50 min", "Start") }
        assertEquals(listOf("50 min", "Start"), widget(2))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2))
        // Deleting widget 2 removes both of its keys.
        waitFor { component.stored().size == 1 }
        assertEquals(mapOf("widget_3_fixed_minutes" to 1), component.stored())
    }

    @Test
    fun theConfigureScreenSavesAFixedDurationAndReturnsOk() {
        val intent = Intent(app, WidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 4)
        val activity = Robolectric.buildActivity(WidgetConfigureActivity::class.java, intent).setup().get()
        // Clicks the nearest clickable ancestor of the first TextView with exactly this text, then
        // idles the main looper so the screen is redrawn before the next tap.
        fun tap(text: String) = activity.window.decorView.let { root ->
            fun find(v: View): View? = if (v is TextView && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var view = find(root)!!
            while (!view.isClickable) view = view.parent as View
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { "Loading…" !in texts(activity.window.decorView) }
        tap("Use a fixed duration")
        tap("+")
        tap("Save")
        waitFor { activity.isFinishing }
        // A configure activity must return RESULT_OK with the widget id for the host to keep the
        // widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(4, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The single + tap must lift the starting value to 35 minutes.
        assertEquals(mapOf("widget_4_use_fixed_duration" to true, "widget_4_fixed_minutes" to 35), component.stored())
        assertTrue(texts(activity.window.decorView).contains("35 min"))
    }
}
