/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord5Encoder {
    public static final ReportRecord5Encoder INSTANCE = new ReportRecord5Encoder();
}
