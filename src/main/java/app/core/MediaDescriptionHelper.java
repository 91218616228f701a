/*
 * Static pass-throughs to android.media.MediaDescription and its Builder, one per field. Callers
 * create a builder, set title, subtitle, description, icon, extras and media ID on it, and then
 * build a MediaDescription whose fields the getters read back.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

public abstract class MediaDescriptionHelper {
    /**
     * Builds from the builder's current values. The builder stays usable, and later setter calls
     * do not alter descriptions already built.
     */
    public static MediaDescription buildDescription(MediaDescription.Builder builder) {
        return builder.build();
    }

    public static MediaDescription.Builder createBuilder() {
        return new MediaDescription.Builder();
    }

    /**
     * Each getter returns null for a field that was never set on the builder.
     */
    public static CharSequence getDescription(MediaDescription mediaDescription) {
        return mediaDescription.getDescription();
    }

    public static Bundle getExtras(MediaDescription mediaDescription) {
        return mediaDescription.getExtras();
    }

    public static Bitmap getIconBitmap(MediaDescription mediaDescription) {
        return mediaDescription.getIconBitmap();
    }

    public static Uri getIconUri(MediaDescription mediaDescription) {
        return mediaDescription.getIconUri();
    }

    public static String getMediaId(MediaDescription mediaDescription) {
        return mediaDescription.getMediaId();
    }

    public static CharSequence getSubtitle(MediaDescription mediaDescription) {
        return mediaDescription.getSubtitle();
    }

    public static CharSequence getTitle(MediaDescription mediaDescription) {
        return mediaDescription.getTitle();
    }

    /**
     * Each setter changes the builder in place and returns nothing, so these helpers cannot be
     * chained.
     */
    public static void setDescription(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setDescription(charSequence);
    }

    public static void setExtras(MediaDescription.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setIconBitmap(MediaDescription.Builder builder, Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void setIconUri(MediaDescription.Builder builder, Uri uri) {
        builder.setIconUri(uri);
    }

    public static void setMediaId(MediaDescription.Builder builder, String str) {
        builder.setMediaId(str);
    }

    public static void setSubtitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void setTitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
