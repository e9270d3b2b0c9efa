package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import dev.dalvino.sleeptimer.core.service.shizuku.IShellUserService
import dev.dalvino.sleeptimer.core.service.shizuku.ShellServiceConnection
import dev.dalvino.sleeptimer.core.service.shizuku.ShellUserService
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import rikka.shizuku.Shizuku

/** What Shizuku allows the app. */
enum class ShizukuState { Ready, NotRunning, NoPermission, Unsupported }

/** The Shizuku controller: its state, the permission request, and shell commands run through ShellUserService. */
class ConnectionHolder(private val context: Context) {
    @JvmField var boundService: IShellUserService? = null
    private val status = MutableStateFlow(ShizukuState.NotRunning)
    val state: StateFlow<ShizukuState> = status
    private val args = Shizuku.UserServiceArgs(ComponentName(context.packageName, ShellUserService::class.java.name))
        .daemon(false).processNameSuffix("shell").version(1)

    /** Waits up to [timeoutMillis] for the Shizuku binder, then reports the state. */
    suspend fun checkState(timeoutMillis: Long): ShizukuState {
        val received = withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { continuation ->
                val listener = Shizuku.OnBinderReceivedListener { if (continuation.isActive) continuation.resume(Unit) }
                Shizuku.addBinderReceivedListenerSticky(listener)
                continuation.invokeOnCancellation { Shizuku.removeBinderReceivedListener(listener) }
            }
        } != null
        val state = when {
            !received || !Shizuku.pingBinder() -> ShizukuState.NotRunning
            Shizuku.isPreV11() -> ShizukuState.Unsupported
            Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED -> ShizukuState.Ready
            else -> ShizukuState.NoPermission
        }
        status.value = state
        return state
    }

    /** Asks Shizuku for the permission; does nothing while Shizuku isn't running. */
    fun requestPermission() {
        runCatching { Shizuku.requestPermission(REQUEST_CODE) }
    }

    /** Runs [command] with sh through the shell service and returns its exit code. */
    suspend fun run(command: String, timeoutMillis: Long = 10_000L): Int {
        val service = boundService ?: suspendCancellableCoroutine<IShellUserService> { continuation ->
            Shizuku.bindUserService(args, ShellServiceConnection(ConnectionCallback(continuation), this))
        }.also { boundService = it }
        return withContext(Dispatchers.IO) { service.exec(arrayOf("sh", "-c", command), timeoutMillis) }
    }

    companion object {
        const val REQUEST_CODE = 7

        /** How long the end of the timer, the settings screen and the permission check wait for Shizuku's binder. */
        const val WAIT_MILLIS = 1_500L
    }
}
