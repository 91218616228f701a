/*
 * Base TextWatcher with an empty beforeTextChanged and a final, empty onTextChanged, so subclasses
 * implement afterTextChanged and cannot override onTextChanged.
 */
package app.core;

import android.text.TextWatcher;

/**
 * @description: 重写此类，去除一些 TextWatcher 未用到的函数
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
