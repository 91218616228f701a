/*
 * Immutable pair of an export style's raw value list and an optional extra value, both stored as
 * given.
 */
package app.core;

import java.util.List;

/** An export style: its list of values and an optional second value (null when there is none). */
public final class ExportStyle {
    public final List values;
    public final Object extra;

    public ExportStyle(List values, Object extra) {
        this.values = values;
        this.extra = extra;
    }
}
