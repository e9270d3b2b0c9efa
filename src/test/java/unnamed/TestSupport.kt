package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], for 10 s at most: DataStore, Shizuku and the widget work also on background threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.nanoTime() + 10_000_000_000L
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}

/** Edits the stored preferences while the main looper keeps running (DataStore runs an edit in its caller's context). */
fun SingletonCImpl.edit(block: (MutablePreferences) -> Unit) {
    val job = GlobalScope.launch(Dispatchers.IO) { settingsRepository.dataStore.edit(block) }
    waitFor { job.isCompleted }
}

/** The stored preferences by key name. */
fun SingletonCImpl.stored() = runBlocking { settingsRepository.dataStore.data.first().asMap().mapKeys { it.key.name } }
