/*
 * Shows a spinner's choices as a modal AlertDialog list rather than a drop-down. setAdapter and
 * setPrompt store values that showAligned reads when it builds the dialog with the current
 * selection checked. A click sets the spinner selection, replays the click to the spinner's
 * listener and dismisses the dialog. Background and offsets are fixed at null and zero, and their
 * setters ignore input.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

public final class SpinnerDropdownPopup implements PopupPresenter, DialogInterface.OnClickListener {
    /**
     * Non-null only between showAligned and dismiss; isShowing and dismiss rely on that.
     */
    public AlertDialog dialog;

    public ListAdapter adapter;
    public CharSequence prompt;

    public final ThemedSpinner spinner;

    public SpinnerDropdownPopup(ThemedSpinner themedSpinner) {
        this.spinner = themedSpinner;
    }

    @Override
    public final void dismiss() {
        AlertDialog alertDialogHandle = this.dialog;
        if (alertDialogHandle != null) {
            alertDialogHandle.dismiss();
            // Clearing the reference makes isShowing report false and makes a second dismiss do
            // nothing.
            this.dialog = null;
        }
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdapterView<?> spinner = this.spinner;
        spinner.setSelection(i);
        if (spinner.getOnItemClickListener() != null) {
            // No row view is passed, and the id comes from the stored adapter at the clicked
            // position.
            spinner.performItemClick(null, i, this.adapter.getItemId(i));
        }
        dismiss();
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public final void setHorizontalOffset(int i) {
    }

    @Override
    public final void setHorizontalOriginalOffset(int i) {
    }

    @Override
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final void setVerticalOffset(int i) {
    }

    @Override
    public final void showAligned(int i, int i2) {
        // Without an adapter nothing is built, so a call made before setAdapter shows nothing.
        if (this.adapter == null) {
            return;
        }
        ThemedSpinner themedSpinner = this.spinner;
        Builder builder = new Builder(themedSpinner.getPopupContext());
        CharSequence charSequence = this.prompt;
        if (charSequence != null) {
            builder.setTitle(charSequence);
        }
        ListAdapter listAdapter = this.adapter;
        int selectedItemPosition = themedSpinner.getSelectedItemPosition();
        AlertParams alertParams = builder.params;
        alertParams.adapter = listAdapter;
        alertParams.itemClickListener = this;
        // Marks the spinner's current position as the checked row, and dismissOnClick closes the
        // dialog once a row is picked.
        alertParams.checkedItem = selectedItemPosition;
        alertParams.dismissOnClick = true;
        AlertDialog create = builder.create();
        this.dialog = create;
        View listView = create.alert.listView;
        // i and i2 are the text direction and alignment applied to the dialog's list view before
        // it is shown.
        listView.setTextDirection(i);
        listView.setTextAlignment(i2);
        this.dialog.show();
    }
}
