/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord65Encoder {
    public static final ReportRecord65Encoder INSTANCE = new ReportRecord65Encoder();
}
