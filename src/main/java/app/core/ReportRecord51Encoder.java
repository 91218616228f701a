/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord51Encoder {
    public static final ReportRecord51Encoder INSTANCE = new ReportRecord51Encoder();
}
