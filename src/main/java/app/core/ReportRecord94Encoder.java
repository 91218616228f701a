/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord94Encoder {
    public static final ReportRecord94Encoder INSTANCE = new ReportRecord94Encoder();
}
