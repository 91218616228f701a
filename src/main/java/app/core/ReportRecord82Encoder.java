/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord82Encoder {
    public static final ReportRecord82Encoder INSTANCE = new ReportRecord82Encoder();
}
