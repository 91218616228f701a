/*
 * Holds a holder's token, a flag and a mode, so call needs only a binder and an int and forwards
 * all five to send.
 */
package app.core;

import android.os.RemoteException;

public final class RemoteCallbackAdapter implements RemoteCall {
    public final int mode;
    public final boolean flag;
    public final ServiceHolder holder;

    public RemoteCallbackAdapter(ServiceHolder holder, boolean flag, int mode) {
        this.holder = holder;
        this.flag = flag;
        this.mode = mode;
    }

    @Override // app.core.RemoteCall
    public final void call(RemoteBinder remoteBinder, int i) throws RemoteException {
        remoteBinder.send(this.holder.token, i, this.flag, this.mode);
    }
}
