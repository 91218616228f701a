/*
 * Static helpers that pair an item with its bitmap as a two-element array, turn a position into a
 * queue id, and copy browse extras into library params with three flags written out.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Conversions between session items and browser / legacy items: an item with its loaded artwork
 * (null when it failed to load), the library params of browse extras, and queue ids from positions.
 */
public final class BitmapUtils2 {
    private BitmapUtils2() {
    }

    /** The item paired with its artwork, in input order. */
    public static Object[] attachBitmap(Object item, Bitmap bitmap) {
        // Slot 0 holds the item and slot 1 the bitmap, which may be null; callers read by
        // position, so this order must stay.
        return new Object[]{item, bitmap};
    }

    public static Object[] toPreview(Object item, Bitmap bitmap) {
        return attachBitmap(item, bitmap);
    }

    public static Object[] compose(MediaItem item, Bitmap bitmap) {
        return attachBitmap(item, bitmap);
    }

    /** The queue item id of the item at the given position: the position itself. */
    public static long position(int index) {
        // The int is widened to long, so position 3 gives queue id 3.
        return index;
    }

    /** The browse flags of the extras (recent, offline, suggested) as a bundle of library params; null extras give null. */
    public static Bundle toLibraryParams(Object host, Bundle extras) {
        if (extras == null) {
            return null;
        }
        // The copy keeps every key of extras, so other entries the browser sent pass through.
        Bundle params = new Bundle(extras);
        // Each flag defaults to false, so an absent key becomes an explicit false; extras holding
        // only RECENT=true give RECENT=true, OFFLINE=false and SUGGESTED=false.
        params.putBoolean("android.service.media.extra.RECENT", extras.getBoolean("android.service.media.extra.RECENT", false));
        params.putBoolean("android.service.media.extra.OFFLINE", extras.getBoolean("android.service.media.extra.OFFLINE", false));
        params.putBoolean("android.service.media.extra.SUGGESTED", extras.getBoolean("android.service.media.extra.SUGGESTED", false));
        return params;
    }
}
