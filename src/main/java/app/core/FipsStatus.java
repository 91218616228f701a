/*
 * Process-wide FIPS switch held in an AtomicBoolean, so any thread can read or flip it without
 * locking. It sits beside a java.util.logging logger named after this class.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether only FIPS-approved crypto may be used (off by default), and the log it reports to. */
public final class FipsStatus {
    public static final AtomicBoolean fipsOnly = new AtomicBoolean(false);
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(FipsStatus.class.getName());

    private FipsStatus() {
    }
}
