/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord81Encoder {
    public static final ReportRecord81Encoder INSTANCE = new ReportRecord81Encoder();
}
