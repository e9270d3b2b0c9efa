/*
 * Checks the ways the timer's end can turn the screen off, and how the link to the shell service
 * behaves, under Robolectric. Each end-to-end test first stores settings through the app's
 * singleton component. It then calls runTimerToTheEnd, which starts SleepTimerService for one
 * minute, moves the main looper past the end and polls until the chosen side effect appears.
 * Recording implements the shell service stub for both ends of the binder. It keeps the last
 * command it received and whether destroy was called.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import androidx.datastore.preferences.core.Preferences
import dev.dalvino.sleeptimer.SleepTimerApp
import dev.dalvino.sleeptimer.core.service.SleepTimerService
import dev.dalvino.sleeptimer.core.service.screen.LockAccessibilityService
import dev.dalvino.sleeptimer.core.service.shizuku.IShellUserService
import dev.dalvino.sleeptimer.core.service.shizuku.ShellServiceConnection
import dev.dalvino.sleeptimer.core.service.shizuku.ShellUserServiceProxy
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ControlTest {
    private val app = RuntimeEnvironment.getApplication() as SleepTimerApp
    private val component = app.generatedComponent() as SingletonCImpl
    private val name = ComponentName("p", "c")

    private class Recording : IShellUserService.Stub() {
        var command: List<String>? = null
        var destroyed = false
        // Returns 7 and stores the command with the timeout as its last element. For example,
        // ["sh", "-c", "true"] with 500 becomes ["sh", "-c", "true", "500"], so a single assertion
        // checks both arguments after they cross the binder.
        override fun exec(command: Array<String>, timeoutMillis: Long) = 7.also { this.command = command.toList() + "$timeoutMillis" }
        override fun destroy() {
            destroyed = true
        }
    }

    /**
     * Goes through the edit helper, which returns only after the DataStore edit completes, so the
     * service started afterwards reads these values.
     */
    private fun store(vararg values: Preferences.Pair<*>) = component.edit { it.putAll(*values) }

    /** Runs a one-minute timer to its end (no fade) and waits for the end's background work. */
    private fun runTimerToTheEnd(until: () -> Boolean) {
        // With fade-out and media stop off, turning the screen off is the end action under test,
        // together with whatever the calling test adds.
        store(SettingsKeys.FADE_OUT to false, SettingsKeys.STOP_MEDIA to false, SettingsKeys.TURN_OFF_SCREEN to true)
        val intent = IntentFactory.createServiceIntent(app, SleepTimerService.ACTION_START).putExtra(SleepTimerService.EXTRA_DURATION_MS, 60_000L)
        Robolectric.buildService(SleepTimerService::class.java, intent).create().startCommand(0, 1)
        // 61 seconds is one second past the 60_000 ms duration, so the end falls inside the
        // looper's advanced clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor(until)
    }

    @Test
    fun proxyAndStubRoundTripOverTheBinder() {
        val stub = Recording()
        // For a binder in the same process, asInterface hands back the stub itself. The proxy path
        // is therefore tested separately, by setting the binder of ShellUserServiceProxy.
        assertSame(stub, IShellUserService.Stub.asInterface(stub))
        val proxy = ShellUserServiceProxy().apply { binder = stub }
        assertEquals(7, proxy.exec(arrayOf("sh", "-c", "true"), 500L))
        assertEquals(listOf("sh", "-c", "true", "500"), stub.command)
        proxy.destroy()
        assertTrue(stub.destroyed)
        // The interface token names a different interface. The stub's transact (code 2) must then
        // write an exception into the reply, and readException rethrows it as a SecurityException.
        val data = Parcel.obtain().apply { writeInterfaceToken("other.Interface") }
        val reply = Parcel.obtain()
        stub.transact(2, data, reply, 0)
        assertTrue(runCatching { reply.readException() }.exceptionOrNull() is SecurityException)
    }

    @Test
    fun connectionFailsForANullOrDeadBinderAndDropsTheHandleOnDisconnect() = runBlocking {
        val holder = component.shizuku
        // Both a null binder and a Binder whose pingBinder returns false must make
        // onServiceConnected resume the waiting coroutine with an exception, not a service.
        for (binder in listOf(null, object : Binder() { override fun pingBinder() = false })) {
            val failure = runCatching {
                suspendCancellableCoroutine<Any?> { ShellServiceConnection(ConnectionCallback(it), holder).onServiceConnected(name, binder) }
            }.exceptionOrNull()
            assertTrue(failure!!.message!!.startsWith("invalid binder received for"))
        }
        // A live Recording binder resumes the coroutine with the service. The test stores it in
        // the holder itself, then checks that onServiceDisconnected clears it even when the
        // callback has no continuation.
        val service = suspendCancellableCoroutine<Any?> { ShellServiceConnection(ConnectionCallback(it), holder).onServiceConnected(name, Recording()) }
        holder.boundService = service as IShellUserService
        ShellServiceConnection(ConnectionCallback(null), holder).onServiceDisconnected(name)
        assertNull(holder.boundService)
    }

    @Test
    fun shizukuRunsTheScreenWifiAndBluetoothCommandsThroughTheShellService() {
        // SHELL_LOG names the file that receives one line per shell command. It is deleted first
        // so lines from an earlier run cannot satisfy the three-line wait.
        val log = File(System.getenv("SHELL_LOG")).apply { delete() }
        val server = ShizukuServer.start(app.packageName)
        store(SettingsKeys.CONTROL_MODE to "Shizuku", SettingsKeys.DISABLE_WIFI to true, SettingsKeys.DISABLE_BLUETOOTH to true)
        runTimerToTheEnd { log.exists() && log.readLines().size == 3 }
        server.stop()
        // The screen key event comes first, then Wi-Fi, then Bluetooth, in the order the end ran
        // them.
        assertEquals(listOf("input keyevent 223", "svc wifi disable", "svc bluetooth disable"), log.readLines())
    }

    @Test
    fun accessibilityTakesTheGlobalLockAction() {
        // onServiceConnected is called by hand so the service counts as connected before the mode
        // is checked at the next step.
        val service = Robolectric.setupService(LockAccessibilityService::class.java).apply { onServiceConnected() }
        store(SettingsKeys.CONTROL_MODE to "Accessibility")
        assertTrue(component.accessibility.isEnabled())
        runTimerToTheEnd { shadowOf(service).globalActionsPerformed.isNotEmpty() }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun deviceAdminLocksOnlyWhileAdminIsActive() {
        val settings = component.settingsController()
        // Before the admin is made active, the settings state reports no grant. The final
        // assertion shows that refreshPermissions picks up the change.
        assertFalse(settings.uiState.value.hardModeGranted)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(component.deviceAdmin.admin)
        store(SettingsKeys.CONTROL_MODE to "DeviceAdmin")
        runTimerToTheEnd { app.getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked }
        assertTrue(app.getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked)
        settings.refreshPermissions()
        // Idling lets the work posted by refreshPermissions reach uiState before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.uiState.value.hardModeGranted)
    }
}
