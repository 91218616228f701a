/*
 * Writes the checkbox state to MmkvStore on every change.
 */
package app.core;

import android.widget.CompoundButton;

/** Checkbox listener of kind 2, the only one used: stores the OCR "remove the WeChat ding" option. */
public final class OcrCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Stored, but onCheckedChanged never reads it.
     */
    public final int kind;

    public OcrCheckChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Runs before the store is opened, so the write never goes to an uninitialized store.
        MmkvStore.ensureInit();
        // The same string serves as both store id and key.
        MmkvStore.withId("OCR_REMOVE_WECHAT_DING").putBoolean("OCR_REMOVE_WECHAT_DING", checked);
    }
}
