/*
 * An immutable holder of sign-in request fields, all set once in the constructor, with a shared
 * MultiTypeParcelCreator exposed as CREATOR.
 */
package app.core;

import android.accounts.Account;

/** A request to sign in with an account: the account, the session id and the signed-in account data. */
public final class AccountRequest {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(2);

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final Object signInAccount;

    public AccountRequest(int versionCode, Account account, int sessionId, Object signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
