/*
 * Receives the quota response as an Object and writes the Mine tab's title and subtitle only when
 * every check passes; otherwise the views are left as they are.
 */
package app.core;

/** Shows the export quota the server returned on the Mine tab, unless a newer request was made since. */
public final class ExportQuotaCallback implements Action2 {
    public final int seq;
    public final MineFragment fragment;

    public ExportQuotaCallback(int seq, MineFragment fragment) {
        this.seq = seq;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        MineFragment f = fragment;
        // A seq other than requestSeq means a later request replaced this one. A null binding or a
        // detached fragment means there is no view to fill.
        if (seq == f.requestSeq && f.binding != null && f.isAdded() && value instanceof ExportQuota) {
            ExportQuota quota = (ExportQuota) value;
            // Example: a balance of 3 without VIP shows the remain text, a space, then 3.
            f.binding.titleView.setText(quota.isUnlimited() ? f.getString(StringIds.str_export_quota_mine_vip)
                    : f.getString(StringIds.str_export_quota_mine_remain) + " " + quota.getBalance());
            f.binding.subtitleView.setText(f.getString(StringIds.str_export_quota_dual_sub));
        }
        return kotlin.Unit.INSTANCE;
    }
}
