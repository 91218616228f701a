/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord70Encoder {
    public static final ReportRecord70Encoder INSTANCE = new ReportRecord70Encoder();
}
