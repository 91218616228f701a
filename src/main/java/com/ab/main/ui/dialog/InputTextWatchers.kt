package com.ab.main.ui.dialog

import android.text.Editable
import android.text.TextWatcher

/** Reports the field's whole text after every change. */
open class InputMobileTextWatcher(private val listener: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = listener(s?.toString() ?: "")
}

class InputNikeNameTextWatcher(listener: (String) -> Unit) : InputMobileTextWatcher(listener)
