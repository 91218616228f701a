package app.core;

import android.view.View;

import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;

/** Row of a media URL found on a web page; a click on the row reports its URL to the listener. */
public final class MediaViewHolder extends ClickableViewHolder {
    public final HtmlContentExportActivity activity;
    public String url;

    public MediaViewHolder(HtmlContentExportActivity activity, View itemView, Action2 callback) {
        super(itemView);
        this.activity = activity;
        this.listener = callback;
        itemView.setOnClickListener(v -> {
            if (listener != null && url != null) {
                listener.invoke(url);
            }
        });
    }

    @Override
    public void bind(Object item) {
        url = (String) item;
        itemView.setContentDescription(url);
    }
}
