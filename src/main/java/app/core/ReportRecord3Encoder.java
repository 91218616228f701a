/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord3Encoder {
    public static final ReportRecord3Encoder INSTANCE = new ReportRecord3Encoder();
}
