/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord102Encoder {
    public static final ReportRecord102Encoder INSTANCE = new ReportRecord102Encoder();
}
