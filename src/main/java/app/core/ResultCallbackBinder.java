package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The callback binder sent with a remote service request; the service answers on it for completion. */
public final class ResultCallbackBinder extends Binder implements IInterface {
    public final Deferred completion;

    public ResultCallbackBinder(Deferred completion) {
        this.completion = completion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
