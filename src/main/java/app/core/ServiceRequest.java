/*
 * Carries one service request's fields as an immutable value: the constructor stores each argument
 * unchanged, and parcel handling goes through CREATOR. Arrays and the Bundle are kept by
 * reference, so a caller that changes them afterwards changes this request too.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

/** A request for a Google Play service (GetServiceRequest): caller, scopes, account and features, as sent in a parcel. */
public final class ServiceRequest {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(20);
    /**
     * Shared empty arrays for a request with no scopes or no features; because they are empty,
     * every request can use them without copying.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final FeatureInfo[] DEFAULT_FEATURES = new FeatureInfo[0];

    public final int versionCode;
    public final int packageId;
    public final int sessionId;
    public final String packageName;
    public final IBinder callbackBinder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] features;
    public final FeatureInfo[] optionalFeatures;
    public final boolean includeAuth;
    public final int authApiVersion;
    public final boolean forceResolve;
    public final String realClientPackage;

    /**
     * Takes the fields in wire order and checks nothing, so null names, binders or arrays are
     * stored as given.
     */
    public ServiceRequest(int versionCode, int packageId, int sessionId, String packageName, IBinder callbackBinder,
                          Scope[] scopes, Bundle extras, Account account, FeatureInfo[] features,
                          FeatureInfo[] optionalFeatures, boolean includeAuth, int authApiVersion,
                          boolean forceResolve, String realClientPackage) {
        this.versionCode = versionCode;
        this.packageId = packageId;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.callbackBinder = callbackBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.includeAuth = includeAuth;
        this.authApiVersion = authApiVersion;
        this.forceResolve = forceResolve;
        this.realClientPackage = realClientPackage;
    }
}
