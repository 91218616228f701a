/*
 * Shows a Compose-based about screen: after the base setup it applies window settings, then
 * installs AboutComposeContent as the activity content.
 */
package com.ab.main.ui.module.set.activity;

import app.core.AboutComposeContent;
import app.core.ComposeActivity;
import app.core.ComposeViewInstaller;
import app.core.WindowSetup;

import android.os.Bundle;

public final class AboutComposeActivity extends ComposeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);
        ComposeViewInstaller.setContent(this, AboutComposeContent.content);
    }
}
