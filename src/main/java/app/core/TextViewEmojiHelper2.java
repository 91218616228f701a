/*
 * Adds emoji-compat control to a TextView through a TextViewEmojiHelper held in a RefHolder.
 * loadAttributes reads the emojiCompatEnabled attribute from the view's style, with true as the
 * default when it is absent, and then applies it; setEmojiEnabled forwards directly to the helper.
 */
package app.core;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper2 {
    public final RefHolder emojiHelper;
    public final TextView textView;

    public TextViewEmojiHelper2(TextView textView2) {
        this.textView = textView2;
        RefHolder refHolder = new RefHolder();
        // A null textView fails here, before any helper is created.
        Preconditions2.checkNotNull(textView2, "textView cannot be null");
        refHolder.value = new TextViewEmojiHelper(textView2);
        this.emojiHelper = refHolder;
    }

    public final void loadAttributes(AttributeSet attributeSet, int i) {
        boolean z = true;
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, AttributeIds.AppCompatTextView, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(AttributeIds.AppCompatTextView_emojiCompatEnabled)) {
                z = obtainStyledAttributes.getBoolean(AttributeIds.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is returned even if reading throws, and
            // before the value is applied.
            obtainStyledAttributes.recycle();
        }
        applyEmojiEnabled(z);
    }

    /**
     * The stored helper is cast to EmojiProcessor, so TextViewEmojiHelper has to be one, or this
     * call throws ClassCastException.
     */
    public final void setEmojiEnabled(boolean z) {
        ((EmojiProcessor) this.emojiHelper.value).setEnabled(z);
    }

    public final void applyEmojiEnabled(boolean z) {
        ((EmojiProcessor) this.emojiHelper.value).applyEnabled(z);
    }
}
