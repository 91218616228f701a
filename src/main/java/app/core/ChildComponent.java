/*
 * Base for a drawable child that keeps a reference to its parent; detach asks that parent to
 * remove this child and does nothing when none is set.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class ChildComponent {
  public Action2 parentHolder;

  public Action2 getParent() {
    return parentHolder;
  }

  public final void detach() {
    Action2 parent = getParent();
    if (parent != null) {
        parent.removeChild(this);
    }
  }

  public abstract void onAttach(DrawScope drawScope);


  public void setParent(ParentComponent parent) {
    parentHolder = parent;
  }
}
