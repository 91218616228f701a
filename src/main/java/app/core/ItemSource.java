/*
 * A single method that returns the items as a MediaSourceBuilder.
 */
package app.core;

/**
 * Something that can hand out its current items as an immutable list.
 */
public interface ItemSource {
    MediaSourceBuilder items();
}
