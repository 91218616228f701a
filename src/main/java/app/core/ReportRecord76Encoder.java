/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord76Encoder {
    public static final ReportRecord76Encoder INSTANCE = new ReportRecord76Encoder();
}
