/*
 * ConstantState wrapper around a base state. Theme and configuration queries go straight to the
 * base. Each of the three newDrawable variants asks the base for a new drawable, casts it to
 * VectorDrawable and puts it in a freshly built VectorDrawableWrapper, so every call returns its
 * own wrapper.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState baseState;

    public VectorConstantState(Drawable.ConstantState constantState) {
        this.baseState = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.baseState.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.baseState.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableBase vectorDrawableWrapper = new VectorDrawableWrapper();
        // The base state must produce a VectorDrawable, or this cast throws ClassCastException.
        // The same rule holds for the resources and theme variants below.
        vectorDrawableWrapper.vectorDrawable = (VectorDrawable) this.baseState.newDrawable();
        return vectorDrawableWrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableBase vectorDrawableWrapper = new VectorDrawableWrapper();
        vectorDrawableWrapper.vectorDrawable = (VectorDrawable) this.baseState.newDrawable(resources);
        return vectorDrawableWrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableBase vectorDrawableWrapper = new VectorDrawableWrapper();
        vectorDrawableWrapper.vectorDrawable = (VectorDrawable) this.baseState.newDrawable(resources, theme);
        return vectorDrawableWrapper;
    }
}
