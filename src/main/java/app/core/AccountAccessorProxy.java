/*
 * Wraps a binder so it can be passed around as an AccountAccessor; asBinder returns the same
 * binder the proxy was built with.
 */
package app.core;

import android.os.IBinder;

/** An AccountAccessor living in another process, reached through its binder (descriptor names its interface). */
public final class AccountAccessorProxy implements AccountAccessor {
    private final IBinder binder;

    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
