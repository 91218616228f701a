/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord62Encoder {
    public static final ReportRecord62Encoder INSTANCE = new ReportRecord62Encoder();
}
