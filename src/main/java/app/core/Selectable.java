/*
 * Contract for setting and reading a selected state for each Menu2 instance.
 */
package app.core;

public interface Selectable {
   void setSelected(Menu2 menu, boolean selected);

   boolean isSelected(Menu2 menu);
}
