/*
 * Exposes the interface's first transaction code, and the private constructor prevents instances.
 */
package app.core;

import android.os.IBinder;

/** Local side of the account accessor interface. */
public final class AccountAccessorStub {
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;

    private AccountAccessorStub() {
    }
}
