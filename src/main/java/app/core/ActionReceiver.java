/*
 * Routes each received broadcast to one handler, chosen by the type given at construction; target
 * holds the object that branch works on and is cast to whatever that branch expects. The branches
 * cover a plain callback, turning a returned URI's parameters into a share result for
 * AssistActivity, refreshing audio capabilities, registering a WeChat API object, reporting
 * charger state, and forwarding media-button key events. Any other type classifies the active
 * network for a NetworkTypeObserver. A target of the wrong class for its type fails with
 * ClassCastException only when a broadcast arrives.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import com.tencent.connect.common.AssistActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.open.log.SLog;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Its class must match the cast in the branch chosen by type; nothing checks this at
     * construction.
     */
    public final Object target;
    public final int type;

    public ActionReceiver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                ((ActionHandler) this.target).handle();
                return;
            case 1:
                Intent newIntent = new Intent();
                newIntent.putExtra("key_action", "action_share");
                try {
                    Uri data = (Uri) intent.getParcelableExtra("uriData");
                    String str = data.toString();
                    for (String str2 : str.substring(str.indexOf(str.contains("#") ? "#" : "?") + 1).split("&")) {
                        String[] split = str2.split("=");
                        // A pair without '=' makes split[1] throw, which lands in the catch below;
                        // for "a=b=c" only "b" is stored as the value.
                        newIntent.putExtra(split[0], split[1]);
                    }
                    newIntent.setData(data);
                } catch (Exception e) {
                    SLog.i("openSDK_LOG.AssistActivity", "QQStayReceiver parse uri error : " + e.getMessage());
                    // A null uriData or a malformed pair ends up here; extras copied before the
                    // failure stay on the intent, and the result code is -1 in both cases.
                    newIntent.putExtra("result", "error");
                    newIntent.putExtra("response", "parse error.");
                }
                ((AssistActivity) this.target).setResult(-1, newIntent);
                return;
            case 2:
                // A sticky broadcast is replayed as soon as the receiver is registered; that
                // replay is skipped, so capabilities are recomputed only on later broadcasts.
                if (!isInitialStickyBroadcast()) {
                    ResultCallback resultCallback = (ResultCallback) this.target;
                    // The callback's own config and options fields supply the audio attributes and
                    // the routed device for the query.
                    resultCallback.onResult(AudioCapabilities.getCapabilities(context, (AudioAttributes) resultCallback.config, (AudioDeviceInfo) resultCallback.options));
                    return;
                }
                return;
            // Registers the target with the fixed app id string each time a broadcast of this type
            // arrives.
            case 3:
                ((IWXAPI) this.target).registerApp("YOUR_WECHAT_APP_ID");
                return;
            case 4:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing plugged extra gives -1, so z is true both when nothing is plugged
                    // in (0) and when the extra is absent.
                    boolean z = intent.getIntExtra("plugged", -1) <= 0;
                    // The result is posted to the holder's Handler, so the follow-up work runs on
                    // that Handler's looper rather than inside onReceive.
                    HandlerHolder handlerHolder = (HandlerHolder) this.target;
                    ((Handler) handlerHolder.handler).post(new MainThreadTask(this, 4, z));
                    return;
                }
                return;
            case 5:
                if (LooperUtils.equal(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    Uri uri = intent.getData();
                    if (LooperUtils.equal(uri, uri)) {
                        // Only media-button intents reach here; an intent without a KeyEvent extra
                        // is ignored.
                        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                        if (keyEvent != null) {
                            ((Controller2) ((ListSender) this.target).state.session).mediaSession.dispatchMediaButtonEvent(keyEvent);
                        }
                    }
                }
                return;
            default:
                // Map the active network to a connection category
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // i stays 0 when there is no ConnectivityManager or when reading it throws
                // SecurityException.
                int i = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            i = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // Connectivity types 0, 4 and 5 are the platform's mobile types, so
                            // the telephony subtype decides: subtypes 1 and 2 (GPRS, EDGE) give 3,
                            // subtype 13 (LTE) gives 5, subtype 18 (IWLAN) gives 2, and any
                            // subtype not listed gives 6.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        i = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i = 4;
                                        break;
                                    case 13:
                                        i = 5;
                                        break;
                                    case 18:
                                        i = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 (NR) gives 9 only from API 29; below that i
                                        // stays 0.
                                        if (LooperUtils.SDK_INT >= 29) {
                                            i = 9;
                                        }
                                        break;
                                    default:
                                        i = 6;
                                        break;
                                }
                            } else if (type == 1) {
                                i = 2;
                            } else if (type == 6) {
                                i = 5;
                            } else if (type != 9) {
                                i = 8;
                            } else {
                                i = 7;
                            }
                        }
                    } catch (SecurityException e2) {
                        i = 0;
                    }
                }
                NetworkTypeObserver downloadHandle = (NetworkTypeObserver) this.target;
                // Only a result of 5 on API 31 or later takes the telephony path; every other
                // result is reported at once.
                if (LooperUtils.SDK_INT < 31 || i != 5) {
                    DisplayInfoCallback.updateNetworkType(downloadHandle, i);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(downloadHandle);
                    // The callback is registered on the main executor and unregistered straight
                    // after; any refined value has to come from DisplayInfoCallback itself, since
                    // this branch reports nothing on success.
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    return;
                } catch (RuntimeException e3) {
                    // If the telephony callback cannot be set up, the plain value 5 is reported
                    // instead.
                    DisplayInfoCallback.updateNetworkType(downloadHandle, 5);
                    return;
                }
        }
    }
}
