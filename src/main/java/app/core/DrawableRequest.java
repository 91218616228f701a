/*
 * An immutable value holding a drawable result with its request state, a size resource, an
 * optional transformation and tag, and cache and fade flags. equals and hashCode both use all
 * seven fields, so two requests built from equal parts compare equal and hash alike.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableRequest extends RequestBase {
    public final Drawable drawable;
    public final boolean fadeIn;
    public final boolean fromCache;
    public final RequestState state;
    public final String tag;
    public final Transformation transformation;
    public final int sizeRes;

    public DrawableRequest(Drawable drawable, RequestState requestState, int i, Transformation transformation, String str, boolean z, boolean z2) {
        this.drawable = drawable;
        this.state = requestState;
        this.sizeRes = i;
        this.transformation = transformation;
        this.tag = str;
        this.fromCache = z;
        this.fadeIn = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableRequest)) {
            return false;
        }
        DrawableRequest other = (DrawableRequest) obj;
        return Checks.areEqual(this.drawable, other.drawable) && Checks.areEqual(this.state, other.state) && this.sizeRes == other.sizeRes && Checks.areEqual(this.transformation, other.transformation) && Checks.areEqual(this.tag, other.tag) && this.fromCache == other.fromCache && this.fadeIn == other.fadeIn;
    }

    @Override
    public final int hashCode() {
        // drawable and state must be non-null here, while a null transformation or tag adds 0.
        // Each field is folded in by multiplying the running value by 31 before adding it.
        int iHashCode = (((((this.state.hashCode() + (this.drawable.hashCode() * 31)) * 31) + PathUtils.hashInt(this.sizeRes)) * 31) + (this.transformation != null ? this.transformation.hashCode() : 0));
        String str = this.tag;
        // The tag goes in last among the object fields, and fromCache and fadeIn are mixed in
        // after it.
        return Boolean.hashCode(this.fadeIn) + PathUtils.combine((iHashCode * 31) + (str != null ? str.hashCode() : 0), 31, this.fromCache);
    }

    @Override
    public final RequestState getState() {
        return this.state;
    }
}
