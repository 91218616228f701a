/*
 * View holder for one row of a list of audio files to be joined. The constructor looks up the
 * row's views and attaches a click handler to the delete icon and a touch handler to the other
 * icon. bind fills the file name and a metadata line, numbers the row, and resets the drag
 * background. countProvider supplies the current item count, which decides whether the connector
 * below the row shows.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class JoinItemViewHolder extends ClickableViewHolder {
    public final View card;
    public final TextView indexText;
    public final TextView nameText;
    public final TextView metaText;
    public final View connectorLayout;

    public JoinItemViewHolder(Activity activity, View view, HintDismissListener hintDismissListener) {
        super(view);
        // The activity must be non-null; it resolves the string resources used in bind.
        NullChecks.checkParameter(activity, "mActivity");
        this.activity = activity;
        this.countProvider = hintDismissListener;
        this.card = findView(ViewIds.itemCard);
        this.indexText = (TextView) findView(ViewIds.indexTV);
        this.nameText = (TextView) findView(ViewIds.nameTv);
        this.metaText = (TextView) findView(ViewIds.metaTv);
        final ImageView imageView = (ImageView) findView(ViewIds.deleteIv);
        final ImageView imageView2 = (ImageView) findView(ViewIds.touchIv);
        this.connectorLayout = findView(ViewIds.connectorLL);
        imageView.setOnClickListener(new ClickHandler(2, this));
        imageView2.setOnTouchListener(new TouchHandler(0, this));
    }

    public final Activity activity;
    public final ValueSupplier countProvider;

    @Override
    public final void bind(Object obj) {
        AudioJoinListItem audioJoinListItem = (AudioJoinListItem) obj;
        int bindingAdapterPosition = getBindingAdapterPosition();
        String name = audioJoinListItem.file.getName();
        this.nameText.setText(name);
        // A metadata line is built if any of duration, format label or channel count is known;
        // otherwise a loading text is shown.
        if (audioJoinListItem.durationSeconds > 0.0d || !StringUtils.isBlank(audioJoinListItem.formatLabel) || audioJoinListItem.channels > 0) {
            ArrayList arrayList = new ArrayList();
            if (audioJoinListItem.durationSeconds > 0.0d) {
                // Seconds become milliseconds by truncation, e.g. 3.5 s gives 3500 ms.
                arrayList.add(DurationFormatter.formatDuration((long) (audioJoinListItem.durationSeconds * 1000)));
            } else {
                // Placeholder keeps the duration slot when only format or channels are known.
                arrayList.add("--:--");
            }
            if (!StringUtils.isBlank(audioJoinListItem.formatLabel)) {
                arrayList.add(audioJoinListItem.formatLabel);
            }
            int channels = audioJoinListItem.channels;
            // Only 1 and 2 channels get a label; other counts add nothing.
            if (channels == 1) {
                String string = this.activity.getString(StringIds.str_join_channel_mono);
                NullChecks.checkExpressionValue(string, "getString(...)");
                arrayList.add(string);
            } else if (channels == 2) {
                String string2 = this.activity.getString(StringIds.str_join_channel_stereo);
                NullChecks.checkExpressionValue(string2, "getString(...)");
                arrayList.add(string2);
            }
            // Parts are joined with " · ", e.g. "03:20 · MP3 · Stereo".
            this.metaText.setText(ListUtils2.join(arrayList, " · ", null, null, null, 62));
        } else {
            this.metaText.setText(this.activity.getString(StringIds.str_join_meta_loading));
        }
        // -1 means the holder has no adapter position, so numbering and connector are left
        // unchanged.
        if (bindingAdapterPosition != -1) {
            updateIndex(bindingAdapterPosition, ((Number) this.countProvider.get()).intValue());
        }
        // A rebound row always starts with the normal, non-drag card background.
        setDragging(false);
    }

    public final void setDragging(boolean z) {
        this.card.setBackgroundResource(z ? DrawableIds.shape_join_item_card_drag : DrawableIds.shape_join_item_card);
    }

    public final void updateIndex(int i, int i2) {
        // Positions are 0-based, so the displayed number adds one.
        this.indexText.setText(String.valueOf(i + 1));
        // The connector is VISIBLE (0) for every row but the last and GONE (8) otherwise. Example:
        // with 3 items, position 1 shows it (1 < 2) and position 2 hides it.
        this.connectorLayout.setVisibility(i >= 0 && i < i2 - 1 ? 0 : 8);
    }

}
