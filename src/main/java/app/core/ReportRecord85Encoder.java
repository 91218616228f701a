/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord85Encoder {
    public static final ReportRecord85Encoder INSTANCE = new ReportRecord85Encoder();
}
