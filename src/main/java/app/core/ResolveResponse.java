package app.core;

/** A sign-in reply read from a parcel: the connection status and the account resolution. */
public final class ResolveResponse {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(0);

    public final int versionCode;
    public final Status2 code;
    public final ResolveRequest request;

    public ResolveResponse(int versionCode, Status2 code, ResolveRequest request) {
        this.versionCode = versionCode;
        this.code = code;
        this.request = request;
    }
}
