/*
 * Caches a TextPaint's width and ascent for a string and keeps the paint in step with a
 * TextAppearance and the drawable state of a weakly held view. updateAppearance applies font and
 * paint settings, marks the measurement dirty and asks the view to refresh; measureText recomputes
 * both values and clears textDirty.
 */
package app.core;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasureHelper
{
    /**
     * 文本绘画画笔
     */
    public final TextPaint paint = new TextPaint(1);

    /**
     * 文本属性对象
     */
    public TextAppearance appearance;

    /**
     * 文本宽度
     */
    public float textWidth;

    /**
     * 文本上升高度
     */
    public float textAscent;

    public final DispatchCallback drawableCallback = new DispatchCallback(1,this);

    public boolean textDirty = true;

    /**
     * Held weakly so the helper does not keep the view alive; each use checks for null.
     */
    public WeakReference<StateAware> viewRef = new WeakReference<StateAware>(null);

    public TextMeasureHelper(StateAware view)
    {
        this.viewRef = new WeakReference<>(view);
    }

    public final void measureText(String text)
    {
        // Null text yields 0 for both values. Font ascent is negative, so abs turns it into a
        // positive height.
        textWidth = text == null ? 0.0f : paint.measureText(text,0,text.length());
        textAscent = text == null ? 0.0f : Math.abs(paint.getFontMetrics().ascent);
        textDirty = false;
    }

    public final void updateAppearance(TextAppearance appearance,Context cxt)
    {
        // Passing the same appearance is a no-op. Passing null clears it and refreshes the view
        // but leaves the paint unchanged.
        if(this.appearance != appearance){
            this.appearance = appearance;
            if(appearance != null){
                appearance.applyFont(cxt,paint,drawableCallback);
                StateAware view = viewRef.get();
                if(view != null){
                    // The view's current drawable state is copied into the paint before
                    // applyToPaint runs.
                    paint.drawableState = view.getState();
                }
                appearance.applyToPaint(cxt,paint,drawableCallback);
                textDirty = true;
            }

            StateAware view = viewRef.get();
            if(view != null){
                view.refresh();
            }

            if(view != null){
                view.onStateChange(view.getState());
            }
        }
    }


}
