/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord37Encoder {
    public static final ReportRecord37Encoder INSTANCE = new ReportRecord37Encoder();
}
