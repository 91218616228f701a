/*
 * Maps a view type to a layout resource. The switch has only a default branch, so every kind and
 * every view type gets item_invite_detail.
 */
package app.core;

import com.ab.main.R;

/**
 * Picks the row layout for an adapter view type; kind 0 is the invite history list, which has one row layout.
 */
public final class ItemLayoutSelector implements Action2<Object, Integer> {
    public final int kind;

    public ItemLayoutSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Object viewType) {
        switch (kind) {
            default:
                return R.layout.item_invite_detail;
        }
    }
}
