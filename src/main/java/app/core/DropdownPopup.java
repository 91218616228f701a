package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

public final class DropdownPopup extends PopupController implements ListPopup {
    public ListAdapter adapter;
    public CharSequence prompt;
    public final ThemedSpinner spinner;
    public int horizontalOffset;
    public final Rect tempRect = new Rect();

    public DropdownPopup(ThemedSpinner themedSpinner, Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        this.spinner = themedSpinner;
        this.isPreviewActive = themedSpinner;
        this.isProgressUpdating = true;
        this.progressUpdater.setFocusable(true);
        dataList = new ItemClickDispatcher(0, this);
    }

    @Override
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final void showAligned(final int i, final int i2) {
        // Captured before show(). The layout listener below is added only when the popup was not
        // already showing, so a re-show does not stack listeners.
        boolean isShowing = this.progressUpdater.isShowing();
        computeContentWidth();
        this.progressUpdater.setInputMethodMode(2);
        show();
        this.listView.setChoiceMode(1);
        this.listView.setTextDirection(i);
        this.listView.setTextAlignment(i2);
        int selectedItemPosition = this.spinner.getSelectedItemPosition();
        StateResetView horizontalListView = this.listView;
        // The selection is synced only when the popup is actually showing with a list, and items
        // are checked only when a choice mode is set.
        if (this.progressUpdater.isShowing() && horizontalListView != null) {
            horizontalListView.setListSelectionHidden(false);
            horizontalListView.setSelection(selectedItemPosition);
            if (horizontalListView.getChoiceMode() != 0) {
                horizontalListView.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = this.spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                LayoutChangeDispatcher layoutChangeDispatcher = new LayoutChangeDispatcher(1, this);
                viewTreeObserver.addOnGlobalLayoutListener(layoutChangeDispatcher);
                // This dismiss listener removes exactly the layout listener created above.
                this.progressUpdater.setOnDismissListener(new PopupDismissListener2(this, layoutChangeDispatcher));
            }
        }
    }

    @Override
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    /**
     * Sets the popup width and horizontal position from the background padding, the spinner
     * padding and dropDownWidth.
     */
    public final void computeContentWidth() {
        int i;
        Drawable background = this.progressUpdater.getBackground();
        int i2 = 0;
        if (background != null) {
            background.getPadding(this.spinner.padding);
            ThemedSpinner themedSpinner = this.spinner;
            // For layout direction 1 the background's right padding shifts the popup. Otherwise
            // the left padding shifts it back.
            if (themedSpinner.getLayoutDirection() == 1) {
                i = themedSpinner.padding.right;
            } else {
                i = -themedSpinner.padding.left;
            }
            i2 = i;
        } else {
            // With no background the stored padding is zeroed, so the width cap below subtracts
            // nothing.
            ThemedSpinner themedSpinner2 = this.spinner;
            themedSpinner2.padding.right = 0;
            themedSpinner2.padding.left = 0;
        }
        int paddingLeft = this.spinner.getPaddingLeft();
        int paddingRight = this.spinner.getPaddingRight();
        int width = this.spinner.getWidth();
        ThemedSpinner themedSpinner3 = this.spinner;
        int i3 = themedSpinner3.dropDownWidth;
        // -2 measures the content, capped to the screen width less background padding, but never
        // below the spinner's inner width. Example: content 1200, screen 1080, padding 16 each
        // side, inner width 300 gives 1048. -1 uses the inner width, and any other value is used
        // as given.
        if (i3 == -2) {
            int measureContentWidth = themedSpinner3.measureContentWidth((SpinnerAdapter) this.adapter, this.progressUpdater.getBackground());
            int i4 = themedSpinner3.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect rect = themedSpinner3.padding;
            int i5 = (i4 - rect.left) - rect.right;
            if (measureContentWidth > i5) {
                measureContentWidth = i5;
            }
            setWidth(Math.max(measureContentWidth, (width - paddingLeft) - paddingRight));
        } else if (i3 == -1) {
            setWidth((width - paddingLeft) - paddingRight);
        } else {
            setWidth(i3);
        }
        // Example for direction 1: width 400, right padding 12, popup 300, offset 8, shift 4 gives
        // 84. In the other direction, offset 8, left padding 12 and shift -4 give 16.
        if (this.spinner.getLayoutDirection() == 1) {
            this.horizontalPosition = (((width - paddingRight) - this.popupWidth) - this.horizontalOffset) + i2;
        } else {
            this.horizontalPosition = this.horizontalOffset + paddingLeft + i2;
        }
    }
}
