/*
 * Device admin receiver whose enable and disable callbacks only defer to DeviceAdminReceiver after
 * getClass calls, which throw NullPointerException if context or intent is null.
 */
package dev.dalvino.sleeptimer.receiver;

import android.app.admin.DeviceAdminReceiver;

public final class SleepTimerDeviceAdminReceiver extends DeviceAdminReceiver {
    @Override
    public final void onEnabled(android.content.Context context, android.content.Intent intent) {
        context.getClass();
        intent.getClass();
        super.onEnabled(context, intent);
    }

    @Override
    public final void onDisabled(android.content.Context context, android.content.Intent intent) {
        context.getClass();
        intent.getClass();
        super.onDisabled(context, intent);
    }
}
