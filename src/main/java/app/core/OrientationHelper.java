/*
 * Hides axis-specific measurements so layout code can work in either direction.
 * createForOrientation picks the implementation, and getTotalSpaceChange compares the current
 * total space with a saved value.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

/**
 * 水平/垂直方向分发：子 View 的 start/end/decorated measurement 等方向相关的运算委托给当前 helper。
 */
public abstract class OrientationHelper {

    public final androidx.recyclerview.widget.u2ca layoutManager;

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract void offsetChildren(int amount);

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract int getViewEnd(View view);

    public abstract int getViewStart(View view);

    public OrientationHelper(androidx.recyclerview.widget.u2ca layoutManager) {
        this.tempRect = new Rect();
        this.lastStart = Integer.MIN_VALUE;
        this.layoutManager = layoutManager;
    }

    /**
     * Only 0 and 1 are accepted, each giving an OrientationHelperImpl for that axis; any other
     * value throws.
     */
    public static OrientationHelper createForOrientation(androidx.recyclerview.widget.u2ca layoutManager, int orientation) {
        switch (orientation) {
            case 0 /* HORIZONTAL */ -> {
                return new OrientationHelperImpl(layoutManager, 0 /* HORIZONTAL */);
            }
            case 1 /* VERTICAL */ -> {
                return new OrientationHelperImpl(layoutManager, 1 /* VERTICAL */);
            }
            default -> throw new IllegalArgumentException("invalid orientation");
        }
    }

    /**
     * Integer.MIN_VALUE marks that no earlier total space has been recorded.
     */
    public int lastStart = Integer.MIN_VALUE;

    public final Rect tempRect;

    public abstract int getTotalSpace();

    /**
     * Returns 0 until lastStart holds a real value, and the difference after that, e.g. lastStart
     * 1000 and total space 1080 give 80.
     */
    public final int getTotalSpaceChange() {
        return Integer.MIN_VALUE == this.lastStart ? 0 : getTotalSpace() - this.lastStart;
    }
}
