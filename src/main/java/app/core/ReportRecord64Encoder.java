/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord64Encoder {
    public static final ReportRecord64Encoder INSTANCE = new ReportRecord64Encoder();
}
