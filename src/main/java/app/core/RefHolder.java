/*
 * Which fields are filled depends on the constructor. The Object constructor puts the same object
 * in ref and value. The int constructor fills value or service and leaves ref null. The empty
 * constructor sets nothing. onGranted acts only when ref is the migration activity, so a holder
 * built from an int never reacts to a grant.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * A holder: value and ref hold the given object. Kind 0 holds the default muxer factory, kind 10
 * the download service connection; of(View) binds a section header's title. Holding the device
 * migration screen, it also answers that screen's camera permission request.
 */
public final class RefHolder implements OnPermissionCallback {
    public Object value;
    public Object ref;
    public Object service;
    public Object titleTv;

    public RefHolder() {
    }

    public RefHolder(Object ref) {
        this.ref = ref;
        this.value = ref;
    }

    /**
     * Any kind other than 0 or 10 leaves every field null.
     */
    public RefHolder(int kind) {
        if (kind == 0) {
            this.value = new MediaMuxerFactory();
        } else if (kind == 10) {
            this.service = new FileDownloadServiceConnection();
        }
    }

    public static RefHolder of(View header) {
        View title = ViewFinder.findChildViewById(header, ViewIds.sectionTitleTv);
        // A null result means the header has no such child; the message names the missing id's
        // resource name.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(ViewIds.sectionTitleTv)));
        }
        RefHolder holder = new RefHolder(header);
        holder.titleTv = title;
        return holder;
    }

    /** Camera granted: the migration screen resets its scanner. */
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // all is false when only some permissions were granted, and then nothing happens.
        if (all && ref instanceof DeviceMigrateReceiveActivity) {
            DeviceMigrateReceiveActivity activity = (DeviceMigrateReceiveActivity) ref;
            // runOnUiThread runs the action at once if already on the UI thread and otherwise
            // posts it there.
            activity.runOnUiThread(() -> new ReceiveActivityInit(activity, 1).invoke());
        }
    }
}
