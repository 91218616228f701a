/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord67Encoder {
    public static final ReportRecord67Encoder INSTANCE = new ReportRecord67Encoder();
}
