/*
 * Builds and shows an overlay window when run. It first runs ResultProvider(19) to clear a guide
 * that is already showing. It then adds a vertical layout of four texts and a confirm text through
 * the WindowManager. Finally it stores the view, the manager and a dismiss callback in
 * OverlayGuide's static fields, where the later removal finds them. Run it on a thread with a
 * looper, normally the main thread, and only with overlay permission, because adding a
 * TYPE_APPLICATION_OVERLAY window needs both.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The OCR page guide shown over other apps when automatic transcription stops for {@code reason}: the title, three
 * steps and a confirm button. Confirming removes it (ResultProvider case 19, which then runs the stored callback:
 * {@code onDismiss}) after {@code onConfirm}.
 */
public final class OcrPageGuideOverlay implements Runnable {
    private final Context context;
    private final TranscribeReason reason;
    private final Action2<Object, Object> onConfirm;
    private final Action2<Object, Object> onDismiss;

    public OcrPageGuideOverlay(Context context, TranscribeReason reason, Action2<Object, Object> onConfirm, Action2<Object, Object> onDismiss) {
        this.context = context;
        this.reason = reason;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public void run() {
        // Clearing first keeps a second run from stacking a new window over an old one that would
        // lose its OverlayGuide references.
        new ResultProvider(19).invoke();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Padding is in raw pixels, so the margin looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        // The title and then the three steps are added top to bottom in this order.
        for (int textId : new int[]{StringIds.str_ocr_guide_title, StringIds.str_ocr_guide_step_1, StringIds.str_ocr_guide_step_2, StringIds.str_ocr_guide_step_3}) {
            TextView text = new TextView(context);
            text.setTextColor(Color.BLACK);
            // setText with an int reads it as a string resource id.
            text.setText(textId);
            layout.addView(text);
        }
        TextView confirm = new TextView(context);
        confirm.setText(StringIds.str_ocr_guide_confirm);
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(v -> {
            Logger3.log("OcrPageGuideOverlay 确认 reason=" + reason);
            // onConfirm runs while the overlay is still attached; the removal that follows also
            // triggers the stored dismiss callback.
            onConfirm.invoke(reason);
            new ResultProvider(19).invoke();
        });
        layout.addView(confirm);
        // The window spans the width, wraps its height and sets no flags. TRANSLUCENT lets the
        // screen behind show through any transparent parts.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(layout, params);
        // Later removal reads the window back from these statics, so each run replaces the
        // previous run's references.
        OverlayGuide.view = layout;
        OverlayGuide.manager = windowManager;
        OverlayGuide.callback = new CancelSignal() {
            @Override
            public Object provide() {
                // Hands onDismiss the same reason the overlay was built with; its return value
                // becomes provide()'s result.
                return onDismiss.invoke(reason);
            }
        };
    }
}
