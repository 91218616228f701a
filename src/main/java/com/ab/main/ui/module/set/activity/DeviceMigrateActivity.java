/*
 * Opens the device migration screen; onCreate hands setup to the base class's setupNavigation with
 * an ActionTask bound to this activity.
 */
package com.ab.main.ui.module.set.activity;

import app.core.ActionTask;
import app.core.BaseActivity;
import app.core.ExchangeVipBinding;

import android.os.Bundle;

public final class DeviceMigrateActivity extends BaseActivity {
    public ExchangeVipBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupNavigation(true, new ActionTask(19, this));
    }
}
