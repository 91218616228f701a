/*
 * Holds four optional drawing objects and gives them field-by-field value equality, a
 * null-tolerant hash and a readable toString.
 */
package app.core;

public final class BorderCache {
    public final ImageSource imageBitmap = null;
    public final Transform canvas = null;
    public final CanvasDrawScope canvasDrawScope = null;
    /**
     * The only non-final field, so it is the only one that can change after construction; changing
     * it changes both equals and hashCode.
     */
    public BitmapSource borderPath = null;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.valuesEqual(this.imageBitmap, borderCache.imageBitmap)) {
            return false;
        }
        if (!Intrinsics.valuesEqual(this.canvas, borderCache.canvas)) {
            return false;
        }
        if (!Intrinsics.valuesEqual(this.canvasDrawScope, borderCache.canvasDrawScope)) {
            return false;
        }
        return Intrinsics.valuesEqual(this.borderPath, borderCache.borderPath);
    }

    public final int hashCode() {
        ImageSource androidImageBitmap = this.imageBitmap;
        // Combines the fields as ((a*31+b)*31+c)*31+d, with a null field counting as 0; when all
        // four are null the hash is 0. Objects that are equal give the same hash because the same
        // four fields feed both methods.
        int hashCode = (androidImageBitmap == null ? 0 : androidImageBitmap.hashCode()) * 31;
        Transform transform = this.canvas;
        int hashCode2 = (hashCode + (transform == null ? 0 : transform.hashCode())) * 31;
        CanvasDrawScope drawScope = this.canvasDrawScope;
        int hashCode3 = (hashCode2 + (drawScope == null ? 0 : drawScope.hashCode())) * 31;
        BitmapSource androidPath = this.borderPath;
        return hashCode3 + (androidPath != null ? androidPath.hashCode() : 0);
    }

    /**
     * Each field is printed with its own toString, or as null.
     */
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
