/*
 * Plain public int fields filled by a Prober; a new instance starts with status 0, meaning neither
 * version.
 */
package app.core;

/** Outcome of a {@link Prober}: the version found first, the fallback version, and the choice (-1 first, 1 fallback, 0 none). */
public final class ProbeResult {
    public int primaryResult;
    public int fallbackResult;
    public int status;
}
