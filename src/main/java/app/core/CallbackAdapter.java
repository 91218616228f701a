/*
 * Callback object serving two interfaces. apply copies the stored float into a Session
 * controller's volume. dispatch forwards an Entry's id, the given int and the stored float to the
 * service as either progress or completion. The object held as host must be a Session for apply
 * and an Entry for dispatch.
 */
package app.core;

import android.os.RemoteException;

public final class CallbackAdapter implements ConnectionCallback, ConnectionListener {

    /** 0 reports progress; any other value reports completion. */
    public final int kind;
    public final Object host;
    public final float value;

    public CallbackAdapter(Object obj, float f2, int i) {
        this.kind = i;
        this.host = obj;
        this.value = f2;
    }

    @Override
    public void apply(SessionStats sessionStats) {
        Session session = (Session) this.host;
        session.controller.volume.setValue(value);
    }

    @Override
    public void dispatch(ServiceBinder service, int param2) throws RemoteException {
        // Kind 0 reports progress; every other kind reports completion with the same arguments.
        switch (this.kind) {
            case 0:
                service.onProgress(((Entry) this.host).id, param2, this.value);
                return;
            default:
                service.onProgressDone(((Entry) this.host).id, param2, this.value);
                return;
        }
    }
}
