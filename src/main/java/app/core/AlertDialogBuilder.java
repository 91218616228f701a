/*
 * Holds the settings of a confirm/cancel alert dialog as a Gson-mapped object, each field bound to
 * the JSON key of the same name. The constructor fills the title, confirm and cancel text from
 * string resources and turns on cancelable, showCancel and showConfirm, which leaves
 * canceledOnTouchOutside false. The ...Text methods and setCancelOnTouchOutside only delegate to
 * the plain getters and setters, so both naming styles read and write the same fields.
 */
package app.core;

import com.ab.main.app.CxwkApplication;
import com.google.gson.annotations.SerializedName;

public final class AlertDialogBuilder {
    @SerializedName("cancel")
    private String cancel;
    @SerializedName("cancelable")
    private boolean cancelable;
    @SerializedName("canceledOnTouchOutside")
    private boolean canceledOnTouchOutside;
    @SerializedName("confirm")
    private String confirm;
    @SerializedName("showCancel")
    private boolean showCancel;
    @SerializedName("showConfirm")
    private boolean showConfirm;
    @SerializedName("title")
    private String title;

    /**
     * Because a no-argument constructor exists, Gson runs it before it reads JSON, so keys missing
     * from the JSON keep these defaults.
     */
    public AlertDialogBuilder() {
        int i = StringRes.str_tip;
        CxwkApplication cxwkApplication = CxwkApplication.instance;
        this.title = AppStrings.getString(i, "getString(...)");
        this.confirm = AppStrings.getString(StringRes.str_confirm, "getString(...)");
        this.cancel = AppStrings.getString(StringRes.str_cancel, "getString(...)");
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
     * Each String setter rejects null through checkNotNullParameter, so no value passed through a
     * setter is null.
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

    public final String getConfirmText() {
        return getConfirm();
    }

    public final String getCancelText() {
        return getCancel();
    }

    /**
     * Passes straight to setConfirm, so a null text fails the same non-null check.
     */
    public final void setConfirmText(String text) {
        setConfirm(text);
    }

    public final void setCancelText(String text) {
        setCancel(text);
    }

    public final void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
