/*
 * Wraps platform calls for content info, translation and rounded window corners in static methods.
 * The classes these methods touch exist from API level 31, so callers need to check the SDK
 * version before calling any of them. Translation text is written and read under the same
 * "android:text" key, so a value set on a request by setTranslationText is read back from the
 * matching response by getTranslationText.
 */
package app.core;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ContentInfoApi {
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // Returns null when the display has no rounded corner at the top-left position; the same
        // holds for the top-right lookup below.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long j) {
        // The long is passed as the builder's virtual child id, alongside the autofill id.
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        // The int is the ContentInfo source, such as input from the app, the clipboard or drag and
        // drop.
        return new ContentInfo.Builder(clipData, i);
    }

    public static void doNothing() {
    }

    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
