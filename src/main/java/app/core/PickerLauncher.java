/*
 * Turns a PickerBuilder into an AlertDialog: either a multi-choice list confirmed with OK, or a
 * plain list where a single tap picks. Either way onPicked receives a list of the chosen labels.
 */
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Shows a picker built with PickerBuilder and passes the chosen items to onPicked. */
public final class PickerLauncher {
    private PickerLauncher() {
    }

    public static void show(Activity activity, PickerBuilder builder, Action2<List<String>, Object> onPicked) {
        List<String> items = builder.items != null ? builder.items : builder.build();
        String[] labels = items.toArray(new String[0]);
        boolean[] checked = new boolean[labels.length];
        for (int i = 0; i < labels.length; i++) {
            String selected = builder.selected;
            // Pre-checking works by substring of the selected string, so selected "A,B" checks
            // both item A and item B; with no selection nothing is checked.
            checked[i] = selected != null && selected.contains(labels[i]);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        if (builder.multiple) {
            // The listener writes into checked, so OK collects the final ticks in item order;
            // Cancel has no listener and never calls onPicked.
            dialog.setMultiChoiceItems(labels, checked, (d, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        List<String> picked = new ArrayList<>();
                        for (int i = 0; i < labels.length; i++) {
                            if (checked[i]) {
                                picked.add(labels[i]);
                            }
                        }
                        onPicked.invoke(picked);
                    })
                    .setNegativeButton(android.R.string.cancel, null);
        } else {
            // A tap closes the list and reports only that label; the pre-checked state plays no
            // part in this mode.
            dialog.setItems(labels, (d, which) -> {
                List<String> picked = new ArrayList<>();
                picked.add(labels[which]);
                onPicked.invoke(picked);
            });
        }
        dialog.show();
    }
}
