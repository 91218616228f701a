/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord20Encoder {
    public static final ReportRecord20Encoder INSTANCE = new ReportRecord20Encoder();
}
