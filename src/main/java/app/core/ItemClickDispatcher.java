/*
 * Handles clicks on drop-down rows, with kind picking the target. For a DropdownPopup it sets the
 * spinner selection, replays the click to the spinner's listener and closes the popup. For a
 * MaterialAutoCompleteTextView it writes the item's text into the field, forwards the click to the
 * field's listener and dismisses its list popup. For any other kind it passes the position to an
 * ItemSelectListener. Two helpers reach the text field's hidden popup and conversion method by
 * reflection.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Item click listener shared by several dropdowns; kind selects the target.
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * 0 targets DropdownPopup, 1 targets MaterialAutoCompleteTextView, any other value targets
     * ItemSelectListener.
     */
    public final int kind;
    /**
     * Must match kind; a mismatch throws ClassCastException on the first click, not at
     * construction.
     */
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
                    // The click is replayed only when the spinner has a listener, using the item
                    // id from the popup's adapter for the same position.
                    dropdownPopup.spinner.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
                break;
            }
            case 1: {
                MaterialAutoCompleteTextView spinnerDropdown = (MaterialAutoCompleteTextView) target;
                // A negative position means the click named no row, so the popup's currently
                // selected item is used instead.
                Object item = i < 0 ? popupOf(spinnerDropdown).getSelectedItem() : spinnerDropdown.getAdapter().getItem(i);
                selectItem(spinnerDropdown, item);
                AdapterView.OnItemClickListener onItemClickListener = spinnerDropdown.getOnItemClickListener();
                ListPopupWindow subPopup = popupOf(spinnerDropdown);
                if (onItemClickListener != null) {
                    // If the click carries no view or a negative position, the view, position and
                    // id all come from the popup's current selection, so the forwarded event is
                    // consistent.
                    if (view == null || i < 0) {
                        View selectedView = subPopup.getSelectedView();
                        view = selectedView;
                        i = subPopup.getSelectedItemPosition();
                        j = subPopup.getSelectedItemId();
                    }
                    // The forwarded click names the popup's ListView as its parent, not the text
                    // field.
                    onItemClickListener.onItemClick(subPopup.getListView(), view, i, j);
                }
                // The popup is dismissed whether or not a listener was present.
                subPopup.dismiss();
                break;
            }
            default: {
                ((ItemSelectListener) target).onItemSelected(i);
                break;
            }
        }
    }

    /** The text field's private modalListPopup: the drop-down list it shows. */
    private static ListPopupWindow popupOf(MaterialAutoCompleteTextView textView) {
        try {
            // A renamed or missing field becomes an IllegalStateException on the first click.
            Field field = MaterialAutoCompleteTextView.class.getDeclaredField("modalListPopup");
            field.setAccessible(true);
            return (ListPopupWindow) field.get(textView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the item's text (convertSelectionToString) in the field without filtering again. */
    private static void selectItem(MaterialAutoCompleteTextView textView, Object item) {
        try {
            Method method = AutoCompleteTextView.class.getDeclaredMethod("convertSelectionToString", Object.class);
            method.setAccessible(true);
            // The false argument sets the text without starting a new filter pass.
            textView.setText((CharSequence) method.invoke(textView, item), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
