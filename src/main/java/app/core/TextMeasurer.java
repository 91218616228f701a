/*
 * Holds a TextPaint whose text size starts at 10. It also has a static ThreadLocal slot that gives
 * each thread its own value.
 */
package app.core;

import android.text.TextPaint;

public final class TextMeasurer implements PaintHolder {
    public static final ThreadLocal threadLocalPaint = new ThreadLocal();
    public final TextPaint textPaint;

    public TextMeasurer() {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(10.0f);
        this.textPaint = textPaint;
    }
}
