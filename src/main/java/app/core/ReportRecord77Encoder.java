/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord77Encoder {
    public static final ReportRecord77Encoder INSTANCE = new ReportRecord77Encoder();
}
