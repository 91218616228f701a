/*
 * Handles two kinds of click with one listener class, chosen by which constructor ran: a menu
 * entry click forwarded to a window callback, or a thumbnail click in a crop list that moves the
 * selection. The constructors set kind, target and item together, and onClick casts target and
 * item back to the types that kind implies, so the three fields must stay consistent.
 */
package app.core;

import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.yalantis.ucrop.UCropMultipleActivity;

public final class ActionClickListener implements View.OnClickListener {
    // 0: navigation menu item click, 1: thumbnail click in the crop list
    public final int kind;
    public final Object target;
    /**
     * Second object for the click: a SimpleMenuItem for kind 0, the clicked ThumbnailViewHolder
     * for kind 1.
     */
    public final Object item;

    public ActionClickListener(ThumbnailAdapter adapter, ThumbnailViewHolder holder) {
        this.kind = 1;
        this.target = adapter;
        this.item = holder;
    }

    public ActionClickListener(MenuState state) {
        this.kind = 0;
        this.target = state;
        // The menu item is built once here from the view's context and the title, so every click
        // passes the same instance.
        this.item = new SimpleMenuItem(state.view.getContext(), state.title);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MenuState menuState = (MenuState) this.target;
                Window.Callback callback = menuState.windowCallback;
                // Clicks that come before the menu is prepared, or when there is no callback, are
                // dropped.
                if (callback != null && menuState.menuPrepared) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem) this.item);
                    return;
                }
                return;
            }
            default: {
                Holder3 holder3 = ((ThumbnailAdapter) target).listener;
                if (holder3 != null) {
                    // The position is read at click time rather than bind time, so it follows
                    // items that moved after binding.
                    int absoluteAdapterPosition = ((ThumbnailViewHolder) item).getAbsoluteAdapterPosition();
                    UCropMultipleActivity ucropMultipleActivity = (UCropMultipleActivity) holder3.host;
                    // While ʾʾ is true, the activity ignores thumbnail clicks.
                    if (ucropMultipleActivity.ʾʾ) {
                        return;
                    }
                    if (ucropMultipleActivity.ˆˆ.contains(ucropMultipleActivity.ˈ((String) ucropMultipleActivity.ᐧᐧ.get(absoluteAdapterPosition)))) {
                        Toast.makeText(ucropMultipleActivity.getApplicationContext(), ucropMultipleActivity.getString(StringResources2.ucrop_not_crop), 0).show();
                        return;
                    }
                    ThumbnailAdapter thumbnailAdapter = ucropMultipleActivity.ʼʼ;
                    int selected = thumbnailAdapter.selectedPosition;
                    // Clicking the thumbnail that is already selected does nothing. Otherwise the
                    // old and new rows are both redrawn, and the fragment at the new position is
                    // passed to ˋ.
                    if (selected != absoluteAdapterPosition) {
                        thumbnailAdapter.notifyItemChanged(selected);
                        ucropMultipleActivity.ʼʼ.selectedPosition = absoluteAdapterPosition;
                        ucropMultipleActivity.ʼʼ.notifyItemChanged(absoluteAdapterPosition);
                        ucropMultipleActivity.ˋ((CropFragment) ucropMultipleActivity.ﹶ.get(absoluteAdapterPosition), absoluteAdapterPosition);
                    }
                }
                return;
            }
        }
    }
}
