/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord16Encoder {
    public static final ReportRecord16Encoder INSTANCE = new ReportRecord16Encoder();
}
