/*
 * Exposes a single Scopes object whose agreement time is read from AgreementConfig.
 */
package app.core;

/** The current agreement strategy: agreementTime is the publish time of the latest known agreement (see {@link AgreementConfig}). */
public final class Scopes {
    private static final Scopes CURRENT = new Scopes();

    private Scopes() {
    }

    public static Scopes current() {
        return CURRENT;
    }

    /**
     * Not cached: each call asks AgreementConfig again, so a newer version is seen at once.
     */
    public Long agreementTime() {
        return AgreementConfig.getInstance().latestVersion();
    }
}
