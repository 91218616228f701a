/*
 * Exposes one id from the generated R.id table as a static int, so callers can match it against
 * messages their Handler receives.
 */
package app.core;


import android.os.Handler;
import com.ab.main.R;

/** Handler message ids of the barcode scanner (the scanner library's id resources). */
public abstract class MessageIds {
    public static int zxing_preview_failed = R.id.zxing_preview_failed;
}
