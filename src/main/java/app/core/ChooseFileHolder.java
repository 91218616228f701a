/*
 * bind shows the item's string form, so any object works. Each bind installs a new ClickHandler of
 * kind 2 on the row layout, and that handler receives this holder.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Row of the file selector's folder list: the folder name; a tap goes to the adapter's listener. */
public final class ChooseFileHolder extends ClickableViewHolder {
    public View itemLayout;
    public TextView titleView;
    public ImageView chooseView;

    public ChooseFileHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item) {
        titleView.setText(String.valueOf(item));
        itemLayout.setOnClickListener(new ClickHandler(2, this));
    }
}
