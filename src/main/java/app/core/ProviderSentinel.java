/*
 * UNSET is a unique object, so test for it with == only.
 */
package app.core;

/** Marks a deferred provider whose value supplier has not been given yet. */
public final class ProviderSentinel {
    public static final Object UNSET = new Object();

    private ProviderSentinel() {
    }
}
