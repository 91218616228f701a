/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord41Encoder {
    public static final ReportRecord41Encoder INSTANCE = new ReportRecord41Encoder();
}
