package com.google.android.accessibilty.selecttospeak;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import app.core.Logger3;

/** The app's accessibility service; while connected it is reachable as Logger3.service. */
public class SelectToSpeakService extends AccessibilityService {
    public boolean searchActive;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Logger3.service = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (Logger3.service == this) {
            Logger3.service = null;
        }
        super.onDestroy();
    }
}
