package app.core;

import com.ab.main.app.CxwkApplication;

/**
 * Dialog settings keyed for serialization. The title and button texts come from string resources,
 * cancelling is on and both buttons are shown.
 */
public final class AlertDialogBuilder {
    @SerializedKey("cancel")
    private String cancel;
    @SerializedKey("cancelable")
    private boolean cancelable;
    @SerializedKey("canceledOnTouchOutside")
    private boolean canceledOnTouchOutside;
    @SerializedKey("confirm")
    private String confirm;
    @SerializedKey("showCancel")
    private boolean showCancel;
    @SerializedKey("showConfirm")
    private boolean showConfirm;
    @SerializedKey("title")
    private String title;

    public AlertDialogBuilder() {
        int i = StringRes.str_tip;
        CxwkApplication cxwkApplication = CxwkApplication.instance;
        this.title = AppStrings.getString(i, "getString(...)");
        this.confirm = AppStrings.getString(StringRes.str_confirm, "getString(...)");
        this.cancel = AppStrings.getString(StringRes.str_cancel, "getString(...)");
        // canceledOnTouchOutside is never set here, so it stays false until
        // setCanceledOnTouchOutside is called.
        this.cancelable = true;
        this.showCancel = true;
        this.showConfirm = true;
    }

    public final String getCancel() {
        return this.cancel;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final boolean isCanceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }

    public final String getConfirm() {
        return this.confirm;
    }

    public final boolean isShowCancel() {
        return this.showCancel;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The text setters throw on null rather than storing it, so a null string can only come from
     * the constructor.
     */
    public final void setCancel(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cancel = str;
    }

    public final void setCancelable(boolean z) {
        this.cancelable = z;
    }

    public final void setCanceledOnTouchOutside(boolean z) {
        this.canceledOnTouchOutside = z;
    }

    public final void setConfirm(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.confirm = str;
    }

    public final void setShowCancel(boolean z) {
        this.showCancel = z;
    }

    public final void setShowConfirm(boolean z) {
        this.showConfirm = z;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
