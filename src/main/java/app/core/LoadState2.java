/*
 * Mutable loading state: a retry counter plus loading and finished flags, starting at 0 and false.
 */
package app.core;

public final class LoadState2 {
    public int retryCount = 0;
    public boolean loading = false;
    public boolean finished = false;
}
