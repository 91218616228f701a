/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord73Encoder {
    public static final ReportRecord73Encoder INSTANCE = new ReportRecord73Encoder();
}
