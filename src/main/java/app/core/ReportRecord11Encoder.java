/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord11Encoder {
    public static final ReportRecord11Encoder INSTANCE = new ReportRecord11Encoder();
}
