/*
 * Reads the address field through the activity's binding. Clearing needs no checks, while opening
 * validates the address first and records it on the activity before launching the export screen.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.ab.main.ui.module.export.web.activity.InputUrlActivity;

/** Clicks of the web export URL screen: 0 clears the address, 1 opens the page export for the entered address. */
public final class ClickHandler5 implements View.OnClickListener {
    public final InputUrlActivity activity;
    public final int kind;

    public ClickHandler5(InputUrlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EditText input = (EditText) activity.binding.fourth;
        if (kind == 0) {
            input.setText("");
            return;
        }
        // trim removes surrounding spaces, so an address made only of spaces counts as empty and
        // shows the toast instead of opening.
        String url = input.getText().toString().trim();
        if (url.isEmpty()) {
            Logger3.toast(activity.getString(StringIds.str_empty_data));
            return;
        }
        // The same trimmed address goes to activity.url and to the CONTENT extra.
        activity.url = url;
        Intent intent = new Intent(activity, HtmlContentExportActivity.class);
        intent.putExtra("CONTENT", url);
        activity.startActivity(intent);
    }
}
