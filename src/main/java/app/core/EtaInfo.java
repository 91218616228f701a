/*
 * Wraps a single immutable int, set once in the constructor and read directly.
 */
package app.core;

/** The estimated length of a dub export in seconds, shown as the time left while it runs. */
public final class EtaInfo {
    public final int seconds;

    public EtaInfo(int seconds) {
        this.seconds = seconds;
    }
}
