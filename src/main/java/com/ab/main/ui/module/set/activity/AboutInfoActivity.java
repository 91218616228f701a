/*
 * Shows an about-info screen in Compose whose state includes a stored auto-download flag. onCreate
 * enables edge-to-edge drawing and initialises the key-value store. It then copies the stored
 * WIFI_AUTO_DOWNLOAD_NEW_APK boolean into wifiAutoDownload and sets a composable wrapping
 * AboutInfoContent as the content.
 */
package com.ab.main.ui.module.set.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.AboutInfoContent;
import app.core.Futures;
import app.core.MmkvStore;

import android.os.Bundle;
import kotlin.jvm.functions.Function2;

public final class AboutInfoActivity extends ComponentActivity {
    /**
     * Starts as false and is overwritten in onCreate with the stored value. The stored value also
     * falls back to false when the key was never written.
     */
    public final MutableState wifiAutoDownload =
        Futures.of(Boolean.FALSE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The store has to be initialised before storeFor is called on the next line.
        MmkvStore.init();
        this.wifiAutoDownload.setValue(
            MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").getBoolean(
                "WIFI_AUTO_DOWNLOAD_NEW_APK",
                false
            )
        );
        AboutInfoContent content =
            new AboutInfoContent(this, 1);
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(990972746, true, content));
    }
}
