package app.core;

import android.widget.EditText;

/**
 * Marks an EditText as a handwriting delegate.
 */
public abstract class HandwritingUtils {

    /**
     * setIsHandwritingDelegate exists only from Android API level 34.
     */
    public static void enableHandwriting(EditText editText) {
            editText.setIsHandwritingDelegate(true);
    }
}
