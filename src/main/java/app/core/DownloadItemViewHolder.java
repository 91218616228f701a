/*
 * Holds one list row: the row view is the binding's sessionId cast to CardView, kept with a
 * download click callback and an error-tip callback.
 */
package app.core;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function2;

public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    public final FloatRecordSession binding;

    public final Function2 downloadClickEvent;

    public final ProgressListener errorTipClickEvent;

    public DownloadItemViewHolder(FloatRecordSession binding, Function2 downloadClickEvent, ProgressListener errorTipClickEvent) {
        // super runs before the null checks, so a null binding fails here before either callback
        // is checked.
        super((CardView) binding.sessionId);
        Intrinsics.checkNotNullParameter(downloadClickEvent, "downloadClickEvent");
        Intrinsics.checkNotNullParameter(errorTipClickEvent, "errorTipClickEvent");
        this.binding = binding;
        this.downloadClickEvent = downloadClickEvent;
        this.errorTipClickEvent = errorTipClickEvent;
    }
}
