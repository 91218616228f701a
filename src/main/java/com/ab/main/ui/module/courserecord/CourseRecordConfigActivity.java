/*
 * Lets the user choose how a course recording captures audio and how loud the microphone is
 * against the system sound, keeping those choices in configVo. onCreate binds the views by hand,
 * then wires the balance bar and the three clickable areas to callbacks that receive this
 * activity. It attaches the bottom bar divider helper, applies the defaults of 65 and source type
 * 1, registers a result launcher and asks for notification permission when it is missing.
 * applySourceType and updatePercentTexts bring the views in line with configVo, and onResume warns
 * once if the shared CourseRecordService is still recording.
 */
package com.ab.main.ui.module.courserecord;

import app.core.ActionCallback;
import app.core.ActionCallback2;
import app.core.ActivityBinding2;
import app.core.ActivityResultContract;
import app.core.AudioClipper;
import app.core.BaseActivity;
import app.core.CourseRecordClickListener;
import app.core.CourseRecordConfigCallback;
import app.core.CourseRecordSession;
import app.core.CourseRecorder;
import app.core.DividerBinding;
import app.core.LayoutResIds;
import app.core.NotificationPermission;
import app.core.PathUtils;
import app.core.ProtocolBottomBarUtils;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewModelDelegate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import com.ab.main.base.view.MyTextView;
import com.ab.main.ui.server.CourseRecordService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CourseRecordConfigActivity extends BaseActivity {

    public static final int $stable = 0;

    /**
     * Holds the chosen source type and balance; the listeners are built with this activity, so
     * they can reach it.
     */
    public final CourseRecordConfigVo configVo = new CourseRecordConfigVo();

    /**
     * Limits the "still recording" dialog in onResume to at most one showing per activity
     * instance.
     */
    public boolean tipShown = false;

    /**
     * Assigned in onCreate and released in onDestroy; applySourceType calls refresh on it, so it
     * must exist before that method runs.
     */
    public ViewModelDelegate bottomBarDividerHelper;
    /**
     * Assigned only after every required view is found; otherwise onCreate throws before this
     * field is set.
     */
    public ActivityBinding2 binding;
    public ActivityResultLauncher recordLauncher;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so root is the whole layout; it is later cast to LinearLayout
        // and passed to setContentView.
        View root = getLayoutInflater().inflate(LayoutResIds.activity_course_record_config, null, false);
        // Bind the layout's views; a missing view fails with its resource name
        int id;
        // Each lookup stores its id first, so a break out of missingId leaves id pointing at the
        // view that was absent for the message at the throw; break bind skips the throw once all
        // views are present.
        bind:
        {
            missingId:
            {
                id = ViewIds.bottomBarContentLL;
                LinearLayout bottomBarContentLL = (LinearLayout) ViewFinder.findChildViewById(root, id);
                if (bottomBarContentLL == null) break missingId;
                id = ViewIds.bottomBarDividerView;
                View bottomBarDividerView = ViewFinder.findChildViewById(root, id);
                if (bottomBarDividerView == null) break missingId;
                DividerBinding bottomBarDividerBinding = new DividerBinding(bottomBarDividerView);
                id = ViewIds.bottomBarLL;
                // This view is required to exist but is not kept in the binding; the same holds
                // for the header icon, hint and title checks below.
                if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;
                id = ViewIds.contentScrollView;
                NestedScrollView contentScrollView = (NestedScrollView) ViewFinder.findChildViewById(root, id);
                if (contentScrollView == null) break missingId;
                id = ViewIds.micSourceCheckIv;
                ImageView micSourceCheckIv = (ImageView) ViewFinder.findChildViewById(root, id);
                if (micSourceCheckIv == null) break missingId;
                id = ViewIds.micSourceOptionLL;
                LinearLayout micSourceOptionLL = (LinearLayout) ViewFinder.findChildViewById(root, id);
                if (micSourceOptionLL == null) break missingId;
                id = ViewIds.mixBalanceBar;
                MixBalanceBarView mixBalanceBar = (MixBalanceBarView) ViewFinder.findChildViewById(root, id);
                if (mixBalanceBar == null) break missingId;
                id = ViewIds.mixMicPercentTv;
                TextView mixMicPercentTv = (TextView) ViewFinder.findChildViewById(root, id);
                if (mixMicPercentTv == null) break missingId;
                id = ViewIds.mixSourceCheckIv;
                ImageView mixSourceCheckIv = (ImageView) ViewFinder.findChildViewById(root, id);
                if (mixSourceCheckIv == null) break missingId;
                id = ViewIds.mixSourceOptionLL;
                LinearLayout mixSourceOptionLL = (LinearLayout) ViewFinder.findChildViewById(root, id);
                if (mixSourceOptionLL == null) break missingId;
                id = ViewIds.mixSystemPercentTv;
                TextView mixSystemPercentTv = (TextView) ViewFinder.findChildViewById(root, id);
                if (mixSystemPercentTv == null) break missingId;
                id = ViewIds.mixVolumeSectionLL;
                LinearLayout mixVolumeSectionLL = (LinearLayout) ViewFinder.findChildViewById(root, id);
                if (mixVolumeSectionLL == null) break missingId;
                id = ViewIds.pageHeaderIconIv;
                if ((ImageView) ViewFinder.findChildViewById(root, id) == null) break missingId;
                id = ViewIds.pageHintTv;
                if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;
                id = ViewIds.pageTitleTv;
                if ((MyTextView) ViewFinder.findChildViewById(root, id) == null) break missingId;
                id = ViewIds.startTV;
                TextView startTv = (TextView) ViewFinder.findChildViewById(root, id);
                if (startTv == null) break missingId;
                id = ViewIds.toolbarLayout;
                View toolbarView = ViewFinder.findChildViewById(root, id);
                if (toolbarView == null) break missingId;
                ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarView);
                // The root must be a LinearLayout or this cast fails.
                binding = new ActivityBinding2((LinearLayout) root, bottomBarContentLL, bottomBarDividerBinding,
                        contentScrollView, micSourceCheckIv, micSourceOptionLL, mixBalanceBar, mixMicPercentTv,
                        mixSourceCheckIv, mixSourceOptionLL, mixSystemPercentTv, mixVolumeSectionLL, startTv,
                        toolbarLayout);
                break bind;
            }
            // Reached only through a break out of missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        setContentView(root);
        // The toolbar is set up after setContentView so that it works with the views now shown on
        // screen.
        BaseActivity.setupToolbar$default(this, PathUtils.getString(StringIds.str_transcribe_grid_course_record, "getString(...)"),
                (ToolbarBinding) binding.toolbarLayout, false, 12);

        ((MixBalanceBarView) binding.mixBalanceBar).setOnBalanceChangeListener(new CourseRecordConfigCallback(this, 0));

        ((LinearLayout) binding.micSourceOptionLL).setOnClickListener(new CourseRecordClickListener(this, 0));
        ((LinearLayout) binding.mixSourceOptionLL).setOnClickListener(new CourseRecordClickListener(this, 1));
        binding.startTv.setOnClickListener(new CourseRecordClickListener(this, 2));

        // Must run before applySourceType at the end of onCreate, which calls refresh on this
        // helper.
        bottomBarDividerHelper = ProtocolBottomBarUtils.attachBottomBarLayout(
                ((DividerBinding) binding.bottomBarDividerBinding).root,
                binding.bottomBarContentLL,
                (NestedScrollView) binding.contentScrollView
        );

        // With 65, updatePercentTexts shows 65 for the microphone and 100 - 65 = 35 for the system
        // audio; setBalance does not call the balance listener, so this start value is applied
        // without a callback.
        configVo.setMixBalancePercent(65);
        ((MixBalanceBarView) binding.mixBalanceBar).setBalance(configVo.getMixBalancePercent());
        updatePercentTexts();
        // Starts in mixed mode, so the mix volume section and its check mark are visible.
        applySourceType(1);
        // AndroidX requires registration before the activity reaches STARTED, which is why it
        // happens here in onCreate.
        recordLauncher = registerForActivityResult(
                (androidx.activity.result.contract.ActivityResultContract) new ActivityResultContract(1),
                new ActionCallback2(10, this)
        );

        if (!NotificationPermission.hasPermission(this)) {
            NotificationPermission.requestPermission(this);
        }
    }

    @Override
    public final void onDestroy() {
        // Null-checked because onCreate may throw before the helper is assigned.
        if (bottomBarDividerHelper != null) bottomBarDividerHelper.release();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skips the check while the activity is closing and after the dialog has been shown once.
        if (isFinishing() || tipShown) return;

        // Warn once when a course recording is still running
        CourseRecordService service = CourseRecordService.instance;
        if (service == null) return;

        CourseRecordSession session = service.session;
        // Returns unless there is a session, its stopped flag is false and its recorder state is
        // exactly 1.
        if (session == null || ((AtomicBoolean) session.stoppedFlag).get() || ((CourseRecorder) session.recorder).state != 1) {
            return;
        }

        // Set before the dialog opens, so later resumes, including the one after the dialog
        // closes, do not show it again.
        tipShown = true;
        AudioClipper.showConfirmDialog(
                this,
                PathUtils.getString(StringIds.str_tip, "getString(...)"),
                PathUtils.getString(StringIds.str_recording_course_tip, "getString(...)"),
                new ActionCallback(this, 10, service)
        );
    }

    // 0 records the microphone only, any other value mixes in the system audio
    public final void applySourceType(final int sourceType) {
        configVo.setSourceType(sourceType);
        // Only 0 counts as microphone only; every other value shows the mixed-source check mark
        // and the volume section.
        boolean isMic = sourceType == 0;
        ((ImageView) binding.micSourceCheckIv).setVisibility(isMic ? View.VISIBLE : View.GONE);
        ((ImageView) binding.mixSourceCheckIv).setVisibility(isMic ? View.GONE : View.VISIBLE);
        ((LinearLayout) binding.mixVolumeSectionLL).setVisibility(isMic ? View.GONE : View.VISIBLE);
        // Showing or hiding the volume section changes the content height, so the bottom bar
        // helper is refreshed afterwards.
        bottomBarDividerHelper.refresh();
    }

    public final void updatePercentTexts() {
        // Both values come from the clamped getters on configVo, so the two numbers always stay
        // within 0..100.
        binding.mixMicPercentTv.setText(getString(StringIds.str_course_record_mix_percent_value, configVo.mixMicVolumePercent()));
        binding.mixSystemPercentTv.setText(getString(StringIds.str_course_record_mix_percent_value, configVo.mixSystemVolumePercent()));
    }
}
