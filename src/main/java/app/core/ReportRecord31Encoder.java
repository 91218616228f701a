/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord31Encoder {
    public static final ReportRecord31Encoder INSTANCE = new ReportRecord31Encoder();
}
