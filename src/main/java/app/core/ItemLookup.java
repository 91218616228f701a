/*
 * A single method that maps an adapter position to the ListItem shown there.
 */
package app.core;

/**
 * Looks up the list item shown at a position.
 */
public interface ItemLookup {
    ListItem get(int position);
}
