/*
 * Each constructor fills one set of fields and leaves the other set at null or -1. A kind of -1
 * therefore marks the list form, and a null context with an index of -1 marks the context form.
 * alpha and colorFilter are mutable paint state that starts at full opacity with no filter.
 */
package app.core;

import android.content.Context;

import java.util.List;

/**
 * Small state holder in three uses: the paint of a drawn icon (alpha and color filter), the media
 * data source settings of the transformer (context and kind), and the choice list behind a list
 * dialog (owner, values, selected index, labels).
 */
public final class DownloadHandle {
    public final int kind;
    public final Context context;
    public final Object owner;
    public final List values;
    public final int index;
    public final List labels;
    /**
     * An alpha of 1 means fully opaque, which is the value until setAlpha changes it.
     */
    public float alpha = 1f;
    public ImageFilter colorFilter;

    /**
     * In the context form, owner, values and labels are null and index is -1.
     */
    public DownloadHandle(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.owner = null;
        this.values = null;
        this.index = -1;
        this.labels = null;
    }

    /**
     * In the list form, kind is -1 and context is null.
     */
    public DownloadHandle(Object owner, List values, int index, List labels) {
        this.kind = -1;
        this.context = null;
        this.owner = owner;
        this.values = values;
        this.index = index;
        this.labels = labels;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColorFilter(ImageFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
