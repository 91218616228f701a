/*
 * Binds the About screen to its activity through one class with two roles. The composable role
 * reads the activity's wifiAutoDownload state and calls AboutInfoScreen, passing a fresh variant-0
 * instance as the event handler. The handler role maps each AboutInfoIntent to an action on that
 * same activity. Web pages open through WebViewLauncher with titles from StringIds, and the Wi-Fi
 * setting is saved to MmkvStore before the shared state is updated.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;

import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.common.GetHtmlUtil;
import com.ab.main.ui.components.intent.AboutInfoIntent;
import com.ab.main.ui.module.set.activity.AboutInfoActivity;
import com.ab.main.ui.module.set.activity.AboutInfoScreenKt;
import com.ab.main.ui.utils.CheckUpdateUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The About screen's parts; variant picks the role: 1 is the content (draws AboutInfoScreen with
 * the activity's Wi-Fi download state), 0 is the screen's event callback.
 */
public final class AboutInfoContent implements Function2<Composer, Integer, Unit> {
    /**
     * The activity owns the state the content reads and receives every action the handler takes.
     */
    public final AboutInfoActivity activity;
    public final int variant;

    public AboutInfoContent(AboutInfoActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skipped only when the low two bits are 2 and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Reading the state here makes the screen recompose when the stored flag changes.
            boolean wifiAutoDownload = (Boolean) activity.wifiAutoDownload.getValue();
            // The callback is a one-argument function of its own: Compose takes a class that is also a
            // Function1 for a one-argument lambda.
            AboutInfoContent events = new AboutInfoContent(activity, 0);
            AboutInfoScreenKt.AboutInfoScreen(wifiAutoDownload, (Function1<AboutInfoIntent, Unit>) events::invoke, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Intents of any other type match no branch and are ignored; every path returns Unit.
     */
    public Unit invoke(AboutInfoIntent intent) {
        AboutInfoActivity activity = this.activity;
        if (intent instanceof AboutInfoIntent.Back) {
            activity.finish();
        } else if (intent instanceof AboutInfoIntent.CheckUpdate) {
            // A manual check: "already latest" is shown as a toast.
            CheckUpdateUtil.INSTANCE.checkVersion(activity, false);
        } else if (intent instanceof AboutInfoIntent.UserAgreement) {
            WebViewLauncher.openWebView(activity, activity.getString(StringIds.str_notice), GetHtmlUtil.INSTANCE.getAgreement(), false);
        } else if (intent instanceof AboutInfoIntent.PrivateAgreement) {
            WebViewLauncher.openWebView(activity, activity.getString(StringIds.str_agreement_title1), GetHtmlUtil.INSTANCE.getPrivacyPolicy(), false);
        } else if (intent instanceof AboutInfoIntent.OpenSource) {
            WebViewLauncher.openWebView(activity, activity.getString(StringIds.str_open_code), CommonContent.HtmlPath.OpenSource, false);
        } else if (intent instanceof AboutInfoIntent.PoliceRecord) {
            WebViewLauncher.openWebView(activity, activity.getString(StringIds.str_beian), CommonContent.HtmlPath.BeianQuery, false);
        } else if (intent instanceof AboutInfoIntent.GoodComment) {
            // Opens this app's page in the installed app store; without a store nothing happens.
            try {
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(market);
            } catch (ActivityNotFoundException e) {
            }
        } else if (intent instanceof AboutInfoIntent.OpenWifiAutoDownload) {
            // Stored first, then shown: the switch follows the state the screen reads.
            boolean autoDownload = ((AboutInfoIntent.OpenWifiAutoDownload) intent).getAutoDownload();
            MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").encode("WIFI_AUTO_DOWNLOAD_NEW_APK", autoDownload);
            activity.wifiAutoDownload.setValue(autoDownload);
        }
        return Unit.INSTANCE;
    }
}
