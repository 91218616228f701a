/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord79Encoder {
    public static final ReportRecord79Encoder INSTANCE = new ReportRecord79Encoder();
}
