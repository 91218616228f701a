/*
 * Single-method interface, so callers can pass it as a lambda.
 */
package app.core;

/** Maps a query cursor to the rows it holds. */
public interface CursorMapper {
    Object apply(Object cursor);
}
