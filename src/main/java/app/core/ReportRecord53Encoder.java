/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord53Encoder {
    public static final ReportRecord53Encoder INSTANCE = new ReportRecord53Encoder();
}
