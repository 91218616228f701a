/*
 * Bundles several unrelated helpers behind one class whose `kind` field picks a variant at
 * construction. The audio helpers read durations and turn a PCM file into MP3 through LAME; when
 * that fails they can resample to 24000 Hz mono and try once more. The dialog helpers build
 * permission, tip and confirm dialogs, and most of them pass through showBottomDialog, which
 * shares one StartFlag with its button and dismiss handlers and with finishOnce. Also included are
 * a lazily built shared HTTP client, tab-indicator bounds interpolation, and interface methods.
 * Many of those methods throw IllegalStateException or do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaDrmException;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.compose.ui.graphics.Brush;
import androidx.media3.common.MediaMetadata;
import androidx.media3.decoder.CryptoConfig;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.MaxHeightNestedScrollView;
import com.ab.main.ui.utils.audio.LibAudioLameEncoder;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public class AudioClipper extends Pool implements ScaleCalculator, ErrorMessages, ViewFactory, Handler3, EqualityPolicy, MediaDrmBridge, RetryPolicy, SeekMapFactory, HasherFactory, SetSupplier, DrmListenerHost {

    /**
     * Assigned in the shown code only by initInstance, which gives it kind 0.
     */
    public static AudioClipper sInstance;

    /**
     * Preset instances. VARIANT_1 (kind 1) takes the JSON branch of registerTypeAdapters, and
     * STRUCTURAL_EQUALITY (kind 6) is the only kind with a custom toString.
     */
    public static final AudioClipper VARIANT_1 = new AudioClipper(1);
    public static final AudioClipper VARIANT_4 = new AudioClipper(4);
    public static final AudioClipper STRUCTURAL_EQUALITY = new AudioClipper(6);
    public static final AudioClipper VARIANT_7 = new AudioClipper(7);
    public static final AudioClipper VARIANT_8 = new AudioClipper(8);
    /**
     * Read by toString and registerTypeAdapters. Kinds other than 1 and 6 fall through to their
     * default paths.
     */
    public final int kind;

    public AudioClipper(int kind) { this.kind = kind; }

    /**
     * Always sets kind 22; neither argument is stored or read.
     */
    public AudioClipper(FragmentOwner owner, Object bridge) {
        this.kind = 22;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls keep the
     * existing one.
     */
    public static synchronized void initInstance() {
        if (sInstance == null) {
            sInstance = new AudioClipper(0);
        }
    }

    // --- Audio Utils ---

    public static Long getAudioDuration(String sourcePath) {
        // Throws on a null path before any file access.
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        AudioFileInfo audioFormatInfo = AudioInfoReader.read(sourcePath);
        if (audioFormatInfo != null) {
            // Scales the reader's duration by 1,000,000, truncates it to long and floors it at 1,
            // so a zero or tiny duration still yields 1. For example, 2.5 becomes 2,500,000. A
            // null reader result returns null, which createClipSpec treats as an unreadable file.
            return MathUtils.coerceAtLeast((long) (audioFormatInfo.duration * 1000000L), 1L);
        }
        return null;
    }

    // --- Media Encoder Utils ---

    public static boolean encodePcmToMp3(String pcmPath, String mp3Path, int targetRate, int targetChannels, ClipConfig policy, int mp3Kbps, ProgressListener progressCallback, CancelSignal isCancelled) {
        Intrinsics.checkNotNullParameter(pcmPath, "pcmPath");
        Intrinsics.checkNotNullParameter(mp3Path, "mp3Path");
        Intrinsics.checkNotNullParameter(policy, "policy");
        Intrinsics.checkNotNullParameter(isCancelled, "isCancelled");
        // Cancellation is checked once, here, before any work. Once encoding starts it is not
        // polled again in this method.
        if ((Boolean) isCancelled.invoke()) return false;

        // A missing or zero-length PCM file skips everything and ends at the log and false return
        // at the bottom.
        if (ErrorLog.exists(pcmPath) && ErrorLog.length(pcmPath) != 0L) {
            // The PCM is taken to already be in targetRate/targetChannels. Both values also
            // describe the input format to the resampler below, so non-positive values are
            // rejected first.
            if (targetRate <= 0 || targetChannels <= 0) {
                Logger2.log("PcmMp3Encoder: 无效目标格式 rate=" + targetRate + " ch=" + targetChannels);
                return false;
            }

            // Creates the output's parent directory first, so LAME can open mp3Path. If mkdirs
            // fails, the encoder call reports the failure.
            File parentFile = ErrorLog.parentDir(mp3Path);
            if (parentFile != null) parentFile.mkdirs();

            // Progress is only ever reported as the single value 100 after a successful encode; no
            // intermediate values are sent.
            if (encodeWithLame(pcmPath, mp3Path, targetRate, targetChannels, mp3Kbps)) {
                if (progressCallback != null) progressCallback.invoke(100);
                return true;
            }

            // With the EXPLICIT policy, the caller demanded this exact format, so any partial
            // output is deleted and there is no fallback. Every other policy goes on to the 24000
            // Hz mono retry.
            if (policy == ClipConfig.EXPLICIT) {
                Logger2.log("PcmMp3Encoder: 显式目标格式编码失败，不回退 rate=" + targetRate + " ch=" + targetChannels);
                new File(mp3Path).delete();
                return false;
            }

            Logger2.log("PcmMp3Encoder: LAME 编码失败，回退 24000Hz/1ch (原目标 " + targetRate + "Hz/" + targetChannels + "ch)");
            String resampledPath = TempFiles.createPath(".pcm");
            // Converts the PCM from its stated format to 24000 Hz, 1 channel. For example, 44100
            // Hz stereo input becomes 24000 Hz mono in a new temporary .pcm file. ProgressSink(0)
            // is passed as the progress argument.
            boolean resampleOk = MediaPcmDecoder.resamplePcm(pcmPath, resampledPath, targetRate, targetChannels, 24000, 1, new ProgressSink(0));
            if (!resampleOk) {
                Logger2.log("PcmMp3Encoder: 回退重采样失败 rate=" + targetRate + " ch=" + targetChannels);
                return false;
            }

            // The retry uses the resampled file with the same bitrate and reports 100 only if it
            // succeeds. A failed retry returns false without logging here.
            boolean retryOk = encodeWithLame(resampledPath, mp3Path, 24000, 1, mp3Kbps);
            if (retryOk && progressCallback != null) progressCallback.invoke(100);
            return retryOk;
        }

        Logger2.log("PcmMp3Encoder: PCM 不存在或为空 path=".concat(pcmPath));
        return false;
    }

    /**
     * Returns false without trying when the LAME library is not ready. Only success is logged; the
     * caller logs failures.
     */
    public static boolean encodeWithLame(String pcmPath, String mp3Path, int targetRate, int targetChannels, int kbps) {
        LibAudioLameEncoder lame = LibAudioLameEncoder.INSTANCE;
        if (!lame.isReady()) return false;
        boolean success = lame.encodePcmFile(pcmPath, mp3Path, targetRate, targetChannels, kbps);
        if (success) {
            Logger2.log("PcmMp3Encoder: LAME 编码成功 rate=" + targetRate + " ch=" + targetChannels);
        }
        return success;
    }

    public static boolean encodePcmToMp3WithDefaults(String pcmPath, String mp3Path, int targetRate, int targetChannels, ClipConfig outputConfig, int mp3Kbps, ProgressListener progressCallback, CancelSignal shouldStop, int defaultFlags) {
        // Bit flags restore defaults: 0x10 forces the ADAPTIVE policy, 0x20 sets kbps to 0, 0x40
        // drops the progress callback, and 0x80 replaces the cancel signal with ProgressSink(0).
        // For example, flags 0x30 force ADAPTIVE and kbps 0 but keep the caller's callback and
        // cancel signal.
        if ((defaultFlags & 0x10) != 0) outputConfig = ClipConfig.ADAPTIVE;
        if ((defaultFlags & 0x20) != 0) mp3Kbps = 0;
        if ((defaultFlags & 0x40) != 0) progressCallback = null;
        CancelSignal finalShouldStop = ((defaultFlags & 0x80) != 0) ? new ProgressSink(0) : shouldStop;

        return encodePcmToMp3(pcmPath, mp3Path, targetRate, targetChannels, outputConfig, mp3Kbps, progressCallback, finalShouldStop);
    }

    // --- HTTP Header Utils ---

    // 判断响应头是否为端到端头（非逐跳头）
    public static boolean isEndToEnd(String name) {
        // Compares against eight hop-by-hop header names, ignoring case, so "keep-alive" is also
        // rejected. A null name matches none of them, because equalsIgnoreCase(null) is false, and
        // so it counts as end-to-end.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    // --- Media Source Utils ---

    public static ClippingSource createMediaSource(String inputPath, long clippedDurationUs, FrameRateMode originalFrameRate) {
        // Returns null for a missing file or a non-positive duration. This makes the checkArgument
        // below always pass for values that reach it.
        if (!ErrorLog.exists(inputPath) || clippedDurationUs <= 0) {
            return null;
        }

        SeekState seekState = new SeekState();

        DrmConfigBuilder audioTrackInfo = new DrmConfigBuilder();
        List emptySubs = Collections.emptyList();
        EmptyImmutableArray availableCommands = EmptyImmutableArray.EMPTY;
        MediaTimingBuilder state = new MediaTimingBuilder();
        RequestInfo timeSensor = RequestInfo.EMPTY;
        Uri mediaUri = Uri.fromFile(new File(inputPath));
        // Enforces that a license URI appears only together with a scheme UUID. A DrmConfiguration
        // is built only when a UUID is present.
        Check.checkState(((Uri) audioTrackInfo.licenseUri == null || (UUID) audioTrackInfo.schemeUuid != null));
        // -9223372036854775807 is Long.MIN_VALUE + 1, the value media3 uses for an unset time.
        LocalConfig localConfig = mediaUri != null ? new LocalConfig(mediaUri, null, (UUID) audioTrackInfo.schemeUuid != null ? new DrmConfiguration(audioTrackInfo) : null, null, emptySubs, null, availableCommands, null, -9223372036854775807L) : null;

        // The item has an empty media id and empty metadata; only the file URI and the default
        // clip and timing settings carry information.
        MediaItem mediaItem = new MediaItem("", new ClipProperties(seekState), localConfig, new MediaTiming(state), MediaMetadata.EMPTY, timeSensor);

        FrameRateMode defaultMode = FrameRateMode.DEFAULT;
        Check.checkArgument(clippedDurationUs > 0);
        // Wraps the item in a clipping source that ends at clippedDurationUs. -2147483647 is
        // Integer.MIN_VALUE + 1, and the caller's frame-rate mode is passed through.
        return new ClippingSource(mediaItem, false, true, false, clippedDurationUs, -2147483647, originalFrameRate);
    }

    // --- Clip Spec Utils ---

    public static ClipDurations createClipSpec(String mainPath, String leftExtraPath, String rightExtraPath, String bgMusicPath) {
        Intrinsics.checkNotNullParameter(mainPath, "mainPath");
        // Only the main file's duration is required; if it cannot be read, the whole spec is null.
        Long originDuration = getAudioDuration(mainPath);
        if (originDuration == null) return null;

        Long crossFadeValue;
        long crossFadeDuration;
        // Each optional path gets 0 when it is null or its duration cannot be read, so a bad extra
        // file never fails the spec.
        if (leftExtraPath != null && (crossFadeValue = getAudioDuration(leftExtraPath)) != null) {
            crossFadeDuration = crossFadeValue;
        } else {
            crossFadeDuration = 0L;
        }

        Long fadeLeftValue;
        long fadeLeftDuration;
        if (rightExtraPath != null && (fadeLeftValue = getAudioDuration(rightExtraPath)) != null) {
            fadeLeftDuration = fadeLeftValue;
        } else {
            fadeLeftDuration = 0L;
        }

        Long fadeRightValue;
        long fadeRightDuration;
        if (bgMusicPath != null && (fadeRightValue = getAudioDuration(bgMusicPath)) != null) {
            fadeRightDuration = fadeRightValue;
        } else {
            fadeRightDuration = 0L;
        }

        // Argument order is leftExtra duration, main duration, rightExtra duration, then bgMusic
        // duration. For example, left 2 s, main 60 s, no right, bg 90 s gives (2e6, 6e7, 0, 9e7)
        // after the 1,000,000 scaling.
        return new ClipDurations(crossFadeDuration, originDuration, fadeLeftDuration, fadeRightDuration);
    }

    // --- UI Float Utils ---

    public static float quantizeStep(float raw) {
        // Snaps raw to a 0.05 grid starting at 0.5, clamped to 30 steps (so 0.5 to 2.0), then
        // rounds to two decimals to drop float noise. For example, 1.23 gives (0.73/0.05 = 14.6,
        // rounded to 15), 15*0.05 + 0.5 = 1.25. An input of 3.0 clamps to 2.0, and 0.1 clamps to
        // 0.5.
        return FloatMath.roundToInt((MathUtils.coerceIn(FloatMath.roundToInt((raw - 0.5f) / 0.05f), 0, 30) * 0.05f + 0.5f) * 100) / 100.0f;
    }

    // --- Panel Dialog Utils ---

    public static void showApplyPermissionTip(
            AudioClipper clipper,
            Activity activity,
            CharSequence content,
            String confirmStr,
            SpannableString contentHighlight,
            String title,
            CancelSignal onHowOpen,
            Action2 onCallback,
            int defaultFlags
    ) {
        // Flag 0x4 replaces confirmStr with the default permission text. Because the null checks
        // come after the flag handling, a caller that sets 0x4 may pass a null confirmStr.
        if ((defaultFlags & 0x4) != 0) {
            CxwkApplication application = CxwkApplication.instance;
            confirmStr = ErrorLog.getString(StringRes.str_to_permission, "getString(...)");
        }
        CxwkApplication application = CxwkApplication.instance;
        String cancelStr = ErrorLog.getString(StringRes.str_cancel, "getString(...)");
        // Flag 0x10 drops the highlight line, 0x20 drops the custom title so the default title
        // string is used, and 0x40 hides the "how to open" link.
        if ((defaultFlags & 0x10) != 0) contentHighlight = null;
        String titleV2 = (defaultFlags & 0x20) != 0 ? null : title;
        CancelSignal howOpenCallback = (defaultFlags & 0x40) != 0 ? null : onHowOpen;

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(confirmStr, "confirmStr");

        // 检查 Activity 是否有效
        if (!DialogUtils.isAlive(activity)) {
            Logger2.log("ApplyPermissionTipDialog 跳过展示：Activity 已销毁");
            DialogUtils.builder(activity).create();
            return;
        }

        LayoutInflater dialogInflater = DialogUtils.inflater(activity);
        View contentView = dialogInflater.inflate(LayoutResIds.dialog_apply_permission_tip, null);

        // The holder is filled before the listeners are created, so the button listeners can reach
        // the dialog and dismiss it.
        DialogHolder alertDialogHolder = new DialogHolder();

        Builder builder = DialogUtils.builder(activity);
        builder.setView(contentView);
        alertDialogHolder.dialog = builder.create();

        TextView titleTv = contentView.findViewById(ViewIds.titleTv);
        titleTv.setText(titleV2 != null ? titleV2 : ErrorLog.getString(StringRes.str_apply_permission_title, "getString(...)"));

        TextView contentTv = contentView.findViewById(ViewIds.contentTv);
        contentTv.setText(content);

        TextView contentHighlightTv = contentView.findViewById(ViewIds.contentHighlightTv);
        if (contentHighlight != null) {
            contentHighlightTv.setVisibility(View.VISIBLE);
            contentHighlightTv.setText(contentHighlight);
        } else {
            contentHighlightTv.setVisibility(View.GONE);
        }

        TextView confirmTv = contentView.findViewById(ViewIds.confirmTv);
        confirmTv.setText(confirmStr);

        TextView cancelTv = contentView.findViewById(ViewIds.cancelTv);
        cancelTv.setText(cancelStr);

        final TextView howOpenTv = contentView.findViewById(ViewIds.howOpenTv);
        howOpenTv.setVisibility(howOpenCallback != null ? View.VISIBLE : View.GONE);
        // The listener is attached even when the callback is null; in that case the view is GONE
        // and cannot be tapped.
        howOpenTv.setOnClickListener(new ClickAction(0, howOpenCallback));

        // 限制内容滚动区域的最大高度
        View scrollViewView = contentView.findViewById(ViewIds.contentScrollSv);
        Intrinsics.checkNotNullExpressionValue(scrollViewView, "findViewById(...)");
        MaxHeightNestedScrollView scrollView = (MaxHeightNestedScrollView) scrollViewView;
        Context ctx = activity;
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        float density = metrics.density;
        // Height cap = min(46% of screen, max(screen − 200dp, 160dp)). At 2000 px and density 3:
        // min(920, max(1400, 480)) = 920. At 800 px and density 3: min(368, max(200, 480)) = 368.
        int minH = (int) (160 * density);
        int maxH = (int) (0.46f * screenHeight);
        int availableH = screenHeight - (int) (200 * density);
        scrollView.setMaxHeightPx(maxH > (availableH < minH ? minH : availableH) ? (availableH < minH ? minH : availableH) : maxH);

        // Both buttons share onCallback and the holder; the final argument, 0 for confirm and 1
        // for cancel, tells the listener which button was pressed.
        confirmTv.setOnClickListener(new DialogButtonListener(onCallback, alertDialogHolder, 0));
        cancelTv.setOnClickListener(new DialogButtonListener(onCallback, alertDialogHolder, 1));

        ((AlertDialog) alertDialogHolder.dialog).setCanceledOnTouchOutside(false);
        ((AlertDialog) alertDialogHolder.dialog).setCancelable(false);
        // Window adjustments need a shown dialog, so they are skipped when safeShow fails.
        if (!DialogUtils.safeShow((AlertDialog) alertDialogHolder.dialog)) return;

        Window window = ((AlertDialog) alertDialogHolder.dialog).getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show through, and
            // width -1 (MATCH_PARENT) stretches the dialog across the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = -1;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Passes every argument through unchanged, flags included.
     */
    public static void showWithDefaults(AudioClipper clipper, Activity activity, CharSequence content, String confirmStr,
            SpannableString contentHighlight, String title, CancelSignal onHowOpen, Action2 onCallback, int defaultFlags) {
        showApplyPermissionTip(clipper, activity, content, confirmStr, contentHighlight, title, onHowOpen, onCallback, defaultFlags);
    }

    public static AlertDialog showBottomDialog(Context context, View contentView, AlertDialogBuilder config, Action2 onCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For a dead context, the callback gets false at once and an unshown dialog is returned,
        // so callers always receive a non-null dialog.
        if (!DialogUtils.isAlive(context)) {
            onCallback.invoke(Boolean.FALSE);
            return DialogUtils.builder(context).create();
        }

        LayoutInflater dialogInflater = DialogUtils.inflater(context);
        View realContentView = dialogInflater.inflate(LayoutResIds.dialog_bottom_common_tip, null);

        DialogHolder alertDialogHolder = new DialogHolder();

        Builder builder = DialogUtils.bottomBuilder(context);
        builder.setView(realContentView);
        alertDialogHolder.dialog = builder.create();

        // One flag is shared by the confirm handler, the cancel handler, the dismiss receiver and
        // the show-failure path, so the paths can coordinate through it and finishOnce can report
        // once.
        StartFlag hasInvokeCallback = new StartFlag();

        TextView titleTv = realContentView.findViewById(ViewIds.titleTv);
        // A null or empty title hides the title row.
        if (TextUtils.isEmpty(config.getTitle())) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(config.getTitle());
        }

        LinearLayout contentLayout = realContentView.findViewById(ViewIds.contentLL);
        // Puts the caller's view into the shared bottom layout. Android requires that the view has
        // no parent yet.
        contentLayout.addView(contentView);

        TextView confirmTv = realContentView.findViewById(ViewIds.confirmTv);
        confirmTv.setText(config.getConfirmText());
        confirmTv.setOnClickListener(new DialogClickHandler(alertDialogHolder, hasInvokeCallback, onCallback, 0));

        TextView cancelTv = realContentView.findViewById(ViewIds.cancelTv);
        cancelTv.setText(config.getCancelText());
        // Only showCancel is consulted here; the cancel listener is attached even when the button
        // is hidden.
        if (!config.isShowCancel()) cancelTv.setVisibility(View.GONE);
        cancelTv.setOnClickListener(new DialogClickHandler(alertDialogHolder, hasInvokeCallback, onCallback, 1));

        ((AlertDialog) alertDialogHolder.dialog).setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        ((AlertDialog) alertDialogHolder.dialog).setCancelable(config.isCancelable());

        DialogDismissReceiver dismissHandler = new DialogDismissReceiver(hasInvokeCallback, onCallback);
        ((AlertDialog) alertDialogHolder.dialog).setOnDismissListener(dismissHandler);

        // If showing fails, finishOnce reports false unless a result was already reported. The
        // unshown dialog is still returned.
        if (!DialogUtils.safeShow((AlertDialog) alertDialogHolder.dialog)) {
            finishOnce(hasInvokeCallback, onCallback, false);
            return (AlertDialog) alertDialogHolder.dialog;
        }
        // The bottom window styling is applied only after a successful show, when the window
        // exists.
        DialogUtils.applyBottomWindow((AlertDialog) alertDialogHolder.dialog);
        return (AlertDialog) alertDialogHolder.dialog;
    }

    public static void showBottomConfirmDialog(Context context, String title, String content, String confirm, String cancel, boolean cancelable, boolean canceledOnTouchOutside, Action2 onCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        Intrinsics.checkNotNullParameter(cancel, "cancel");

        // Each button is shown only when its text is non-blank. Passing "" for cancel therefore
        // gives a single-button dialog.
        AlertDialogBuilder bottomTallyConfig = new AlertDialogBuilder();
        bottomTallyConfig.setTitle(title);
        bottomTallyConfig.setConfirmText(confirm);
        bottomTallyConfig.setCancelText(cancel);
        bottomTallyConfig.setCancelable(cancelable);
        bottomTallyConfig.setCanceledOnTouchOutside(canceledOnTouchOutside);
        bottomTallyConfig.setShowConfirm(!FileUtil.isBlank(confirm));
        bottomTallyConfig.setShowCancel(!FileUtil.isBlank(cancel));

        // Inflates through the AppCompat dialog theme so that the text layout gets dialog styling.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, StyleRes.AppCompatAlertDialogTheme));
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View realContentView = inflater.inflate(LayoutResIds.layout_bottom_common_text, null);

        TextView contentTv = realContentView.findViewById(ViewIds.contentTv);
        contentTv.setText(content);

        showBottomDialog(context, realContentView, bottomTallyConfig, onCallback);
    }

    public static void showTipDialog(Context context, String text, Action2 onCallback) {
        // A single-button tip: the cancel text is empty and so hidden. Back cancels the dialog,
        // but outside touches do not.
        CxwkApplication application = CxwkApplication.instance;
        showBottomConfirmDialog(context, ErrorLog.getString(StringRes.str_tip, "getString(...)"), text, ErrorLog.getString(StringRes.str_confirm, "getString(...)"), "", true, false, onCallback);
    }

    public static void showConfirmDialog(Context context, String title, String contentStr, Action2 onCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentStr, "contentStr");
        // The title may be null, in which case showBottomDialog hides it. Outside-touch behaviour
        // keeps whatever AlertDialogBuilder defaults to.
        AlertDialogBuilder bottomConfirmDialogConfig = new AlertDialogBuilder();
        bottomConfirmDialogConfig.setTitle(title);
        CxwkApplication application = CxwkApplication.instance;
        String string = AppContextHolder2.get().getString(StringRes.str_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        bottomConfirmDialogConfig.setCancelText(string);
        String string2 = AppContextHolder2.get().getString(StringRes.str_confirm);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        bottomConfirmDialogConfig.setConfirmText(string2);
        bottomConfirmDialogConfig.setCancelable(true);
        bottomConfirmDialogConfig.setShowCancel(true);
        showCommonDialog(context, contentStr, bottomConfirmDialogConfig, onCallback);
    }

    /**
     * Uses the caller's config as given, adding only the text content view.
     */
    public static void showCommonDialog(Context context, String contentStr, AlertDialogBuilder config, Action2 onCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentStr, "content");
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, StyleRes.AppCompatAlertDialogTheme));
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View realContentView = inflater.inflate(LayoutResIds.layout_bottom_common_text, null);

        TextView contentTv = realContentView.findViewById(ViewIds.contentTv);
        contentTv.setText(contentStr);

        showBottomDialog(context, realContentView, config, onCallback);
    }

    /**
     * Forwards to showCommonDialog with no extra behaviour.
     */
    public static void showTipDialogWithOptions(Context context, String contentStr, AlertDialogBuilder config, Action2 onCallback) {
        showCommonDialog(context, contentStr, config, onCallback);
    }

    public static AlertDialog showPermissionAgreementDialog(Activity activity, Action2 onCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, StyleRes.AppCompatAlertDialogTheme));
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View realContentView = inflater.inflate(LayoutResIds.layout_bottom_common_text, null);

        String contentStr = StringUtils.getString(StringRes.str_permission_tip);
        // Both link texts are searched in contentStr. A link text not found there is simply left
        // unstyled.
        SpannableString spannableText = new SpannableString(contentStr);
        String userAgreementText = StringUtils.getString(StringRes.str_user_agreement_1);
        String userPrivacyText = StringUtils.getString(StringRes.str_agreement_4);

        AgreementLinkAction userAgreementSpan = new AgreementLinkAction(activity, 7);
        AgreementLinkAction userPrivacySpan = new AgreementLinkAction(activity, 8);
        int colorLink = ContextServices.getColor(activity, ColorResources.color_1e70ff);
        highlightSpan(contentStr, spannableText, colorLink, userAgreementText, userAgreementSpan);
        highlightSpan(contentStr, spannableText, colorLink, userPrivacyText, userPrivacySpan);

        TextView contentTv = realContentView.findViewById(ViewIds.contentTv);
        contentTv.setText(spannableText);
        contentTv.setGravity(Gravity.START);
        // LinkMovementMethod is what routes taps in the text to clickable spans, such as the ones
        // added above.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialogBuilder bottomTallyConfig = new AlertDialogBuilder();
        bottomTallyConfig.setTitle(StringUtils.getString(StringRes.str_permission_title));
        bottomTallyConfig.setConfirmText(StringUtils.getString(StringRes.str_user_agreement_agree));
        bottomTallyConfig.setCancelText(StringUtils.getString(StringRes.str_user_agreement_no));
        bottomTallyConfig.setShowCancel(true);
        // Not cancelable, so the user must choose through the agree or decline buttons.
        bottomTallyConfig.setCancelable(false);

        return showBottomDialog(activity, realContentView, bottomTallyConfig, onCallback);
    }

    // --- Tab Indicator Utils ---

    public static RectF getTabBounds(TabLayout tabLayout, View view) {
        // A null view yields an empty rect at the origin rather than null.
        if (view == null) return new RectF();
        // Without a full-width indicator, the bounds hug the tab content: at least 24dp wide,
        // centred on the tab, as tall as the content. For example, a tab spanning 100–300 px with
        // 40 px of content and 24dp = 72 px gives 164–236 px.
        if (!tabLayout.isTabIndicatorFullWidth() && view instanceof TabItemView) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minAllowedSize = (int) DisplayUtils.dpToPx(tabView.getContext(), 24);
            int indicatorWidth = contentWidth < minAllowedSize ? minAllowedSize : contentWidth;
            int centerX = (tabView.getRight() + tabView.getLeft()) / 2;
            int centerY = (tabView.getBottom() + tabView.getTop()) / 2;
            int halfWidth = indicatorWidth / 2;
            int top = centerY - contentHeight / 2;
            int bottom = centerY + contentHeight / 2;
            return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public void updateIndicatorBounds(TabLayout tabLayout, View tabView, View tabView2, float positionOffset, Drawable indicator) {
        RectF targetBounds = getTabBounds(tabLayout, tabView);
        RectF targetBounds2 = getTabBounds(tabLayout, tabView2);
        // Only left and right are interpolated, by positionOffset between the two tabs' bounds;
        // top and bottom stay as the drawable already had them.
        indicator.setBounds(Interpolation.lerp((int) targetBounds.left, positionOffset, (int) targetBounds2.left), indicator.getBounds().top, Interpolation.lerp((int) targetBounds.right, positionOffset, (int) targetBounds2.right), indicator.getBounds().bottom);
    }

    // --- OkHttp Internal Utils ---

    public static volatile HttpClient okHttpClient;

    public HttpClient getOkHttpClient() {
        HttpClient client = okHttpClient;
        if (client != null) return client;
        synchronized (this) {
            // Re-read inside the lock so that a thread that waited does not build a second client
            // after another thread has already stored one.
            client = okHttpClient;
            if (client == null) {
                client = createOkHttpClient();
                okHttpClient = client;
                Registry3.factory.log("OkHttpClient 初始化完成");
            }
            return client;
        }
    }

    public static HttpClient createOkHttpClient() {
        HttpClientBuilder builder = new HttpClientBuilder();
        // Connect 15 s, read and write 30 s each, whole call 60 s, ping every 30 s. checkDuration
        // converts to milliseconds and rejects out-of-range values.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.callTimeoutMillis = Util.checkDuration("timeout", 60L, TimeUnit.SECONDS);
        builder.pingIntervalMillis = Util.checkDuration("interval", 30L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure = true;
        RequestInterceptor logInterceptor = new RequestInterceptor(2);
        builder.interceptors.add(logInterceptor);
        return new HttpClient(builder);
    }

    // 去掉响应体，仅保留响应头等信息
    public static final HttpResponse stripBody(HttpResponse response) {
        // A null response, or one without a body, is returned as is; otherwise a copy is rebuilt
        // with the body set to null.
        if ((response != null ? response.body : null) != null) {
            HttpResponseBuilder responseBuilder = response.newBuilder();
            responseBuilder.body = null;
            response = responseBuilder.build();
        }
        return response;
    }

    // --- Dialog Internal Utils ---

    public static final void highlightSpan(String contentStr, SpannableString contentSpannable, int color, String linkStr, CancelSignal onLinkClick) {
        int startIndex = FileUtil.indexOf(contentStr, linkStr, 0, false, 6);
        // Only the first occurrence is styled; when linkStr is absent, the spannable is left
        // unchanged.
        if (startIndex < 0) return;
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend
        // the colour or the link.
        contentSpannable.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + linkStr.length(), 33);
        contentSpannable.setSpan(new LinkSpan(1, onLinkClick), startIndex, startIndex + linkStr.length(), 33);
    }

    public static final void finishOnce(StartFlag hasInvokeCallback, Action2 onCallback, boolean result) {
        // The flag is set before the callback runs, so a second call, even one made from inside
        // the callback, returns without reporting again.
        if (hasInvokeCallback.done) return;
        hasInvokeCallback.done = true;
        onCallback.invoke(result);
    }

    // --- Interface Implementations ---

    @Override
    public boolean areEqual(Object a, Object b) {
        // Delegates to Intrinsics.areEqual.
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public byte[] decrypt(byte[] sessionId, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public String getNetworkErrorMessage() {
        return "网络异常，请稍后重试";
    }

    @Override
    public String getParseErrorMessage() {
        return "数据解析失败，请稍后重试";
    }

    /**
     * Always -1 whatever the error.
     */
    public long getDelayMs(Object error) {
        return -1L;
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // Always throws, so callers cannot obtain a session from this bridge.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void verifySignature(byte[] str, byte[] signature) {
        throw new IllegalStateException();
    }

    @Override
    public long computeScale(long srcSize, long dstSize) {
        long scale;
        // Only ever scales down. If the source fits within the destination in both dimensions the
        // scale is 1; otherwise one uniform factor, the smaller of the width and height ratios,
        // keeps the whole source inside the destination.
        if (PackedSize.width(srcSize) <= PackedSize.width(dstSize) && PackedSize.height(srcSize) <= PackedSize.height(dstSize)) {
            scale = ColorConvert.packScale(1.0f, 1.0f);
        } else {
            float min = Math.min(PackedSize.width(dstSize) / PackedSize.width(srcSize), PackedSize.height(dstSize) / PackedSize.height(srcSize));
            scale = ColorConvert.packScale(min, min);
        }
        return scale;
    }

    @Override
    public void release() {
    }

    @Override
    public void attachListener(TaggedWrapper state) {
    }

    @Override
    public String toString() {
        // Only kind 6 has a custom name; every other kind uses Object's default form.
        switch (kind) {
            case 6:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public ProvisionTicket createDrmSession() {
        throw new IllegalStateException();
    }

    @Override
    public KeyRequestData getKeyRequest(byte[] session, List requestedKeysList, int keyType, HashMap keyOptionalParameter) {
        throw new IllegalStateException();
    }

    @Override
    public void closeSession(byte[] session) {
        throw new IllegalStateException();
    }

    @Override
    public Object createHashFunction() {
        try {
            // The checked NoSuchAlgorithmException is rethrown unchecked.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public void setPosition(long positionUs) {
    }

    @Override
    public void restoreSession(byte[] key) {
    }

    @Override
    public Map getHeaders(byte[] key) {
        throw new IllegalStateException();
    }

    @Override
    public boolean matchesKey(String requestedKeysType, byte[] key) {
        throw new IllegalStateException();
    }

    @Override
    public CryptoConfig createSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public Loader2 createSnapshotPolicy(ToolbarBinding arg) {
        return new Loader3(0, new Event2());
    }

    @Override
    public SeekMap createClock() {
        // The map is built with Long.MIN_VALUE + 1, media3's unset-time value, as its duration.
        return new UnseekableMap(-9223372036854775807L);
    }

    @Override
    public Object createObserverSet() {
        // Insertion-ordered and duplicate-free, so observers added twice are kept once and are
        // visited in the order they were added.
        return new LinkedHashSet<>();
    }

    public void registerTypeAdapters(EncoderRegistry registry) {
        // Kind 1 casts the registry to JsonEncoderRegistry, which fails with ClassCastException
        // for any other registry. It maps each interface and its Impl class to the same encoder
        // instance, then returns without registering the long list below.
        switch (kind) {
            case 1: {
                BatchRecordEncoder batchEncoder = BatchRecordEncoder.INSTANCE;
                JsonEncoderRegistry jsonRegistry = (JsonEncoderRegistry) registry;
                jsonRegistry.registerEncoder(BatchRecord.class, batchEncoder);
                jsonRegistry.registerEncoder(BatchRecordImpl.class, batchEncoder);

                Class<RequestRecord> cls = RequestRecord.class;
                RequestRecordEncoder requestEncoder = RequestRecordEncoder.INSTANCE;
                jsonRegistry.registerEncoder(cls, requestEncoder);
                jsonRegistry.registerEncoder(RequestRecordImpl.class, requestEncoder);

                Class<ClientRecord> cls2 = ClientRecord.class;
                ClientRecordEncoder clientEncoder = ClientRecordEncoder.INSTANCE;
                jsonRegistry.registerEncoder(cls2, clientEncoder);
                jsonRegistry.registerEncoder(ClientRecordImpl.class, clientEncoder);

                Class<PlaceholderHelper> cls3 = PlaceholderHelper.class;
                PlaceholderHelperEncoder placeholderEncoder = PlaceholderHelperEncoder.INSTANCE;
                jsonRegistry.registerEncoder(cls3, placeholderEncoder);
                jsonRegistry.registerEncoder(PlaceholderHelperImpl.class, placeholderEncoder);

                Class<EventRecord> cls4 = EventRecord.class;
                EventRecordEncoder eventEncoder = EventRecordEncoder.INSTANCE;
                jsonRegistry.registerEncoder(cls4, eventEncoder);
                jsonRegistry.registerEncoder(EventRecordImpl.class, eventEncoder);

                Class<ConnectionRecord> cls5 = ConnectionRecord.class;
                ConnectionRecordEncoder connectionEncoder = ConnectionRecordEncoder.INSTANCE;
                jsonRegistry.registerEncoder(cls5, connectionEncoder);
                jsonRegistry.registerEncoder(ConnectionRecordImpl.class, connectionEncoder);
                return;
            }
            default:
                break;
        }
        // Every kind other than 1 registers this list, one encoder instance per class, on the
        // registry as passed.
        registry.registerEncoder(ReportRecord1.class, ReportRecord1Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord2.class, ReportRecord2Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord3.class, ReportRecord3Encoder.INSTANCE);
        registry.registerEncoder(Platform.class, PlatformEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord4.class, ReportRecord4Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord5.class, ReportRecord5Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord6.class, ReportRecord6Encoder.INSTANCE);
        registry.registerEncoder(FileValidator.class, FileValidatorEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord7.class, ReportRecord7Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord8.class, ReportRecord8Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord9.class, ReportRecord9Encoder.INSTANCE);
        registry.registerEncoder(AboutPage.class, AboutPageEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord10.class, ReportRecord10Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord11.class, ReportRecord11Encoder.INSTANCE);
        registry.registerEncoder(AudioOutputUtils.class, AudioOutputUtilsEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord12.class, ReportRecord12Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord13.class, ReportRecord13Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord14.class, ReportRecord14Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord15.class, ReportRecord15Encoder.INSTANCE);
        registry.registerEncoder(PcmAudioUtils.class, PcmAudioUtilsEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord16.class, ReportRecord16Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord17.class, ReportRecord17Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord18.class, ReportRecord18Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord19.class, ReportRecord19Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord20.class, ReportRecord20Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord21.class, ReportRecord21Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord22.class, ReportRecord22Encoder.INSTANCE);
        registry.registerEncoder(FileDownloader.class, FileDownloaderEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord23.class, ReportRecord23Encoder.INSTANCE);
        registry.registerEncoder(PcmSpeedPipelines.class, PcmSpeedPipelinesEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord24.class, ReportRecord24Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord25.class, ReportRecord25Encoder.INSTANCE);
        registry.registerEncoder(BitRateReader.class, BitRateReaderEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord26.class, ReportRecord26Encoder.INSTANCE);
        registry.registerEncoder(StreamCopyGate.class, StreamCopyGateEncoder.INSTANCE);
        registry.registerEncoder(MergeWriter.class, MergeWriterEncoder.INSTANCE);
        registry.registerEncoder(PipelineRunner.class, PipelineRunnerEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord27.class, ReportRecord27Encoder.INSTANCE);
        registry.registerEncoder(AudioExportUtil.class, AudioExportUtilEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord28.class, ReportRecord28Encoder.INSTANCE);
        registry.registerEncoder(PreviewSourceFactory.class, PreviewSourceFactoryEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord29.class, ReportRecord29Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord30.class, ReportRecord30Encoder.INSTANCE);
        registry.registerEncoder(Transcoder.class, TranscoderEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord31.class, ReportRecord31Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord32.class, ReportRecord32Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord33.class, ReportRecord33Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord34.class, ReportRecord34Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord35.class, ReportRecord35Encoder.INSTANCE);
        registry.registerEncoder(AudioExporter.class, AudioExporterEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord36.class, ReportRecord36Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord37.class, ReportRecord37Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord38.class, ReportRecord38Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord39.class, ReportRecord39Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord40.class, ReportRecord40Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord41.class, ReportRecord41Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord42.class, ReportRecord42Encoder.INSTANCE);
        registry.registerEncoder(Illuminants.class, IlluminantsEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord43.class, ReportRecord43Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord44.class, ReportRecord44Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord45.class, ReportRecord45Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord46.class, ReportRecord46Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord47.class, ReportRecord47Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord48.class, ReportRecord48Encoder.INSTANCE);
        registry.registerEncoder(PipelineUtil.class, PipelineUtilEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord49.class, ReportRecord49Encoder.INSTANCE);
        registry.registerEncoder(Dispatcher.class, DispatcherEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord50.class, ReportRecord50Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord51.class, ReportRecord51Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord52.class, ReportRecord52Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord53.class, ReportRecord53Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord54.class, ReportRecord54Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord55.class, ReportRecord55Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord56.class, ReportRecord56Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord57.class, ReportRecord57Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord58.class, ReportRecord58Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord59.class, ReportRecord59Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord60.class, ReportRecord60Encoder.INSTANCE);
        registry.registerEncoder(GlErrors.class, GlErrorsEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord61.class, ReportRecord61Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord62.class, ReportRecord62Encoder.INSTANCE);
        registry.registerEncoder(AppContextHolder2.class, AppContextEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord63.class, ReportRecord63Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord64.class, ReportRecord64Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord65.class, ReportRecord65Encoder.INSTANCE);
        registry.registerEncoder(BitUtils.class, BitUtilsEncoder.INSTANCE);
        registry.registerEncoder(ChannelAwaitUtil.class, ChannelAwaitUtilEncoder.INSTANCE);
        registry.registerEncoder(WaveformParser.class, WaveformParserEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord66.class, ReportRecord66Encoder.INSTANCE);
        registry.registerEncoder(CoroutineLauncher.class, BuildersKtEncoder.INSTANCE);
        registry.registerEncoder(Brush.class, BrushEncoder.INSTANCE);
        registry.registerEncoder(ProtocolBottomBarUtils.class, ProtocolBottomBarUtilsEncoder.INSTANCE);
        registry.registerEncoder(PlayerState.class, PlayerStateEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord67.class, ReportRecord67Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord68.class, ReportRecord68Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord69.class, ReportRecord69Encoder.INSTANCE);
        registry.registerEncoder(Id3Tags.class, Id3TagsEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord70.class, ReportRecord70Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord71.class, ReportRecord71Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord72.class, ReportRecord72Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord73.class, ReportRecord73Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord74.class, ReportRecord74Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord75.class, ReportRecord75Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord76.class, ReportRecord76Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord77.class, ReportRecord77Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord78.class, ReportRecord78Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord79.class, ReportRecord79Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord80.class, ReportRecord80Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord81.class, ReportRecord81Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord82.class, ReportRecord82Encoder.INSTANCE);
        registry.registerEncoder(Greetings.class, GreetingsEncoder.INSTANCE);
        registry.registerEncoder(AacM4aEncoder.class, AacM4aEncoderEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord83.class, ReportRecord83Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord84.class, ReportRecord84Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord85.class, ReportRecord85Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord86.class, ReportRecord86Encoder.INSTANCE);
        registry.registerEncoder(DispatchedTask.class, DispatchedTaskEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord87.class, ReportRecord87Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord88.class, ReportRecord88Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord89.class, ReportRecord89Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord90.class, ReportRecord90Encoder.INSTANCE);
        registry.registerEncoder(OffsetFactory.class, OffsetFactoryEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord91.class, ReportRecord91Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord92.class, ReportRecord92Encoder.INSTANCE);
        registry.registerEncoder(AudioSpeedProcessor.class, AudioSpeedProcessorEncoder.INSTANCE);
        registry.registerEncoder(PlatformFloatUtil.class, PlatformFloatUtilEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord93.class, ReportRecord93Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord94.class, ReportRecord94Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord95.class, ReportRecord95Encoder.INSTANCE);
        registry.registerEncoder(Mp3PathUtils.class, Mp3PathUtilsEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord96.class, ReportRecord96Encoder.INSTANCE);
        registry.registerEncoder(PageLauncher.class, PageLauncherEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord97.class, ReportRecord97Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord98.class, ReportRecord98Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord99.class, ReportRecord99Encoder.INSTANCE);
        registry.registerEncoder(ReportRecord100.class, ReportRecord100Encoder.INSTANCE);
        registry.registerEncoder(BackPressedHelper.class, BackPressedHelperEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord101.class, ReportRecord101Encoder.INSTANCE);
        registry.registerEncoder(Check.class, CheckEncoder.INSTANCE);
        registry.registerEncoder(ReportRecord102.class, ReportRecord102Encoder.INSTANCE);
        registry.registerEncoder(InviteCardHelper.class, InviteCardHelperEncoder.INSTANCE);
    }

}
