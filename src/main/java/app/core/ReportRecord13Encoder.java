/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord13Encoder {
    public static final ReportRecord13Encoder INSTANCE = new ReportRecord13Encoder();
}
