/*
 * Single click listener whose kind picks both the type the host is cast to and the action run on
 * click. The actions include toggling an audio preview, forwarding adapter positions to holder
 * listeners, opening web pages, clearing or masking text fields, dismissing dialogs and popups,
 * and showing confirmation dialogs. Most branches return early when a needed field is null or
 * empty, so the click does nothing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.vo.WSResultIncomeInfoVo;
import com.ab.main.ui.module.account.activity.InviteHistoryActivity;
import com.ab.main.ui.module.account.activity.InviteIncomeActivity;
import com.ab.main.ui.module.audio.activity.AudioHzSetPreActivity;
import com.ab.main.ui.module.set.activity.SelfInfoDataActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class ClickHandler implements View.OnClickListener {

    /** Selects the host type and the click action performed on it. */
    public final int kind;
    public final Object host;

    /**
     * kind must match the host's actual type; a mismatch shows up only as a ClassCastException
     * when the view is clicked.
     */
    public ClickHandler(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioPreviewController controller = (AudioPreviewController) this.host;
                ExecRunnable progressTask = controller.progressTask;
                // Preview toggles only once the player is prepared, a path is set and the duration
                // is positive; otherwise the click is ignored.
                if (!controller.prepared || StringUtils.isEmpty(controller.audioPath) || controller.durationMs <= 0) return;
                MediaPlayer player = controller.mediaPlayer;
                if (player == null) return;

                if (controller.playing) {
                    controller.stopPreview();
                } else {
                    try {
                        // The player is configured and its playback parameters applied before
                        // start, so playback begins with those settings.
                        controller.configurePlayer(player);

                        controller.applyPlaybackParams(player);
                        player.start();
                        controller.playing = true;

                        if (controller.editSession != null) {
                            PreviewMode previewMode = PreviewModeHolder.instance;
                            previewMode = PreviewMode.EDIT_PREVIEW;
                            PreviewModeHolder.setMode(previewMode);
                        }
                        Handler handler = controller.handler;
                        // Removing before posting keeps a single progress loop running even after
                        // repeated toggles.
                        handler.removeCallbacks(progressTask);
                        handler.post(progressTask);
                        controller.setPlayingState(true);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        String message2 = "togglePreview failed error=" + message;
                        Logger3.w(controller.tag + ": " + message2);
                        controller.stopPreview();
                    }
                }
                return;
            }
            case 1: {
                int ZERO_INDEX = AudioHzSetPreActivity.ZERO_INDEX;
                ArrayList<String> perm = (ArrayList) StoragePermission.permissions;
                AudioHzSetPreActivity activity = (AudioHzSetPreActivity) this.host;
                StoragePermission.requestPermission(activity, new AdapterCallback(3, activity));
                return;
            }
            case 2: {
                ClickableViewHolder holder = (ClickableViewHolder) this.host;
                Action2 listener = holder.listener;
                if (listener == null) return;
                ClickEvent clickEvent = new ClickEvent();
                // Reports the binding-adapter position, which is RecyclerView.NO_POSITION (-1)
                // when the holder is not bound; this branch also passes the clicked view, unlike
                // kind 6.
                clickEvent.position = holder.getBindingAdapterPosition();
                Intrinsics.checkNotNullParameter(view, "<set-?>");
                clickEvent.clickView = view;
                listener.invoke(clickEvent);
                return;
            }
            case 3: {
                BaseActivity activity = (BaseActivity) this.host;
                String s = activity.guideUrl;
                // With no guide URL on the activity, the URL is looked up in UrlCache by the
                // activity's guide key.
                if (s == null) {
                    ConcurrentHashMap<Long, String> map = (ConcurrentHashMap) UrlCache.cache;
                    s = UrlCache.lookup(activity.guideKey);
                }
                String trim = "";
                if (s != null) trim = StringUtils.trim(s).toString();
                if (!StringUtils.isEmpty(trim)) {
                    String lower = trim.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                    if (StringMatchers.startsWith(lower, "http://", false) || StringMatchers.startsWith(lower, "https://", false)) {
                        int strUserGuide = StringIds.str_user_guide;
                        CxwkApplication application = CxwkApplication.instance;
                        String string = PathUtils.getString(strUserGuide, "getString(...)");
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("KEY_TITLE", string);
                        intent.putExtra("KEY_URL", trim);
                        intent.putExtra("SHOW_COPY_TYPE", false);
                        activity.startActivity(intent);
                        return;
                    }
                }
                return;
            }
            case 4: {
                ClearTextEndIconDelegate helper = (ClearTextEndIconDelegate) this.host;
                EditText edittext = helper.editText;
                if (edittext == null) return;
                Editable editable = edittext.getText();
                if (editable != null) editable.clear();

                // The end icon is refreshed after clearing so it reflects the now-empty text.
                helper.updateIconState();
                return;
            }
            case 5: {
                int oper_type = WebViewActivity.DEFAULT_OPER_TYPE;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                int strTip = StringIds.str_tip;
                CxwkApplication application = CxwkApplication.instance;
                String string = PathUtils.getString(strTip, "getString(...)");
                String url = ((DownloadTask) this.host).getUrl();

                WebViewLauncher.openWebView(context, string, url, false);
                return;
            }
            case 6: {
                ClickableViewHolder holder = (ClickableViewHolder) this.host;
                Action2 listener = holder.listener;
                if (listener != null) {
                    ClickEvent clickEvent = new ClickEvent();
                    // Reports the absolute adapter position and, unlike kind 2, leaves clickView
                    // unset.
                    clickEvent.position = holder.getAbsoluteAdapterPosition();
                    listener.invoke(clickEvent);
                }
                return;
            }
            case 7: {
                ToolbarBinding tb = (ToolbarBinding) this.host;
                AlertDialog dialog = (AlertDialog) tb.alertDialog;
                // The dialog is a late-initialised property and throws if it was never assigned.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    return;
                }
                // A RuntimeException while dismissing is logged instead of crashing the click.
                try {
                    if (dialog.isShowing()) dialog.dismiss();
                } catch (RuntimeException e) {
                    PathUtils.logError("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
                }
                return;
            }
            case 8:
                ((ClickAction) this.host).perform();
                return;
            case 9: {
                InviteHistoryActivity activity2 = (InviteHistoryActivity) this.host;
                WSResultIncomeInfoVo summary = activity2.incomeInfo;
                // The income page opens only when enabled income is strictly above zero; a missing
                // summary or zero income shows a toast instead.
                if (summary != null && summary.getEnableIncome().compareTo(new BigDecimal("0")) > 0) {
                    activity2.startActivity(new Intent((Context) activity2, InviteIncomeActivity.class));
                    return;
                }
                String string2 = activity2.getString(StringIds.str_not_get_income);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Logger3.toast(string2);
                return;
            }
            case 10:
                ((UnsupportedAction) this.host).raise();
                throw null;
            case 11: {
                PasswordToggleHelper toggle = (PasswordToggleHelper) this.host;
                TextView tv = toggle.textView;
                if (tv == null) return;
                // The cursor position is read before the transformation changes and set back
                // afterwards.
                int selectionEnd = tv.getSelectionEnd();

                TextView tv2 = toggle.textView;
                // Text shown masked becomes plain, and anything else becomes masked.
                if (tv2 != null && tv2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    toggle.textView.setTransformationMethod(null);
                } else {
                    toggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) toggle.textView.setSelection(selectionEnd);

                toggle.refreshState();
                return;
            }
            case 12:
                ((TabPopupController) this.host).dismissPopup();
                return;
            case 13: {
                int INITIAL_VALUE = SelfInfoDataActivity.STABILITY;
                AlertDialogBuilder builder = new AlertDialogBuilder();
                int strRecordResume = StringIds.str_record_resume;
                CxwkApplication application = CxwkApplication.instance;
                String string3 = AppContextHolder2.get().getString(strRecordResume);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                builder.setTitle(string3);

                String deleteTip = PathUtils.getString(StringIds.str_delete_info_tip, "getString(...)");
                SelfInfoDataActivity activity3 = (SelfInfoDataActivity) this.host;
                // Shows a confirmation dialog titled with the record-resume string, using the
                // delete tip as its message.
                AudioClipper.showCommonDialog(activity3, deleteTip, builder, new AdapterCallback(21, activity3));
                return;
            }
            default: {
                FullscreenHolder holder = (FullscreenHolder) this.host;
                // Ignored while the holder is busy; only non-empty text is submitted.
                if (holder.busy) return;
                if (holder.text.length() > 0) holder.submit(holder.text);
                return;
            }
        }
    }
}
