/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord38Encoder {
    public static final ReportRecord38Encoder INSTANCE = new ReportRecord38Encoder();
}
