package com.google.android.accessibilty.selecttospeak;

import android.accessibilityservice.AccessibilityService;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.ab.main.ui.common.CommonContent;

import java.util.Arrays;
import java.util.List;

import app.core.Logger3;

/** The app's accessibility service; while connected it is reachable as Logger3.service. */
public class SelectToSpeakService extends AccessibilityService {
    public boolean searchActive;
    /** The watched page (CommonContent.AutoRecordActivity) in front, null once another app's page came up. */
    public String watchedPage;
    private String watchedPackage;

    private static final List<String> WATCHED_PAGES = Arrays.asList(
            CommonContent.AutoRecordActivity.WechatConPage, CommonContent.AutoRecordActivity.WechatChatPage,
            CommonContent.AutoRecordActivity.WechatNotePage, CommonContent.AutoRecordActivity.QQChatPage,
            CommonContent.AutoRecordActivity.QQCollectPage, CommonContent.AutoRecordActivity.AlipayPersonalChatPackage,
            CommonContent.AutoRecordActivity.AlipayGroupChatPackage, CommonContent.AutoRecordActivity.IMetalkChatPage,
            CommonContent.AutoRecordActivity.IMetalkCollectionPage);

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Logger3.service = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        String page = String.valueOf(event.getClassName());
        String pkg = String.valueOf(event.getPackageName());
        if (WATCHED_PAGES.contains(page)) {
            watchedPage = page;
            watchedPackage = pkg;
        } else if (!TextUtils.equals(pkg, watchedPackage)) {
            // a dialog of the watched app keeps its page; another app's page ends it
            watchedPage = null;
        }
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
