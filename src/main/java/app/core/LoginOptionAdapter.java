/*
 * RecyclerView adapter that shows login options as rows, each with a title string and an icon.
 * items starts empty and must hold LoginOption values, since binding casts each entry.
 * onCreateViewHolder inflates a ToolbarBinding per holder; onBindViewHolder fills its title, icon
 * and container from the option at that position. Each bind installs a ClickDispatcher that
 * carries the holder's adapter, the code 13 and the item, so a tap reaches the code that holds
 * this adapter's host.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.app.CxwkApplication;

import java.util.ArrayList;

public final class LoginOptionAdapter extends RecyclerView.Adapter {
    public final Action2 host;
    /**
     * getItemCount reports its size, so rows appear only once entries are added and the adapter is
     * notified.
     */
    public final ArrayList items;

    public LoginOptionAdapter(NavigationHandler host) {
        this.host = host;
        ArrayList initialItems = new ArrayList();
        this.items = initialItems;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Holders are reused across positions, so binding must set every view it changes, each
        // time.
        ToolbarBinding binding = ToolbarBinding.inflate(inflater, parent);
        return new OptionViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        NullChecks.checkNotNullParameter(holder, "holder");
        LoginOption item = (LoginOption) this.items.get(position);
        NullChecks.checkNotNullParameter(item, "item");
        ToolbarBinding binding = holder.binding;
        TextView titleView = (TextView) binding.title;
        CxwkApplication application = CxwkApplication.instance;
        // The title comes from the item's string resource, resolved through AppContextHolder2.
        String title = AppContextHolder2.get().getString(item.titleRes);
        NullChecks.checkNotNullExpressionValue(title, "getString(...)");
        titleView.setText(title);
        int iconRes = item.iconRes;
        ((ImageView) binding.icon).setImageResource(iconRes);
        View container = (LinearLayout) binding.container;
        // Alpha is set back to fully opaque on each bind, whatever a reused row showed before.
        container.setAlpha(1.0F);
        // A new listener per bind replaces the one from the row's previous item.
        container.setOnClickListener(new ClickDispatcher(holder.adapter, 13, item));
    }

    /** One option row; a tap on it goes through its adapter to the host. */
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final LoginOptionAdapter adapter;
        public final ToolbarBinding binding;

        public OptionViewHolder(LoginOptionAdapter adapter, ToolbarBinding binding) {
            // The binding's root view becomes this holder's itemView.
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
