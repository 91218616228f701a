/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord87Encoder {
    public static final ReportRecord87Encoder INSTANCE = new ReportRecord87Encoder();
}
