package app.core;

/** Data of one grid cell. */
public interface GridItem {
}
