/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord49Encoder {
    public static final ReportRecord49Encoder INSTANCE = new ReportRecord49Encoder();
}
