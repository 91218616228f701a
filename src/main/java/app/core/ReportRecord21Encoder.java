/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord21Encoder {
    public static final ReportRecord21Encoder INSTANCE = new ReportRecord21Encoder();
}
