/*
 * Offers a shared object for callers to synchronize on; the private constructor keeps the class
 * static-only.
 */
package app.core;

/** Guards account-derived state while a refreshed session is saved. */
public final class AccountManager {
    public static final Object LOCK = new Object();

    private AccountManager() {
    }

    /** Called under LOCK after a refreshed session was saved; account state is read from UserSession on demand, so nothing cached needs rebuilding. */
    public static void refresh() {
    }
}
