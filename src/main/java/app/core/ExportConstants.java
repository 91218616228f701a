/*
 * Holds one shared default ExportStyle, built from Empty.INSTANCE and null.
 */
package app.core;

public abstract class ExportConstants {
    public static final ExportStyle DEFAULT_STYLE = new ExportStyle(Empty.INSTANCE, null);
}
