/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord80Encoder {
    public static final ReportRecord80Encoder INSTANCE = new ReportRecord80Encoder();
}
