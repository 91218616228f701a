/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord74Encoder {
    public static final ReportRecord74Encoder INSTANCE = new ReportRecord74Encoder();
}
