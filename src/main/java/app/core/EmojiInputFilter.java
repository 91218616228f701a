/*
 * Filters text typed into an EditText. It drops line breaks, tabs, control characters, surrogate
 * halves and characters of the private-use or other-symbol type, and rewrites characters found in
 * FileNameSanitizer's replacement map. Labels for what was dropped are posted back to the view.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入过滤 - 表情/控制字符
 */
public final class EmojiInputFilter implements InputFilter {

    public final EditText editText;

    public EmojiInputFilter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // An empty source, as happens on deletions, returns null so the edit is accepted
        // unchanged.
        if (source.length() == 0) return null;

        List<String> removed = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);

            // [A] 不可见控制字符
            if (c == '\n' || c == '\r' || c == '\t' || Character.isISOControl(c)) {
                removed.add(c == '\n' ? "换行" : c == '\r' ? "回车" : c == '\t' ? "Tab" : "不可见字符");
                continue;
            }

            // [B] 表情符号过滤：代理字符、私用区字符和其他符号均视为表情
            if (c < '\ud800' || c >= '\ue000') {
                int type = Character.getType(c);
                if (type != Character.PRIVATE_USE && type != Character.OTHER_SYMBOL) {
                    // Characters in the replacement map are swapped for their sanitized text
                    // instead of being kept.
                    if (FileNameSanitizer.FILENAME_REPLACEMENTS.containsKey(c)) {
                        sb.append(FileNameSanitizer.sanitizeWithReport(String.valueOf(c)).text);
                        continue;
                    }
                    sb.append(c);
                    continue;
                }
            }
            removed.add("表情符号");
        }

        String filtered = sb.toString();
        if (!removed.isEmpty()) {
            // Posting runs the report after filter has returned, instead of during the edit.
            editText.post(new ViewRunnable(editText, 21, removed));
        }
        // Null keeps the original source as typed. For example, "ab" returns null, while "a\tb"
        // returns "ab".
        return filtered.equals(source.toString()) ? null : filtered;
    }
}
