/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord83Encoder {
    public static final ReportRecord83Encoder INSTANCE = new ReportRecord83Encoder();
}
