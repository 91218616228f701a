/*
 * Supplies an image size equal to the longer side of the current display in pixels; equality and
 * hashing depend only on the wrapped Context.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMaxDimensionProvider implements ImageSizeProvider {

  public final Context context;

  public ScreenMaxDimensionProvider(Context context) {
    this.context = context;
  }

  @Override
  public final boolean equals(Object other) {
    return this == other
        || (other instanceof ScreenMaxDimensionProvider
            && Intrinsics.areEqual(context, ((ScreenMaxDimensionProvider) other).context));
  }

  @Override
  public final int hashCode() {
    return context.hashCode();
  }

  @Override
  public final Object createResult(BitmapLoadContinuation sink) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Metrics are reread on each call; a 1080x2400 display gives 2400 in either orientation.
    int maxDimension = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    PixelSize pixelSize = new PixelSize(maxDimension);
    // Both slots of the pair hold the same PixelSize instance.
    return new ResultPair(pixelSize, pixelSize);
  }
}
