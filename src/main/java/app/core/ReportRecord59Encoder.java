/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord59Encoder {
    public static final ReportRecord59Encoder INSTANCE = new ReportRecord59Encoder();
}
