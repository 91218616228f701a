/*
 * Mutable holder of view display and measurement values with no methods, so callers read and write
 * its fields directly. The Object-typed fields carry no type checks, and the Boolean fields may
 * also be null.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class MeasureState {
    public Object contentDescription;
    public Object title;
    public Object icon;
    public Object backgroundTint;
    public Object tag;
    public Object subtitle;
    public boolean visible;
    public boolean hasFocus;
    public float alpha;
    public Boolean checkedState;
    public View anchorView;
    public Boolean enabledState;
    public int gravity;
    public int paddingLeft;
    public int paddingTop;
    public int measuredWidth;
    public int measuredHeight;
    public ArrayList children;
    public ArrayList pendingChildren;
}
