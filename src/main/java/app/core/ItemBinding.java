/*
 * Stores one screen's views in generically named final fields, so a single type can serve two
 * layouts. The constructor used decides what each slot means. On the file selector, bodyLayout
 * holds the source row and footerRow the toolbar. On the password screen, bodyLayout holds the
 * confirmation field and footerRow the password field. Code that reads a slot must know which
 * constructor built the instance.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding shared by two screens: the file selector and the set-login-password screen. Each screen has its own
 * constructor, which fills the common slots with that screen's views (see the constructors for which view goes
 * where); slots a screen does not have stay null.
 */
public final class ItemBinding {
    public final LinearLayout root;
    public final View bodyLayout;
    public final View nameTv;
    public final View iconIv;
    public final View labelTv;
    public final View valueTv;
    public final View headerRow;
    public final View footerRow;
    public final View checkBox;
    /** A View on the file selector (popup background), a {@link ToolbarBinding} on the password screen. */
    public final Object listView;
    /**
     * Holds the RecyclerView on the file selector, but on the password screen it holds the user id
     * TextView, the same view as mobileV.
     */
    public final View recyclerView;
    /** Password screen only: the shown user id, copied by the copy button. */
    public final TextView mobileV;
    /** Password screen only: the new password field. */
    public final AppCompatEditText contentLayout;
    /** Password screen only: the password confirmation field. */
    public final AppCompatEditText confirmPasswordEt;

    /** File selector (activity_file_selector). */
    public ItemBinding(LinearLayout root, LinearLayout chooseSourceLL, TextView chooseTabTv, ImageView closeIv,
                       TextView completeTv, TextView emptyTipTv, LinearLayout loadingTipLL, ImageView moreIv,
                       View popupBg, RecyclerView recyclerView, LinearLayout toolbar) {
        this.root = root;
        this.bodyLayout = chooseSourceLL;
        this.nameTv = chooseTabTv;
        this.iconIv = closeIv;
        this.labelTv = completeTv;
        this.valueTv = emptyTipTv;
        this.headerRow = loadingTipLL;
        // On this screen, checkBox holds the more icon, not a check box.
        this.checkBox = moreIv;
        this.listView = popupBg;
        this.recyclerView = recyclerView;
        this.footerRow = toolbar;
        // The password-only fields are null on the file selector.
        this.mobileV = null;
        this.contentLayout = null;
        this.confirmPasswordEt = null;
    }

    /** Set-login-password screen (activity_set_login_password). */
    public ItemBinding(LinearLayout root, AppCompatEditText confirmPasswordEt, TextView copyUserIdTv,
                       AppCompatEditText mobileEt, TextView mobileReadonlyTipTv, AppCompatEditText passwordEt,
                       TextView passwordLabelTv, TextView saveTv, CheckBox showPasswordCb,
                       ToolbarBinding titleBarLayout, TextView userIdTv) {
        this.root = root;
        // The confirmation field fills both bodyLayout and confirmPasswordEt, and the password
        // field fills both footerRow and contentLayout, so either name reaches the same view.
        this.bodyLayout = confirmPasswordEt;
        this.confirmPasswordEt = confirmPasswordEt;
        this.nameTv = copyUserIdTv;
        this.headerRow = mobileEt;
        this.labelTv = mobileReadonlyTipTv;
        this.footerRow = passwordEt;
        this.contentLayout = passwordEt;
        this.valueTv = passwordLabelTv;
        // On this screen, iconIv holds the save text button.
        this.iconIv = saveTv;
        this.checkBox = showPasswordCb;
        this.listView = titleBarLayout;
        this.recyclerView = userIdTv;
        this.mobileV = userIdTv;
    }
}
