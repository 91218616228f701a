/*
 * Backs a RecyclerView with a raw List whose elements must be CharPair values holding an Integer
 * source code and an Integer string resource id. Rows are plain TextViews built in code, all
 * widthPx wide. Each bind sets the text, colour, typeface and click listener again, so a recycled
 * row never keeps the look of the option it showed before. The highlighted source is fixed when
 * the adapter is built, so showing another choice takes a new adapter.
 */
package app.core;


import android.view.ViewGroup.MarginLayoutParams;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.ui.module.record.RecordConfigActivity;

import java.util.List;

/**
 * Rows of the record source popup: each option is a (source code, label string) pair; the current source is shown
 * bold in selectedColor, the others in normalColor. Tapping a row picks that source and closes the popup.
 */
public final class RecordSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List options;
    public final RecordConfigActivity activity;
    public final int widthPx;
    public final int selectedSource;
    public final int selectedColor;
    public final int normalColor;

    public RecordSourceAdapter(List options, RecordConfigActivity activity, int widthPx, int selectedSource, int selectedColor, int normalColor) {
        this.options = options;
        this.activity = activity;
        this.widthPx = widthPx;
        this.selectedSource = selectedSource;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 12 dp to pixels with the display density and truncates the result; at density
        // 2.75 that is 33 px on every side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setLayoutParams(new ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(14);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw cast throws ClassCastException if an element is not a CharPair or its parts are
        // not Integers.
        CharPair option = (CharPair) options.get(position);
        int source = (Integer) option.first;
        boolean selected = source == selectedSource;
        TextView row = (TextView) holder.itemView;
        // second is passed as an Integer, so setText treats it as a string resource id, not as
        // literal text.
        row.setText((Integer) option.second);
        row.setTextColor(selected ? selectedColor : normalColor);
        row.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // The listener is replaced on every bind and gets the activity, the code 16 and this row's
        // own source.
        row.setOnClickListener(new ClickDispatcher(activity, 16, source));
    }
}
