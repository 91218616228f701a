/*
 * BinderCall that forwards a fixed channel, offset and length to RemoteBinder.onRange. Each call
 * also passes the session's token and the int supplied to onEvent.
 */
package app.core;

import android.os.RemoteException;

public final class RangeCallback implements BinderCall {
    public final Entry session;
    public final int channel;
    public final int offset;
    public final int length;

    public RangeCallback(Entry session, int channel, int offset, int length) {
        this.session = session;
        this.channel = channel;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void onEvent(RemoteBinder remoteBinder, int i) throws RemoteException {
        remoteBinder.onRange(this.session.token, i, this.channel, this.offset, this.length);
    }

}
