/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord88Encoder {
    public static final ReportRecord88Encoder INSTANCE = new ReportRecord88Encoder();
}
