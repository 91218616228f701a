/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord52Encoder {
    public static final ReportRecord52Encoder INSTANCE = new ReportRecord52Encoder();
}
