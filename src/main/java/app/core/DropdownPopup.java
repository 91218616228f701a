/*
 * Dropdown list popup for an AppCompatSpinner, anchored to the spinner and modal, with item clicks
 * handed to an ItemClickDispatcher. showAligned computes width and offset, shows the list in
 * single-choice mode and selects the spinner's current item. On the first show it hooks a
 * global-layout listener, which PopupDismissListener2 removes on dismiss. Width and padding come
 * from the spinner's private mTempRect and compatMeasureContentWidth through reflection, and they
 * throw IllegalStateException if those members are absent.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DropdownPopup extends ListPopupWindow {
    /**
     * Kept because measuring in wrap-content mode casts it to SpinnerAdapter, so an adapter that
     * is not also a SpinnerAdapter fails there.
     */
    public ListAdapter adapter;
    public CharSequence prompt;
    public final AppCompatSpinner spinner;
    /**
     * Added to the offset in left-to-right layouts and subtracted from it in right-to-left ones.
     */
    public int horizontalOffset;
    public final Rect tempRect = new Rect();

    public DropdownPopup(AppCompatSpinner themedSpinner, Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        this.spinner = themedSpinner;
        setAnchorView(themedSpinner);
        // Modal also makes the popup window focusable.
        setModal(true);
        setOnItemClickListener(new ItemClickDispatcher(0, this));
    }

    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    public final void setHorizontalOriginalOffset(int i) {
        this.horizontalOffset = i;
    }

    /**
     * i is applied as the list's text direction and i2 as its text alignment.
     */
    public final void showAligned(final int i, final int i2) {
        // Read before show so the layout listener is added only when the popup was hidden; showing
        // an open popup again adds no second listener.
        boolean isShowing = isShowing();
        // Width and offset must be set before show, which uses them to size and place the window.
        computeContentWidth();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not ask for the soft
        // keyboard.
        setInputMethodMode(2);
        show();
        // Mode 1 is single choice, so the spinner's selected item appears checked.
        getListView().setChoiceMode(1);
        getListView().setTextDirection(i);
        getListView().setTextAlignment(i2);
        int selectedItemPosition = this.spinner.getSelectedItemPosition();
        setSelection(selectedItemPosition);
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = this.spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                LayoutListener layoutChangeDispatcher = new LayoutListener(1, this);
                viewTreeObserver.addOnGlobalLayoutListener(layoutChangeDispatcher);
                setOnDismissListener(new PopupDismissListener2(this, layoutChangeDispatcher));
            }
        }
    }

    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    /**
     * Sets the content width from the spinner's dropdown width and then the horizontal offset. The
     * offset includes i2, a background-padding shift so that the popup's visible edge lines up
     * with the spinner.
     */
    public final void computeContentWidth() {
        int i;
        Drawable background = getBackground();
        int i2 = 0;
        if (background != null) {
            // getPadding writes into the spinner's own rect, which is read again below for the
            // screen-width cap.
            background.getPadding(padding(this.spinner));
            AppCompatSpinner themedSpinner = this.spinner;
            if (themedSpinner.getLayoutDirection() == 1) {
                i = padding(themedSpinner).right;
            } else {
                // In right-to-left layouts the right padding is added; otherwise the left padding
                // is subtracted.
                i = -padding(themedSpinner).left;
            }
            i2 = i;
        } else {
            AppCompatSpinner themedSpinner2 = this.spinner;
            // With no background the shared rect is zeroed, so no padding is applied to the offset
            // or the cap.
            padding(themedSpinner2).right = 0;
            padding(themedSpinner2).left = 0;
        }
        int paddingLeft = this.spinner.getPaddingLeft();
        int paddingRight = this.spinner.getPaddingRight();
        int width = this.spinner.getWidth();
        AppCompatSpinner themedSpinner3 = this.spinner;
        int i3 = themedSpinner3.getDropDownWidth();
        // -2 is wrap content: the measured width is capped at the screen width minus padding but
        // kept at least the spinner's inner width. With a 1080 screen, 16 padding per side and
        // 1200 content, the result is 1048; with 200 content and a 300 inner width, it is 300.
        if (i3 == -2) {
            int measureContentWidth = measureContentWidth(themedSpinner3, (SpinnerAdapter) this.adapter, getBackground());
            int i4 = themedSpinner3.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect rect = padding(themedSpinner3);
            int i5 = (i4 - rect.left) - rect.right;
            if (measureContentWidth > i5) {
                measureContentWidth = i5;
            }
            setContentWidth(Math.max(measureContentWidth, (width - paddingLeft) - paddingRight));
        } else if (i3 == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(i3);
        }
        if (this.spinner.getLayoutDirection() == 1) {
            // The right edges are aligned: width 400, right padding 20, popup width 300, offset 0
            // and shift 16 give 96.
            setHorizontalOffset((((width - paddingRight) - getWidth()) - this.horizontalOffset) + i2);
        } else {
            // The left edges are aligned: offset 0, left padding 20 and shift -16 give 4.
            setHorizontalOffset(this.horizontalOffset + paddingLeft + i2);
        }
    }

    /** The spinner's mTempRect: the background padding it also fills when measuring the content. */
    private static Rect padding(AppCompatSpinner spinner) {
        try {
            // The field is looked up on every call; the returned Rect is the spinner's own
            // instance, so writes to it are seen by the spinner.
            Field field = AppCompatSpinner.class.getDeclaredField("mTempRect");
            field.setAccessible(true);
            return (Rect) field.get(spinner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The spinner's compatMeasureContentWidth: the widest measured item plus the background padding. */
    private static int measureContentWidth(AppCompatSpinner spinner, SpinnerAdapter adapter, Drawable background) {
        try {
            // The spinner's method is invoked with the popup's adapter and background; a null
            // background skips its padding.
            Method method = AppCompatSpinner.class.getDeclaredMethod("compatMeasureContentWidth", SpinnerAdapter.class, Drawable.class);
            method.setAccessible(true);
            return (Integer) method.invoke(spinner, adapter, background);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
