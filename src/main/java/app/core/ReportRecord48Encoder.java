/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord48Encoder {
    public static final ReportRecord48Encoder INSTANCE = new ReportRecord48Encoder();
}
