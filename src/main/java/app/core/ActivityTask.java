/*
 * Refreshes the export screen's media tab after the shared media collection reports a change. A
 * task built with action 0 only posts a copy of itself with action 1 onto the UI thread. Any other
 * action does the refresh there. Counts are redrawn first. Then either the audio result list is
 * rebuilt, or, when the content layout is hidden, a tab is picked from what the collection holds.
 */
package app.core;

import android.widget.RelativeLayout;

import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;

import java.util.List;

public final class ActivityTask implements Runnable {
        public final HtmlContentExportActivity activity;
        public final int action;

        public ActivityTask(HtmlContentExportActivity activity, int action) {
            super();
            this.action = action;
            this.activity = activity;

        }

        @Override
        public final void run() {
            switch (action) {
                // Action 0 only forwards, so the refresh itself runs inside runOnUiThread, where
                // views may be touched.
                case 0 -> {
                    int currentType = HtmlContentExportActivity.REQUEST_CODE;
                    activity.runOnUiThread(new ActivityTask(activity, 1));
                }
                default -> {
                    HtmlContentExportActivity exportActivity = activity;
                    MediaCollection collection = exportActivity.mediaCollection;
                    // The flag is cleared before refreshing, so a later run without a new change
                    // does nothing.
                    if (collection.changed) {
                        collection.changed = false;
                        exportActivity.refreshCounts();
                        // 0 is View.VISIBLE; the list is rebuilt only while the content is shown
                        // and the audio tab is selected.
                        if (((RelativeLayout) exportActivity.binding.contentLayout).getVisibility() == 0 &&
                                exportActivity.binding.findAudioTv.isSelected()) {
                            exportActivity.resultList.clear();
                            List items;
                            // The items are copied while holding the collection's own lock, and
                            // only that copy is added to the shown list.
                            synchronized (collection) {
                                items = ListUtils2.toList(collection.items);
                            }
                            exportActivity.resultList.addAll(items);
                            exportActivity.resultAdapter.notifyDataSetChanged();
                        } else if (((RelativeLayout) exportActivity.binding.contentLayout).getVisibility() != 0) {
                            // Videos are preferred, then images. For example, 0 videos and 3
                            // images selects tab 1, and an empty collection passes -1.
                            if (collection.getVideoCount() > 0) {
                                exportActivity.selectTab(0);
                            } else if (collection.getImageCount() > 0) {
                                exportActivity.selectTab(1);
                            } else {
                                exportActivity.selectTab(-1);
                            }
                        }
                    }
                }
            }
        }
    }
