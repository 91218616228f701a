/*
 * toLocalTime is the identity, so 1500 in gives 1500 out.
 */
package app.core;

/** The time base of the platform uptime clock: a shared uptime in milliseconds converts to local time as is. */
public final class SystemTimeBase implements TimeBase {
    @Override
    public long toLocalTime(long time) {
        return time;
    }
}
