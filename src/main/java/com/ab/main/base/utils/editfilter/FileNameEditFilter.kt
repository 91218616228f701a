/*
 * Keeps nine characters, newline included, out of file names, either by rejecting them as they are
 * typed into an EditText with a tip or by stripping them from a string.
 */
package com.ab.main.base.utils.editfilter

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.widget.EditText
import com.ab.main.R
import com.ab.main.base.utils.toast
import com.ab.main.ui.utils.GetStringResUtils

/**
 * 文件名输入过滤
 */
object FileNameEditFilter {
    fun inputFileNameType(editText: EditText) {
        // The whole inserted text is compared, so one typed character among the nine is rejected;
        // assigning this new array replaces any filters the EditText had before.
        editText.filters = arrayOf(InputFilter setOf@{ source: CharSequence?, _: Int, _: Int, _: Spanned?, _: Int, _: Int ->
            var returnStr = source
            if (returnStr == "/"
                || returnStr == "\\"
                || returnStr == ":"
                || returnStr == "*"
                || returnStr == "?"
                || returnStr == "<"
                || returnStr == ">"
                || returnStr == "|"
                || returnStr == "\n"){
                "${GetStringResUtils.get(R.string.str_file_name_error_tip)}".toast()
                // An empty result cancels the insertion and leaves the existing text unchanged.
                returnStr = ""
            }
            return@setOf returnStr
        })
    }

    fun removeSpecialStr(s: String?): String {
        if (s == null || TextUtils.isEmpty(s)) {
            return ""
        }
        // Every occurrence is removed, e.g. "a/b:c" becomes "abc"; null or empty input gives an
        // empty string.
        return s.replace("/", "").replace("\\", "")
            .replace(":", "")
            .replace("*", "")
            .replace("?", "")
            .replace("<", "")
            .replace(">", "")
            .replace("|", "")
            .replace("\n", "")
    }
}
