/*
 * A clickable text span that sends a click to one of two kinds of target, chosen by an integer
 * kind. It also draws the span's text in a fixed color with no underline. Kind 0 forwards the
 * click to a CancelSignal, and every other kind performs a click on a CheckBox.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

public final class ClickSpan extends ClickableSpan {

    // 0: target is a CancelSignal; any other value: target is a CheckBox.
    public final int kind;
    public final Object target;
    public final int color;

    /**
     * The target is stored as Object and cast only in onClick, so a target that does not match
     * kind throws ClassCastException when the span is clicked, not here.
     */
    public ClickSpan(Object target, int color, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0:
                // The widget is checked for null even though the target, not the widget, receives
                // the click.
                Check.checkNotNull(widget, "widget");
                ((CancelSignal) target).handleClick();
                break;
            default:
                Check.checkNotNull(widget, "widget");
                ((CheckBox) target).performClick();
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Both branches apply the same styling: the stored color replaces the default link color
        // and the link underline is turned off.
        switch (kind) {
            case 0:
                Check.checkNotNull(ds, "ds");
                ds.setColor(color);
                ds.setUnderlineText(false);
                break;
            default:
                Check.checkNotNull(ds, "ds");
                ds.setColor(color);
                ds.setUnderlineText(false);
                break;
        }
    }
}
