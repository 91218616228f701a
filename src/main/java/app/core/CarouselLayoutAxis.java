/*
 * Reports the four edges of a CarouselLayoutManager's area, applying padding along only one axis
 * chosen by mode. Mode 0 insets left and right by padding but uses 0 and the full height for top
 * and bottom. Any other mode insets top and bottom but uses 0 and the full width for left and
 * right.
 */
package app.core;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutAxis extends BaseTimerState {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutAxis(CarouselLayoutManager carouselLayoutManager, int i) {
        // Mode 1 passes 0 as the base class's first argument and every other mode passes 1; the
        // second argument is always 2.
        super(i == 1 ? 0 : 1, 2);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getParentLeft() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getParentRight() {
        switch (this.mode) {
            case 0:
                // For example, with width 100 and right padding 8, mode 0 returns 92 while other
                // modes return 100.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getParentTop() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
