/*
 * Plain holder whose constructor assigns nothing, so each view field stays null until the quota
 * screen sets it and must not be read before that.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the export quota screen, filled in by the screen once every view was found. */
public final class ExportQuotaBinding {
    public TextView adHeadlineTv;
    public TextView balanceUnitTv;
    public TextView balanceValueTv;
    public TextView buyVipBtn;
    public TextView freeShareBtn;
    public LinearLayout inviteBtn;
    public TextView promoContentBtn;
    public TextView promoReviewBtn;
    public TextView statusHintTv;
    public TextView statusTitleTv;
    public ToolbarBinding toolbarLayout;
    public TextView watchAdBtn;

    public ExportQuotaBinding(int kind) {
    }
}
