/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord2Encoder {
    public static final ReportRecord2Encoder INSTANCE = new ReportRecord2Encoder();
}
