package app.core;

/**
 * Single-method interface that reports a size.
 */
public interface CodeProvider {
   int size();
}
