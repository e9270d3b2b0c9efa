/*
 * Wraps the two screen-lock paths: device admin through DevicePolicyManager, and the accessibility
 * service's global lock action.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import dev.dalvino.sleeptimer.core.service.screen.LockAccessibilityService
import dev.dalvino.sleeptimer.receiver.SleepTimerDeviceAdminReceiver

/** The device-admin controller: [admin] the admin component, [policyManager] the policy manager. */
class DeviceAdminController(context: Context) {
    @JvmField val admin = ComponentName(context, SleepTimerDeviceAdminReceiver::class.java)
    /**
     * !! throws at construction when the system gives no DevicePolicyManager.
     */
    @JvmField val policyManager = context.getSystemService(DevicePolicyManager::class.java)!!

    fun isActive() = policyManager.isAdminActive(admin)

    fun lock() {
        // Does nothing while the admin is inactive.
        if (isActive()) policyManager.lockNow()
    }

    /**
     * Only builds the intent; the caller starts it to ask the user to activate the admin.
     */
    fun enableIntent() = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
}

/** The accessibility controller: whether LockAccessibilityService is enabled, and locking through it. */
class AccessibilityController(private val context: Context) {
    fun isEnabled(): Boolean {
        val name = ComponentName(context, LockAccessibilityService::class.java).flattenToString()
        // A missing setting becomes empty and so matches nothing.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: ""
        // The name match ignores case, and a live service instance also counts as enabled.
        return enabled.split(':').any { it.equals(name, true) } || LockAccessibilityService.instance != null
    }

    /**
     * false when no instance exists; otherwise the result of the global lock action.
     */
    fun lock() = LockAccessibilityService.instance?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN) ?: false
}
