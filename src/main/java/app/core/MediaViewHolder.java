/*
 * bind stores the item's URL, sets it as the content description for accessibility, and hands the
 * item to the export row for display. The click listener reads url at click time, so a tap before
 * the first bind, or with no listener, does nothing.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.ab.main.ui.module.export.web.adapter.OfficeMp3ItemViewHolder;

/**
 * Row of a media item found on a web page: shown and downloaded by the export row
 * ({@link OfficeMp3ItemViewHolder}) on the same item view; a click on the row reports its URL to the listener.
 */
public final class MediaViewHolder extends ClickableViewHolder {
    public final HtmlContentExportActivity activity;
    public final OfficeMp3ItemViewHolder row;
    public String url;

    public MediaViewHolder(HtmlContentExportActivity activity, View itemView, Action2 callback) {
        super(itemView);
        this.activity = activity;
        this.listener = callback;
        this.row = new OfficeMp3ItemViewHolder(activity, itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null && url != null) {
                listener.invoke(url);
            }
        });
    }

    @Override
    public void bind(Object item) {
        // The item must be an HtmlFindContentVo; any other type throws ClassCastException.
        com.ab.main.base.vo.HtmlFindContentVo vo = (com.ab.main.base.vo.HtmlFindContentVo) item;
        url = vo.getUrl();
        itemView.setContentDescription(url);
        row.bindViewHolder(vo);
    }
}
