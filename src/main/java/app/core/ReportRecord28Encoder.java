/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord28Encoder {
    public static final ReportRecord28Encoder INSTANCE = new ReportRecord28Encoder();
}
