/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord15Encoder {
    public static final ReportRecord15Encoder INSTANCE = new ReportRecord15Encoder();
}
