/*
 * Has one abstract method, so a lambda can implement it.
 */
package app.core;

/** Composable content of a layout node: runs with the skippable-update scope, the composer and change flags. */
public interface LayoutNodeContent {
    void invoke(Object scope, Object composer, int changed);
}
