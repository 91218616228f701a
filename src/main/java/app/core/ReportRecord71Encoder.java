/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord71Encoder {
    public static final ReportRecord71Encoder INSTANCE = new ReportRecord71Encoder();
}
