package com.ab.main.ui.module.account.activity;

import app.core.ActionTask;
import app.core.BaseActivity;
import app.core.StringIds;
import app.core.ToolbarBinding;

import android.os.Bundle;

import com.ab.main.databinding.ActivityInviteIncomeBinding;

/**
 * Withdraws invite income to the signed-in WeChat account. The views are wired by action task 29;
 * resumed tells the withdraw result whether a dialog may still be shown.
 */
public final class InviteIncomeActivity extends BaseActivity {
    public ActivityInviteIncomeBinding binding;
    public boolean resumed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInviteIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseActivity.setupToolbar(this, StringIds.str_apply_income, ToolbarBinding.bind(binding.toolbarLayout.getRoot()), false, 12);
        setupNavigation(true, new ActionTask(29, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onPause() {
        resumed = false;
        super.onPause();
    }
}
