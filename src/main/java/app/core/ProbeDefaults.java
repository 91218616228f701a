/*
 * The probe timeout in milliseconds and the retry count, as compile-time constants.
 */
package app.core;

/** Default probe settings: a 5 s timeout and 3 retries. */
public final class ProbeDefaults {
    public static final int TIMEOUT = 5000;
    public static final int RETRIES = 3;

    private ProbeDefaults() {
    }
}
