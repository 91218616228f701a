/*
 * Builds plain TextView rows in code, one per ORDERS entry. Binding colours each row by comparing
 * its order with current, which is set at construction. A tap writes that row's order to the
 * export view model's sortOrderState; this adapter never moves the highlight itself.
 */
package app.core;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The export list's sort menu: one row per order that has a label (name A-Z, type, newest, oldest);
 * the current order is drawn in selectedColor, the others in normalColor; a tap applies the order.
 */
public final class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ORDERS and LABELS are read at the same index, so they must keep the same length and order;
     * SIZE and CUSTOM have no row.
     */
    private static final SortOrder[] ORDERS = {SortOrder.NAME_ASC, SortOrder.TYPE, SortOrder.TIME_DESC, SortOrder.TIME_ASC};
    private static final int[] LABELS = {StringIds.str_export_sort_name_az, StringIds.str_export_sort_by_type,
            StringIds.str_export_sort_time_new, StringIds.str_export_sort_time_old};

    public final ExportFragment fragment;
    public final SortOrder current;
    public final int selectedColor;
    public final int normalColor;

    public SortAdapter(ExportFragment fragment, SortOrder current, int selectedColor, int normalColor) {
        this.fragment = fragment;
        this.current = current;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12 dp in pixels, for example 36 at density 3; the cast truncates, and the sides get
        // twice that.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding * 2, padding, padding * 2, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(14f);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortOrder order = ORDERS[position];
        TextView row = (TextView) holder.itemView;
        row.setText(LABELS[position]);
        row.setTextColor(order == current ? selectedColor : normalColor);
        // Captures order, not position, so each row writes its own order.
        row.setOnClickListener(v -> fragment.getExportViewModel().sortOrderState.setValue(order));
    }

    @Override
    public int getItemCount() {
        // The row count comes from ORDERS alone, so LABELS must be at least as long.
        return ORDERS.length;
    }
}
