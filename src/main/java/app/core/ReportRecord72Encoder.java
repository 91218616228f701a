/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord72Encoder {
    public static final ReportRecord72Encoder INSTANCE = new ReportRecord72Encoder();
}
