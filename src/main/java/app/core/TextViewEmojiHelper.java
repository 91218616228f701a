/*
 * Wraps an EmojiDelegate for a TextView and checks Availability.isSupported on each call. When
 * support is missing, getFilters returns the input array unchanged and onEnabledChanged does
 * nothing; otherwise both calls go to the delegate.
 */
package app.core;

import android.text.InputFilter;
import android.widget.TextView;

public final class TextViewEmojiHelper extends EmojiProcessor {
    public final EmojiDelegate emojiHelper;

    public TextViewEmojiHelper(TextView textView) {
        this.emojiHelper = new EmojiDelegate(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (!Availability.isSupported()) {
            return inputFilterArr;
        }
        return this.emojiHelper.getFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the delegate's flag directly, so the result reflects setEnabled whether or not
        // support is present.
        return this.emojiHelper.enabled;
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (!Availability.isSupported()) {
            return;
        }
        this.emojiHelper.onEnabledChanged(z);
    }

    @Override
    public final void setEnabled(boolean z) {
        // Without support only the flag is stored and setEnabledInternal is skipped, but isEnabled
        // still sees the new value.
        boolean unsupported = !Availability.isSupported();
        EmojiDelegate emojiDelegate = this.emojiHelper;
        if (unsupported) {
            emojiDelegate.enabled = z;
        } else {
            emojiDelegate.setEnabledInternal(z);
        }
    }
}
