/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord44Encoder {
    public static final ReportRecord44Encoder INSTANCE = new ReportRecord44Encoder();
}
