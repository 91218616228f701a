/*
 * Holds the download parallelism used when no value is configured; the static field can be changed
 * at run time.
 */
package app.core;

/** Download connection defaults: the number of downloads run in parallel when none is configured. */
public final class ConnectionDefaults {
    public static int count = 3;

    private ConnectionDefaults() {
    }
}
