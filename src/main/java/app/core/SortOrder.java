package app.core;

/** How the export list is sorted; the list builder goes by ordinal (0 to 5). */
public enum SortOrder {
    CUSTOM,
    NAME_ASC,
    NAME_DESC,
    TYPE,
    TIME_DESC,
    TIME_ASC
}
