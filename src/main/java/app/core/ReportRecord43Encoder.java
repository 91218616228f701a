/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord43Encoder {
    public static final ReportRecord43Encoder INSTANCE = new ReportRecord43Encoder();
}
