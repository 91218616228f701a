/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord32Encoder {
    public static final ReportRecord32Encoder INSTANCE = new ReportRecord32Encoder();
}
