/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord93Encoder {
    public static final ReportRecord93Encoder INSTANCE = new ReportRecord93Encoder();
}
