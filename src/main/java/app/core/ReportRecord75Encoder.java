/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord75Encoder {
    public static final ReportRecord75Encoder INSTANCE = new ReportRecord75Encoder();
}
