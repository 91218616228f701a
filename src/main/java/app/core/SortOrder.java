/*
 * Ordinals follow declaration order, so reordering or inserting constants changes what ordinal
 * readers get.
 */
package app.core;

/**
 * How the export list is sorted; ExportListBuilder goes by ordinal (0 to 5): name, file type, size, the rows' own
 * sort order, newest first, oldest first.
 */
public enum SortOrder {
    NAME_ASC,
    TYPE,
    SIZE,
    CUSTOM,
    TIME_DESC,
    TIME_ASC
}
