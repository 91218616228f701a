/*
 * A tap on the choose panel goes to ClickHandler, and the selector's answer comes back to
 * pickAudioLauncher. The launcher takes the first path and checks it on disk. It then either opens
 * AudioHzSetActivity with that path under ENABLE_PATH and finishes, or shows the error toast and
 * stays.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.BaseActivity;
import app.core.ClickHandler;
import app.core.StringIds;
import app.core.ToolbarBinding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ab.main.databinding.ActivityHzSetBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Entry of the sample-rate tool: picks one audio file and hands its path to AudioHzSetActivity.
 */
public final class AudioHzSetPreActivity extends BaseActivity {
    public static final int ZERO_INDEX = 0;

    /**
     * Registered in onCreate, since activity result callbacks must be registered before the
     * activity is started.
     */
    public ActivityResultLauncher<Intent> pickAudioLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHzSetBinding binding = ActivityHzSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseActivity.setupToolbar(this, StringIds.str_set_hz, ToolbarBinding.bind(binding.toolbarLayout.getRoot()), false, 12);
        // The file selector answers with result code 10001 and the picked paths under FILE_PATH.
        pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != 10001 || result.getData() == null) {
                return;
            }
            ArrayList<String> paths = result.getData().getStringArrayListExtra("FILE_PATH");
            // Only the first path counts; a null or empty list leaves an empty path.
            String path = paths == null || paths.isEmpty() ? "" : paths.get(0);
            // A path not present on disk keeps this screen open with a toast.
            if (!new File(path).exists()) {
                Toast.makeText(this, StringIds.str_operation_error2, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, AudioHzSetActivity.class).putExtra("ENABLE_PATH", path));
            // Finishing drops this entry screen from the back stack once the tool screen is open.
            finish();
        });
        binding.chooseLL.setOnClickListener(new ClickHandler(1, this));
        binding.helpTV.setOnClickListener(new ClickHandler(3, this));
    }
}
