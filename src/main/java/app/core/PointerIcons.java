/*
 * Thin static wrappers over the three android.view.PointerIcon factories: they build an icon from
 * a bitmap and hotspot, load one from a resource id, or fetch a system icon by type, and return
 * the platform result unchanged.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

public abstract class PointerIcons {
    /**
     * The hotspot is the point inside the bitmap, in bitmap pixels, that marks where the pointer
     * is.
     */
    public static PointerIcon createIcon(Bitmap bitmap, float hotSpotX, float hotSpotY) {
        PointerIcon pointerIconCreate = PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        return pointerIconCreate;
    }

    public static PointerIcon loadIcon(Resources resources, int i) {
        PointerIcon pointerIconLoad = PointerIcon.load(resources, i);
        return pointerIconLoad;
    }

    public static PointerIcon systemIcon(Context context, int i) {
        PointerIcon systemIcon = PointerIcon.getSystemIcon(context, i);
        return systemIcon;
    }
}
