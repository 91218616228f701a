/*
 * Marker type joining ValueProvider2 and Source, with no members of its own.
 */
package app.core;

public interface CompositeSource extends ValueProvider2, Source {
}
