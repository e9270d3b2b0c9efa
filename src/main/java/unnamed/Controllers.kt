package unnamed

import android.accessibilityservice.AccessibilityService
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import dev.dalvino.sleeptimer.core.service.screen.LockAccessibilityService
import dev.dalvino.sleeptimer.receiver.SleepTimerDeviceAdminReceiver

/** The device-admin controller: [a] the admin component, [b] the policy manager. */
class d51(context: Context) {
    @JvmField val a = ComponentName(context, SleepTimerDeviceAdminReceiver::class.java)
    @JvmField val b = context.getSystemService(DevicePolicyManager::class.java)!!

    fun isActive() = b.isAdminActive(a)

    fun lock() {
        if (isActive()) b.lockNow()
    }

    fun enableIntent() = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, a)
}

/** The accessibility controller: whether LockAccessibilityService is enabled, and locking through it. */
class k1(private val context: Context) {
    fun a(): Boolean {
        val name = ComponentName(context, LockAccessibilityService::class.java).flattenToString()
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: ""
        return enabled.split(':').any { it.equals(name, true) } || LockAccessibilityService.instance != null
    }

    fun lock() = LockAccessibilityService.instance?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN) ?: false
}
