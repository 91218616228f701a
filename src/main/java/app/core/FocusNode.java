/*
 * Implementers report through shouldDraw alone; nothing else is declared.
 */
package app.core;

/** A node that can say whether it needs to draw. */
public interface FocusNode {
    boolean shouldDraw();
}
