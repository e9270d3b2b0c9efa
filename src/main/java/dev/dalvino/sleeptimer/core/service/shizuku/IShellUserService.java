/*
 * Binder interface for the shell user service with two calls: exec, which sends a command array
 * and a timeout and returns an int, and destroy. Stub is the receiving side and dispatches
 * incoming transactions to the implementation's exec and destroy. asInterface gives callers either
 * the same-process implementation or a ShellUserServiceProxy that marshals calls over the binder,
 * so both sides must agree on DESCRIPTOR and on the transaction codes.
 */
package dev.dalvino.sleeptimer.core.service.shizuku;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder interface of the shell user service.
public interface IShellUserService extends IInterface {
    public static final String DESCRIPTOR = "dev.dalvino.sleeptimer.core.service.shizuku.IShellUserService";

    void destroy() throws RemoteException;

    int exec(String[] command, long timeoutMillis) throws RemoteException;

    public static abstract class Stub extends Binder implements IShellUserService {
        /**
         * These codes are shared with ShellUserServiceProxy; changing one on only one side makes
         * calls fall through to Binder's default handling.
         */
        static final int TRANSACTION_destroy = 16777115;
        static final int TRANSACTION_exec = 2;

        public Stub() {
            this.attachInterface(this, IShellUserService.DESCRIPTOR);
        }

        public static IShellUserService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(IShellUserService.DESCRIPTOR);
            // A binder from this process returns its own Stub, so calls skip parceling.
            if (local != null && (local instanceof IShellUserService)) {
                return (IShellUserService) local;
            }
            ShellUserServiceProxy proxy = new ShellUserServiceProxy();
            proxy.binder = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Both codes lie in the call-transaction range, so their parcels must start with
            // DESCRIPTOR or enforceInterface throws.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IShellUserService.DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IShellUserService.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_exec: {
                    // The read order must mirror the proxy's write order: the string array first,
                    // then the long.
                    String[] command = data.createStringArray();
                    long timeoutMillis = data.readLong();
                    int result = this.exec(command, timeoutMillis);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_destroy: {
                    this.destroy();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

    }
}
