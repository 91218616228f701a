/*
 * This Runnable runs after a cache clear. It only acts while the mine fragment still has a binding
 * and is added, and it then toasts the footer's old text and refreshes the footer with the
 * measured cache size.
 */
package app.core;

import java.io.File;

/**
 * On the main thread after the cache was cleared: toasts the size that was shown (what was freed) and
 * shows the new cache size on the mine page.
 */
public final class AppInitTask implements Runnable {
    public final MineFragment fragment;

    public AppInitTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LayoutHolder binding = fragment.binding;
        if (binding == null || !fragment.isAdded()) {
            return;
        }
        // The footer still shows the size from before the clear, so it is read here before the
        // next line overwrites it.
        ToastFeedback.showToast(fragment.getString(StringIds.str_clear_cache_success, binding.footerText.getText().toString()), false);
        binding.footerText.setText(AudioFileUtils.formatFileSize(AudioFileUtils.getDirectorySize(new File(AppDirs.cachePath))));
    }
}
