/*
 * One object serves two callbacks, so its fields mean different things per caller: for codec
 * scoring, target is a String and the ints are a requested width and height; for insets, target is
 * a MarginLayoutParams and the ints are added to the left and right insets as margins.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.WindowInsetsCompat;

public final class CodecSizeFilter implements CodecScorer, InsetsListener {
	public final Object target;
	public final int width;
	public final int height;

	public CodecSizeFilter(Object param, int i, int i2) {
		this.target = param;

		width = i;
		height = i2;
	}

	// Lower score means the codec's supported size is closer to the requested area.
	@Override
	public int score(MediaCodecInfo codec){
		String str = (String) target;
		int w = width;
		int h = height;
		Size parent = CodecUtils.findSize(codec, str, w, h);
		int value;
		if (parent == null) {
			// When no size is found, the codec gets the worst possible score.
			value = Integer.MAX_VALUE;
		} else {
			int sizeWidth = parent.getWidth();

			// For example, a request of 1280x720 (921600) against a found 1920x1080 (2073600)
			// scores 1152000, and an exact match scores 0.
			value = Math.abs(w * h - parent.getHeight() * sizeWidth);
		}
		return value;
	}

	@Override
	public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
		((ViewGroup.MarginLayoutParams) target).leftMargin = insets.getLeft() + width;
		((ViewGroup.MarginLayoutParams) target).rightMargin = insets.getRight() + height;
		return insets;
	}
}
