/*
 * Holds a full set of image decode parameters as an immutable value, so that two requests with the
 * same settings compare equal. equals checks all fifteen fields, and hashCode folds them in the
 * same order with a multiply-by-31 scheme.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Arrays;
import okhttp3.Headers;

public final class ImageDecodeKey {
    public final android.content.Context context;
    public final android.graphics.Bitmap.Config bitmapConfig;
    public final android.graphics.ColorSpace colorSpace;
    public final ResultPair hwOptions;
    public final int sampleSize;
    public final String cacheKey;
    public final Headers transformations;
    public final TagSet sizeSpec;
    public final Headers2 decoderOptions;
    public final int width;
    public final int height;
    public final boolean allowInexactSize;
    public final boolean allowConversion;
    public final boolean allowHardwareBitmaps;
    public final int timeoutMs;

    /**
     * Stores every argument as given with no checks, so a null passed here only surfaces later, in
     * hashCode.
     */
    public ImageDecodeKey(Context context, Bitmap.Config config, ColorSpace colorSpace, ResultPair hwOptions, int sampleSize, boolean allowInexactSize, boolean allowConversion, boolean allowHardwareBitmaps, String cacheKey, Headers transformations, TagSet sizeSpec, Headers2 decoderOptions, int width, int height, int timeoutMs) {
        this.context = context;
        this.bitmapConfig = config;
        this.colorSpace = colorSpace;
        this.hwOptions = hwOptions;
        this.sampleSize = sampleSize;
        this.allowInexactSize = allowInexactSize;
        this.allowConversion = allowConversion;
        this.allowHardwareBitmaps = allowHardwareBitmaps;
        this.cacheKey = cacheKey;
        this.transformations = transformations;
        this.sizeSpec = sizeSpec;
        this.decoderOptions = decoderOptions;
        this.width = width;
        this.height = height;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other instanceof ImageDecodeKey) {
            ImageDecodeKey key = (ImageDecodeKey) other;
            // bitmapConfig is compared by identity, which is exact because Bitmap.Config is an
            // enum; the other object fields go through Intrinsics.areEqual.
            if (Intrinsics.areEqual(this.context, key.context) && this.bitmapConfig == key.bitmapConfig && Intrinsics.areEqual(this.colorSpace, key.colorSpace) && Intrinsics.areEqual(this.hwOptions, key.hwOptions) && this.sampleSize == key.sampleSize && this.allowInexactSize == key.allowInexactSize && this.allowConversion == key.allowConversion && this.allowHardwareBitmaps == key.allowHardwareBitmaps && Intrinsics.areEqual(this.cacheKey, key.cacheKey) && Intrinsics.areEqual(this.transformations, key.transformations) && Intrinsics.areEqual(this.sizeSpec, key.sizeSpec) && Intrinsics.areEqual(this.decoderOptions, key.decoderOptions) && this.width == key.width && this.height == key.height && this.timeoutMs == key.timeoutMs)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only colorSpace and cacheKey may be null here; a null context, bitmapConfig, hwOptions,
        // transformations, sizeSpec or decoderOptions throws NullPointerException.
        int i = this.context.hashCode() * 31;
        i = (this.bitmapConfig.hashCode() + i) * 31;
        ColorSpace colorSpace2 = this.colorSpace;
        i = (i + (colorSpace2 != null ? colorSpace2.hashCode() : 0)) * 31;
        i = (this.hwOptions.hashCode() + i) * 31;
        // sampleSize and the three flags are mixed in through PathUtils helpers, using the same
        // multiplier of 31, before the nullable cacheKey.
        int k = PathUtils.mixBoolean(PathUtils.mixBoolean(PathUtils.mixBoolean((PathUtils.hashInt(this.sampleSize) + i) * 31, 31, this.allowInexactSize), 31, this.allowConversion), 31, this.allowHardwareBitmaps);
        String str = this.cacheKey;
        // Instead of the objects' own hashCode, transformations contributes the content hash of
        // its entries array, sizeSpec its tags and decoderOptions its values.
        k = ((k + (str != null ? str.hashCode() : 0)) * 31 + Arrays.hashCode(this.transformations.entries)) * 31;
        k = (this.sizeSpec.tags.hashCode() + k) * 31;
        k = (this.decoderOptions.values.hashCode() + k) * 31;
        k = (PathUtils.hashInt(this.width) + k) * 31;
        k = (PathUtils.hashInt(this.height) + k) * 31;
        return PathUtils.hashInt(this.timeoutMs) + k;
    }
}
