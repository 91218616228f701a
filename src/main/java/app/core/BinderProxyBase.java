/*
 * Holds a remote IBinder with its interface descriptor and sends one-way transactions through it.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote service interface: its binder and descriptor, and one-way calls on it. */
public class BinderProxyBase implements IInterface {
    private final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends the request parcel as transaction code without waiting for a reply, then recycles it. */
    public void send(Parcel data, int code) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting for a reply, so no reply parcel is passed.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when transact throws, so callers must not touch data
            // after calling send.
            data.recycle();
        }
    }
}
