package app.core;

/** What the app knows about the published user agreement. */
public final class AgreementConfig {
    private static final AgreementConfig INSTANCE = new AgreementConfig();

    public static AgreementConfig getInstance() {
        return INSTANCE;
    }

    /** Publish time (ms) of a newer agreement than the built-in cutoff; 0 when none is known, so the cutoff decides. */
    public Long latestVersion() {
        return 0L;
    }
}
