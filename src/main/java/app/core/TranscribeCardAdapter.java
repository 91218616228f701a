/*
 * A RecyclerView adapter that shows transcribe cards from a plain item list. Creating a holder
 * inflates the card layout and checks that four child views exist. Binding fills the title,
 * description and icon from the item's resource ids and fades disabled cards. It also attaches a
 * ClickDispatcher built from the holder and the item. The holder's onEvent passes an item on to
 * the adapter's callback. The list starts empty, and callers fill it directly.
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
import com.ab.main.base.view.MyTextView;

import java.util.ArrayList;

public final class TranscribeCardAdapter extends RecyclerView.Adapter {
    /**
     * Receives a TranscribeCardItem whenever a holder's onEvent runs.
     */
    public final Action2 callback;
    /**
     * Public and mutable. getItemCount and onBindViewHolder read it directly, so callers that
     * change it must notify the adapter themselves.
     */
    public final ArrayList items;

    public TranscribeCardAdapter(Action2 action2) {
        this.callback = action2;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final TranscribeCardHolder transcribeCardHolder = (TranscribeCardHolder) viewHolder;
        Intrinsics.checkNotNullParameter(transcribeCardHolder, "holder");
        // Position i must lie within items, or ArrayList.get throws IndexOutOfBoundsException.
        final TranscribeCardItem transcribeCardItem = (TranscribeCardItem) this.items.get(i);
        Intrinsics.checkNotNullParameter(transcribeCardItem, "item");
        ViewModelDelegate viewModelDelegate$span = transcribeCardHolder.binding;
        TextView titleView = (MyTextView) viewModelDelegate$span.titleView;
        CxwkApplication application = CxwkApplication.instance;
        // Strings are resolved through the context from AppContextHolder2, not the row's own view.
        String title = AppContextHolder2.getContext().getString(transcribeCardItem.titleResId);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        titleView.setText(title);
        String desc = AppContextHolder2.getContext().getString(transcribeCardItem.descResId);
        Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");
        ((TextView) viewModelDelegate$span.descView).setText(desc);
        ((ImageView) viewModelDelegate$span.iconView).setImageResource(transcribeCardItem.iconResId);
        // Disabled cards are drawn at 0.45 alpha and enabled ones at 1.0; the alpha is set on the
        // root, so it fades the whole row, including its children.
        float f = 0.45f;
        if (transcribeCardItem.enabled) {
            f = 1.0f;
        }
        ((LinearLayout) viewModelDelegate$span.rootView).setAlpha(f);
        ((LinearLayout) viewModelDelegate$span.rootView).setOnClickListener(new ClickDispatcher(transcribeCardHolder, 15, transcribeCardItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = LayoutResIds.item_main_transcribe_card;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        View viewInflate = layoutInflaterFrom.inflate(i2, viewGroup, false);
        // Children are checked in the order arrowIv, descTv, iconIv, titleTv. i3 keeps the id
        // under test, so the error names the first one missing.
        int i3 = ViewIds.arrowIv;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, i3);
        if (imageView != null) {
            i3 = ViewIds.descTv;
            TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, i3);
            if (textView != null) {
                i3 = ViewIds.iconIv;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(viewInflate, i3);
                if (imageView2 != null) {
                    i3 = ViewIds.titleTv;
                    MyTextView myTextView = (MyTextView) ViewFinder.findChildViewById(viewInflate, i3);
                    if (myTextView != null) {
                        // The root LinearLayout fills both the first and last binding slots.
                        // arrowIv is only checked for presence and is not stored.
                        return new TranscribeCardHolder(this, new ViewModelDelegate(
                                (LinearLayout) viewInflate, textView, imageView2, myTextView, (LinearLayout) viewInflate));
                    }
                }
            }
        }
        // For example, if descTv is absent, i3 still holds descTv's id and the message ends with
        // that id's resource name.
        String resourceName = viewInflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** One transcribe card row; a tap on it (onEvent) hands the card to the adapter's callback. */
    public static final class TranscribeCardHolder extends RecyclerView.ViewHolder {
        public final TranscribeCardAdapter transcribeCardAdapter;
        public final ViewModelDelegate binding;
        /**
         * Refers to the holder itself.
         */
        public final TranscribeCardHolder holderCallback = this;

        public TranscribeCardHolder(TranscribeCardAdapter adapter, ViewModelDelegate binding) {
            // The card's root layout becomes this holder's itemView.
            super((View) binding.rootView);
            this.transcribeCardAdapter = adapter;
            this.binding = binding;
        }

        public void onEvent(TranscribeCardItem item) {
            // Delegates to the callback of the adapter that created this holder.
            transcribeCardAdapter.callback.invoke(item);
        }
    }
}
