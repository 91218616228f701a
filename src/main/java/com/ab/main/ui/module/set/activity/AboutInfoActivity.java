package com.ab.main.ui.module.set.activity;

import app.core.AboutInfoContent;
import app.core.ComposableBlock;
import app.core.ComposeActivity;
import app.core.ComposeViewInstaller;
import androidx.compose.runtime.MutableState;
import app.core.Futures;
import app.core.MmkvStore;
import app.core.WindowSetup;

import android.os.Bundle;

/**
 * Screen showing about details, including the Wi-Fi auto-download setting.
 */
public final class AboutInfoActivity extends ComposeActivity {
    /**
     * Starts as false until onCreate reads the stored setting.
     */
    public final MutableState wifiAutoDownload =
        Futures.of(Boolean.FALSE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);
        // The store is initialised before the stored value is read.
        MmkvStore.init();
        // The stored flag defaults to false when no value has been saved.
        this.wifiAutoDownload.setValue(
            MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").getBoolean(
                "WIFI_AUTO_DOWNLOAD_NEW_APK",
                false
            )
        );
        AboutInfoContent content =
            new AboutInfoContent(this, 1);
        ComposeViewInstaller.setContent(this, new ComposableBlock(content, 990972746, true));
    }
}
