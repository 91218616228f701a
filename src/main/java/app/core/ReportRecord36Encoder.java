/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord36Encoder {
    public static final ReportRecord36Encoder INSTANCE = new ReportRecord36Encoder();
}
