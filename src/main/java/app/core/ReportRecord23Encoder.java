/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord23Encoder {
    public static final ReportRecord23Encoder INSTANCE = new ReportRecord23Encoder();
}
