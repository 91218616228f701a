/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord12Encoder {
    public static final ReportRecord12Encoder INSTANCE = new ReportRecord12Encoder();
}
