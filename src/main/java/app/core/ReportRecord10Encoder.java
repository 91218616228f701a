/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord10Encoder {
    public static final ReportRecord10Encoder INSTANCE = new ReportRecord10Encoder();
}
