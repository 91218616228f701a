/*
 * One listener class serves three header buttons. The kind chosen at construction tells onClick
 * which activity action to run.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ab.main.base.vo.CommonFileVo;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

import java.util.ArrayList;
import java.util.Map;

/** File selector header clicks: 0 back, 1 pick from the system documents, 2 return the selected files. */
public final class FileSelectorClickListener implements View.OnClickListener {
    public final FileSelectorActivity activity;
    public final int kind;

    public FileSelectorClickListener(FileSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.openFilePicker();
                return;
            // Any kind other than 0 or 1 ends up here, not only 2.
            default:
                // Reads the current selection from the activity's view model. The map's keys are
                // what is sent back.
                Map<String, CommonFileVo> selected = activity.getViewModel().getChooseAudioMap().getValue();
                // With nothing selected, the selector stays open and no result is set.
                if (selected == null || selected.isEmpty()) {
                    return;
                }
                // The keys are copied into an ArrayList because putStringArrayListExtra takes that
                // type. Their order follows the map's key order.
                ArrayList<String> files = new ArrayList<>(selected.keySet());
                // The activity's requestCode field is passed as setResult's result code, and the
                // list travels under "FILE_PATH".
                activity.setResult(activity.requestCode, new Intent().putStringArrayListExtra("FILE_PATH", files));
                activity.finish();
        }
    }
}
