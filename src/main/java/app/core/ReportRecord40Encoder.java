/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord40Encoder {
    public static final ReportRecord40Encoder INSTANCE = new ReportRecord40Encoder();
}
