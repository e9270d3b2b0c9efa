package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;

import rikka.shizuku.Shizuku;

/**
 * Stand-in for the Shizuku server: hands the real Shizuku client a binder, grants permission, and
 * hosts user services (such as ShellUserService) in this process.
 */
public final class ShizukuServer extends IShizukuService.Stub {
    private DeathRecipient client;
    private boolean alive = true;

    /** Hands a new server's binder to the Shizuku client of the app with this package name. */
    public static ShizukuServer start(String packageName) {
        ShizukuServer server = new ShizukuServer();
        Shizuku.onBinderReceived(server, packageName);
        return server;
    }

    /** Ends the server: the client hears that its binder died. */
    public void stop() {
        alive = false;
        if (client != null) {
            client.binderDied();
        }
    }

    @Override
    public boolean pingBinder() {
        return alive;
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {
        // Keeps only the latest recipient, and unlinkToDeath never clears it.
        client = recipient;
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return true;
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws android.os.RemoteException {
        Bundle reply = new Bundle();
        reply.putInt("shizuku:attach-reply-uid", getUid());
        reply.putInt("shizuku:attach-reply-version", getVersion());
        reply.putString("shizuku:attach-reply-secontext", getSELinuxContext());
        reply.putBoolean("shizuku:attach-reply-permission-granted", true);
        application.bindApplication(reply);
    }

    /** Creates the user service named in the arguments and connects it. */
    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle args) throws android.os.RemoteException {
        ComponentName component = args.getParcelable("shizuku:user-service-arg-component");
        try {
            // Builds the service through its class's no-argument constructor in this process,
            // where the real server starts it in a separate process.
            connection.connected(((IInterface) Class.forName(component.getClassName()).getConstructor().newInstance()).asBinder());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    @Override
    public int removeUserService(IShizukuServiceConnection connection, Bundle args) {
        return 0;
    }

    @Override
    public int getVersion() {
        return 13;
    }

    @Override
    public int getUid() {
        return 2000;
    }

    @Override
    public String getSELinuxContext() {
        return "u:r:shell:s0";
    }

    @Override
    public boolean checkSelfPermission() {
        return true;
    }

    @Override
    public int checkPermission(String permission) {
        return 0;
    }

    @Override
    public void requestPermission(int requestCode) {
    }

    @Override
    public boolean shouldShowRequestPermissionRationale() {
        return false;
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) {
        // Always throws, whereas the real server starts the command as a remote process.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSystemProperty(String name, String defaultValue) {
        // Always gives the default, whereas the real server reads the system property.
        return defaultValue;
    }

    @Override
    public void setSystemProperty(String name, String value) {
    }

    @Override
    public void exit() {
    }

    @Override
    public void attachUserService(IBinder binder, Bundle options) {
    }

    @Override
    public void dispatchPackageChanged(Intent intent) {
    }

    @Override
    public boolean isHidden(int uid) {
        return false;
    }

    @Override
    public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
    }

    @Override
    public int getFlagsForUid(int uid, int mask) {
        return 0;
    }

    @Override
    public void updateFlagsForUid(int uid, int mask, int value) {
    }
}
