/*
 * Bridges Android's bind callbacks to a waiting ConnectionCallback. A live binder is wrapped with
 * IShellUserService.Stub.asInterface and passed to complete, a null or dead one completes the
 * callback with a ConnectionFailure, and a disconnect clears the holder's boundService.
 */
package dev.dalvino.sleeptimer.core.service.shizuku;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import unnamed.ConnectionCallback;
import unnamed.ConnectionFailure;
import unnamed.ConnectionHolder;

// Hands the bound shell service, or a failure for an invalid binder, to the waiting callback.
public final class ShellServiceConnection implements ServiceConnection {
    public final ConnectionCallback callback;
    public final ConnectionHolder holder;

    public ShellServiceConnection(ConnectionCallback callback, ConnectionHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ConnectionCallback callback = this.callback;
        // pingBinder returns false once the hosting process has died, so such a binder is reported
        // as a failure rather than handed out.
        if (binder == null || !binder.pingBinder()) {
            if (callback.isActive()) {
                callback.complete(new ConnectionFailure(new IllegalStateException("invalid binder received for " + name)));
            }
            return;
        }
        IShellUserService service = IShellUserService.Stub.asInterface(binder);
        if (callback.isActive()) {
            callback.complete(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName comp) {
        // Drop the stale handle.
        this.holder.boundService = null;
    }
}
