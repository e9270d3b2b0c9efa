/*
 * Client-side IShellUserService that marshals each call into a Parcel and sends it synchronously
 * through binder, a field that asInterface sets after construction.
 */
package dev.dalvino.sleeptimer.core.service.shizuku;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ShellUserServiceProxy implements IShellUserService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final int exec(String[] command, long timeoutMillis) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token, the array and the long are written in the order Stub.onTransact reads
            // them.
            data.writeInterfaceToken(IShellUserService.DESCRIPTOR);
            data.writeStringArray(command);
            data.writeLong(timeoutMillis);
            this.binder.transact(Stub.TRANSACTION_exec, data, reply, 0);
            // readException rethrows any exception the remote side reported, before the int result
            // is read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void destroy() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IShellUserService.DESCRIPTOR);
            this.binder.transact(Stub.TRANSACTION_destroy, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
