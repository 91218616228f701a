/*
 * Handles clicks on a file row by passing its CommonFileVo to the view model of the
 * FileSelectorActivity held as the adapter's callback. The constructor's argument order fixes the
 * mode: adapter-first gives mode 1 and item-first gives mode 0. Mode 1 forwards every click. Mode
 * 0 forwards an unselected item at once. A selected item is forwarded only if isSelected() reads
 * false when checked a second time. Each forward casts the callback to FileSelectorActivity, so
 * any other callback type throws ClassCastException.
 */
package app.core;

import android.view.View;

import com.ab.main.base.vo.CommonFileVo;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

public final class FileSelectorClickListener2 implements View.OnClickListener {
    public final int mode;
    public final CommonFileVo item;
    public final CardHostAdapter owner;
    public final CardViewHolder holder;

    /**
     * Adapter, holder, then item selects mode 1, which forwards every click.
     */
    public FileSelectorClickListener2(CardHostAdapter cardHostAdapter, CardViewHolder cardViewHolder, CommonFileVo cardItemModel) {
        this.mode = 1;
        this.owner = cardHostAdapter;
        this.holder = cardViewHolder;
        this.item = cardItemModel;
    }

    /**
     * Item, adapter, then holder selects mode 0, which checks the item's selection state first.
     */
    public FileSelectorClickListener2(CommonFileVo cardItemModel, CardHostAdapter cardHostAdapter, CardViewHolder cardViewHolder) {
        this.mode = 0;
        this.item = cardItemModel;
        this.owner = cardHostAdapter;
        this.holder = cardViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                if (this.item.isSelected()) {
                    ComponentProvider componentProvider = this.owner.callback;
                    this.holder.getBindingAdapterPosition();
                    FileSelectorActivity fileSelectorActivity = (FileSelectorActivity) componentProvider;
                    fileSelectorActivity.getClass();
                    // The item is read again here, so onItemClick runs only if the selection
                    // changed between the two reads.
                    if (!this.item.isSelected()) {
                        fileSelectorActivity.getViewModel().onItemClick(this.item);
                    }
                } else {
                    ComponentProvider componentProvider2 = this.owner.callback;
                    this.holder.getBindingAdapterPosition();
                    ((FileSelectorActivity) componentProvider2).getViewModel().onItemClick(this.item);
                }
                return;
            }
            // Mode 1, and any mode other than 0, reaches this branch with no selection check.
            default: {
                ComponentProvider componentProvider = this.owner.callback;
                this.holder.getBindingAdapterPosition();
                ((FileSelectorActivity) componentProvider).getViewModel().onItemClick(this.item);
                return;
            }
        }
    }
}
