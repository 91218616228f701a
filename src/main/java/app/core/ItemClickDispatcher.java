package app.core;

import android.view.View;
import android.widget.AdapterView;

// Item click listener shared by several dropdowns; kind selects the target.
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * 0 targets DropdownPopup, 1 targets SpinnerDropdown, any other value targets
     * ItemSelectListener.
     */
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0: {
                DropdownPopup dropdownPopup = (DropdownPopup) target;
                dropdownPopup.spinner.setSelection(i);
                if (dropdownPopup.spinner.getOnItemClickListener() != null) {
                    dropdownPopup.spinner.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
                break;
            }
            case 1: {
                SpinnerDropdown spinnerDropdown = (SpinnerDropdown) target;
                // A negative position falls back to the list's selected item, or null if the popup
                // is hidden.
                Object item = i < 0 ? (!spinnerDropdown.popup.popupWindow.isShowing() ? null : spinnerDropdown.popup.listView.getSelectedItem()) : spinnerDropdown.getAdapter().getItem(i);
                SpinnerDropdown.selectItem(spinnerDropdown, item);
                AdapterView.OnItemClickListener onItemClickListener = spinnerDropdown.getOnItemClickListener();
                PopupController subPopup = spinnerDropdown.popup;
                if (onItemClickListener != null) {
                    // A null view or negative position is replaced by the list's selection. When
                    // hidden, this gives a null view, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        View selectedView = subPopup.popupWindow.isShowing() ? subPopup.listView.getSelectedView() : null;
                        view = selectedView;
                        i = !subPopup.popupWindow.isShowing() ? -1 : subPopup.listView.getSelectedItemPosition();
                        j = !subPopup.popupWindow.isShowing() ? Long.MIN_VALUE : subPopup.listView.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(subPopup.listView, view, i, j);
                }
                // Always dismissed, even with no click listener.
                subPopup.dismiss();
                break;
            }
            default: {
                ((ItemSelectListener) target).onItemSelected(i);
                break;
            }
        }
    }
}
