/*
 * Eager singleton. latestVersion reads the current session's last login time on every call and
 * caches nothing, so it always reflects what the session holds at that moment.
 */
package app.core;

/** What the app knows about the published user agreement. */
public final class AgreementConfig {
    private static final AgreementConfig INSTANCE = new AgreementConfig();

    public static AgreementConfig getInstance() {
        return INSTANCE;
    }

    /** Publish time (ms) of the agreement the last login answer names; 0 while none is known, so the cutoff decides. */
    public Long latestVersion() {
        return UserSession.getSession().getLastLoginTime();
    }
}
