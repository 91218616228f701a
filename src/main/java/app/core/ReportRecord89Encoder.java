/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord89Encoder {
    public static final ReportRecord89Encoder INSTANCE = new ReportRecord89Encoder();
}
