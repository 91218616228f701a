/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord1Encoder {
    public static final ReportRecord1Encoder INSTANCE = new ReportRecord1Encoder();
}
