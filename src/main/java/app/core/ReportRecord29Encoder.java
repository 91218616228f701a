/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord29Encoder {
    public static final ReportRecord29Encoder INSTANCE = new ReportRecord29Encoder();
}
