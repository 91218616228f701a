/*
 * A text view that applies line height from Material text appearance attributes, both when it is
 * constructed and whenever a text appearance is set, unless a theme flag turns this off. It looks
 * first at the view's own attributes and style, then at the text appearance those attributes
 * reference. A value is applied only when it resolves to a non-negative pixel size, and
 * resolveLineHeight does the lookup for both paths.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.R.attr;

public final class LineHeightTextView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // The theme flag counts as true when the attribute is absent. A negative result means the
        // appearance sets no line height, so the current one is kept.
        if (DispatcherProvider.getBooleanAttr(context, attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, MaterialStyleables.MaterialTextAppearance);
            int resolveLineHeight = resolveLineHeight(getContext(), obtainStyledAttributes, MaterialStyleables.MaterialTextAppearance_android_lineHeight, MaterialStyleables.MaterialTextAppearance_lineHeight);
            obtainStyledAttributes.recycle();
            if (resolveLineHeight >= 0) {
                setLineHeight(resolveLineHeight);
            }
        }
    }

    public LineHeightTextView(Context context) {
        this(context, null);
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped in the Material theme overlay before any attributes are read, so
        // getContext() below returns the wrapped context.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        Context context2 = getContext();
        if (DispatcherProvider.getBooleanAttr(context2, attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attrs, MaterialStyleables.MaterialTextView, defStyleAttr, 0);
            int resolveLineHeight = resolveLineHeight(context2, obtainStyledAttributes, MaterialStyleables.MaterialTextView_android_lineHeight, MaterialStyleables.MaterialTextView_lineHeight);
            obtainStyledAttributes.recycle();
            // -1 means neither line height attribute was set on the view or its style, so the text
            // appearance it names is checked instead.
            if (resolveLineHeight == -1) {
                TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attrs, MaterialStyleables.MaterialTextView, defStyleAttr, 0);
                int resourceId = obtainStyledAttributes2.getResourceId(MaterialStyleables.MaterialTextView_android_textAppearance, -1);
                obtainStyledAttributes2.recycle();
                if (resourceId != -1) {
                    TypedArray obtainStyledAttributes3 = theme.obtainStyledAttributes(resourceId, MaterialStyleables.MaterialTextAppearance);
                    int resolveLineHeight2 = resolveLineHeight(getContext(), obtainStyledAttributes3, MaterialStyleables.MaterialTextAppearance_android_lineHeight, MaterialStyleables.MaterialTextAppearance_lineHeight);
                    obtainStyledAttributes3.recycle();
                    if (resolveLineHeight2 >= 0) {
                        setLineHeight(resolveLineHeight2);
                    }
                }
            }
        }
    }

    /**
     * Tries each index in order and stops at the first non-negative pixel size, so
     * android:lineHeight wins over the app attribute. A value of type 2
     * (TypedValue.TYPE_ATTRIBUTE) is a theme reference and is resolved through the theme; any
     * other value is read directly. Returns -1 when nothing resolves.
     */
    public static int resolveLineHeight(Context context, TypedArray typedArray, int... iArr) {
        int i = -1;
        for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
            int i3 = iArr[i2];
            TypedValue value = new TypedValue();
            if (!typedArray.getValue(i3, value) || value.type != 2) {
                i = typedArray.getDimensionPixelSize(i3, -1);
            } else {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
        }
        return i;
    }
}
