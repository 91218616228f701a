/*
 * Bundles references to one screen's layouts, text views, images and swipe-refresh layout so they
 * can be passed around as a single object. Every field is final and set once in the constructor,
 * so the holder never points at different views after construction. No argument is checked for
 * null. A missing view is stored as null and only fails when a caller uses that field.
 */
package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LayoutHolder {
    public final LinearLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView badgeView;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView leftText;
    public final LinearLayout centerLayout;
    public final LinearLayout centerInner;
    public final TextView centerText;
    public final LinearLayout bottomLayout;
    public final LinearLayout bottomInner;
    public final TextView bottomText;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout listLayout;
    public final TextView emptyText;
    public final RelativeLayout overlayLayout;
    public final LinearLayout actionLayout;
    public final TextView actionText;
    public final LinearLayout actionContainer;
    public final ImageView actionIcon;
    public final TextView actionLabel;
    public final ImageView closeIcon;

    /**
     * Many adjacent parameters share a type, such as LinearLayout and TextView. Swapped arguments
     * therefore compile without error but attach the wrong view to a field, so call sites must
     * follow this exact order.
     */
    public LayoutHolder(LinearLayout containerLayoutId, LinearLayout root, RelativeLayout content, TextView title, TextView subtitle, ImageView icon, TextView badge, LinearLayout header, LinearLayout footer, TextView footerText, LinearLayout left, LinearLayout right, TextView leftText, LinearLayout center, LinearLayout centerInner, TextView centerText, LinearLayout bottom, LinearLayout bottomInner, TextView bottomText, SwipeRefreshLayout refresh, LinearLayout list, TextView empty, RelativeLayout overlay, LinearLayout action, TextView actionText, LinearLayout actionContainer, ImageView actionIcon, TextView actionLabel, ImageView close) {
        this.rootLayout = root;
        this.contentLayout = content;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.iconView = icon;
        this.badgeView = badge;
        this.headerLayout = header;
        this.footerLayout = footer;
        this.footerText = footerText;
        this.leftLayout = left;
        this.rightLayout = right;
        this.leftText = leftText;
        this.centerLayout = center;
        this.centerInner = centerInner;
        this.centerText = centerText;
        this.bottomLayout = bottom;
        this.bottomInner = bottomInner;
        this.bottomText = bottomText;
        this.refreshLayout = refresh;
        this.listLayout = list;
        this.emptyText = empty;
        this.overlayLayout = overlay;
        this.actionLayout = action;
        this.actionText = actionText;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.closeIcon = close;
    }
}
