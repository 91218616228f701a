/*
 * Reads text styling from a style resource and applies it to a TextPaint. The typeface and
 * fontLoaded fields are shared state: resolveTypeface fills in a fallback, loadFontBlocking loads
 * the font resource once and caches it, and loadFontAsync reports the result through a callback.
 * applyToPaint sets colour and shadow, and applyFont goes through applyTypefaceToPaint. When the
 * font is not available synchronously, applyFont applies the fallback first and then starts an
 * asynchronous load.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextAppearance {
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontFamilyResId;
    public final String fontFamilyName;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface typeface;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        // The same style id is read twice, first with the TextAppearance attributes and then with
        // MaterialTextAppearance. Each TypedArray is recycled right after its reads.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = ColorStateListUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
        ColorStateListUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        ColorStateListUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // The default typeface index is 1, which resolveTypeface maps to sans serif.
        this.typefaceIndex = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int fontIndex = R.styleable.TextAppearance_fontFamily;
        // The app fontFamily attribute takes precedence, and the platform one is used only when it
        // has no value. One index supplies both the resource id, 0 when it is not a resource, and
        // the string name.
        if (!obtainStyledAttributes.hasValue(fontIndex)) {
            fontIndex = R.styleable.TextAppearance_android_fontFamily;
        }
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = ColorStateListUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * An existing typeface is kept. Otherwise it tries the family name with textStyle, and failing
     * that maps the index: 1 to sans serif, 2 to serif, 3 to monospace and anything else to the
     * default. For example, index 3 with style 1 gives monospace in bold style.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int i = this.textStyle;
        if (typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, i);
        }
        if (this.typeface == null) {
            int i2 = this.typefaceIndex;
            if (i2 == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i2 == 2) {
                this.typeface = Typeface.SERIF;
            } else if (i2 != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, i);
        }
    }

    public final Typeface loadFontBlocking(Context context) {
        // After the first call the cached typeface is returned, even if loading failed, so a
        // failed font is never retried.
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                // The synchronous load passes no callback, and any exception is swallowed. The
                // resolveTypeface fallback below then supplies a typeface.
                this.typeface = context.isRestricted() ? null : FontResolver.loadFont(context, this.fontFamilyResId, new TypedValue(), 0, null, false, false);
                Typeface typeface = this.typeface;
                if (typeface != null) {
                    this.typeface = Typeface.create(typeface, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void loadFontAsync(Context context, FontCallback fontCallback) {
        // The face is settled synchronously first, so a usable typeface exists before any callback
        // runs.
        if (isFontAvailable(context)) {
            loadFontBlocking(context);
        } else {
            resolveTypeface();
        }
        int i = this.fontFamilyResId;
        // A resource id of 0 means there is no font resource to wait for, so the face is treated
        // as final and reported at once.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.onFontLoaded(this.typeface, true);
            return;
        }
        try {
            FontRequestCallback requestCallback = new TypefaceCallback(this, fontCallback);
            if (context.isRestricted()) {
                // A restricted context is reported to the request callback with code -4 instead of
                // starting a load.
                requestCallback.onRequestFailed(-4);
            } else {
                FontResolver.loadFont(context, i, new TypedValue(), 0, requestCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            fontCallback.onLoadFailed(1);
        } catch (Exception unused2) {
            this.fontLoaded = true;
            fontCallback.onLoadFailed(-3);
        }
    }

    public final boolean isFontAvailable(Context context) {
        Typeface typeface = null;
        // Returns false without loading when there is no font resource or the context is
        // restricted. Otherwise it makes the same loadFont call as loadFontBlocking, differing
        // only in its final flag.
        if (this.fontFamilyResId != 0) {
            if (!context.isRestricted()) {
                typeface = FontResolver.loadFont(context, this.fontFamilyResId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, FontCallback fontCallback) {
        applyFont(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // With no text colour list the paint falls back to opaque black. With no shadow colour
        // list the shadow colour is 0, which is fully transparent.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void applyFont(Context context, TextPaint textPaint, FontCallback fontCallback) {
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(context, textPaint, loadFontBlocking(context));
            return;
        }
        // The fallback face is applied immediately so text can draw now, and the asynchronous load
        // follows with a FontApplyCallback around the caller's callback.
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        loadFontAsync(context, new FontApplyCallback(this, context, textPaint, fontCallback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A localized variant of the typeface replaces it only when the resolver returns one.
        Typeface resolveLocalizedTypeface = IntArraySetUtils.resolveLocalizedTypeface(context.getResources().getConfiguration(), typeface);
        if (resolveLocalizedTypeface != null) {
            typeface = resolveLocalizedTypeface;
        }
        textPaint.setTypeface(typeface);
        // Only style bits that textStyle asks for and the typeface lacks are faked. With textStyle
        // 3 (bold and italic) and a bold typeface (style 1), the result is 2, giving no fake bold
        // and a skew of -0.25.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);

        // Letter spacing is set only when the style defines it, so otherwise the paint keeps
        // whatever spacing it already had.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
