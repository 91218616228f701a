package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.ab.main.ui.module.account.activity.ExchangeVipActivity;

/** Shows an input's clear button only while the input has text: kind 0 invite code, 1 card id, 2 card password. */
public final class TextWatcher1 implements TextWatcher {
    public final ExchangeVipActivity activity;
    public final int kind;

    public TextWatcher1(ExchangeVipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ObjectBundle binding = activity.binding;
        ImageView clear = kind == 0 ? binding.clearInviteCodeIv : kind == 1 ? binding.clearCodeIv : binding.clearPasswordIv;
        if (clear != null) {
            clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
