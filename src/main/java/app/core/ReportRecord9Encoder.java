/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord9Encoder {
    public static final ReportRecord9Encoder INSTANCE = new ReportRecord9Encoder();
}
