/*
 * The private constructor makes INSTANCE the only value of this type.
 */
package app.core;

/** The edit may run. */
public final class PreflightOk extends PreflightResult {
    public static final PreflightOk INSTANCE = new PreflightOk();

    private PreflightOk() {
    }
}
