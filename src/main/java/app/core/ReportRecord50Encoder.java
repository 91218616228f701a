/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord50Encoder {
    public static final ReportRecord50Encoder INSTANCE = new ReportRecord50Encoder();
}
