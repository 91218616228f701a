/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord58Encoder {
    public static final ReportRecord58Encoder INSTANCE = new ReportRecord58Encoder();
}
