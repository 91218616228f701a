/*
 * A singleton with no members; its one INSTANCE is made when the class loads.
 */
package app.core;

public final class ReportRecord101Encoder {
    public static final ReportRecord101Encoder INSTANCE = new ReportRecord101Encoder();
}
