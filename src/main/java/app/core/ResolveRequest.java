package app.core;

import android.os.IBinder;

/** The answer to an account resolution: the account binder and the connection status. */
public final class ResolveRequest {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(3);

    public final int versionCode;
    public final IBinder binder;
    public final Status2 status;
    public final boolean saveDefault;
    public final boolean fromOtherClient;

    public ResolveRequest(int versionCode, IBinder binder, Status2 status, boolean saveDefault, boolean fromOtherClient) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.status = status;
        this.saveDefault = saveDefault;
        this.fromOtherClient = fromOtherClient;
    }
}
