/*
 * Callback for RecordConfigActivity that branches on action. Action 0 requests permissions when
 * passed true. Action 1 applies, displays and stores a new auto-stop duration. Actions 2 and 3
 * refresh the permission status. Any other action starts screen-capture consent when passed true.
 * Every branch returns Unit.
 */
package app.core;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import androidx.activity.result.ActivityResultLauncher;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.record.RecordConfigActivity;
import kotlin.Unit;

public final class RecordConfigAction implements ProgressListener {
	public final int action;
	public final RecordConfigActivity activity;

	public RecordConfigAction(RecordConfigActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object p) {
		Unit unit = Unit.INSTANCE;
		RecordConfigActivity recordConfigActivity = this.activity;
		switch (action) {
			case 0:
				if ((Boolean) p)
					PermissionRequest.requestPermissions(recordConfigActivity);
				break;
			case 1:
				// The duration arrives in milliseconds and is shown in whole seconds.
				Long newTime = (Long) p;
				newTime.longValue();

				recordConfigActivity.getRecordConfig().setNoSoundStopDuration(newTime);
				RecordConfigBinding binding = recordConfigActivity.binding;
				// A missing binding throws the uninitialized-property exception, so the throw null
				// is never reached.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Integer division truncates, so 90500 ms is shown as 90 followed by the seconds
				// suffix.
				binding.autoStopText.setText(newTime / 1000 + ErrorLog.getString(StringRes.str_record_time_second, "getString(...)"));
				MmkvStore.putLong2("AUTO_STOP_RECORD_TIME", newTime);
				break;
			case 2:
				((Boolean) p).booleanValue();
				recordConfigActivity.refreshPermissionStatus();
				break;
			case 3:
				((Boolean) p).booleanValue();
				recordConfigActivity.refreshPermissionStatus();
				break;
			default:
				if ((Boolean) p) {
					CxwkApplication cxwkApplication = CxwkApplication.instance;
					// The system screen-capture consent intent is launched through the activity's
					// result launcher, which receives the user's answer.
					Intent createScreenCaptureIntent = AppContextHolder2.getContext().getSystemService(MediaProjectionManager.class)
							.createScreenCaptureIntent();
					Intrinsics.checkNotNullExpressionValue(createScreenCaptureIntent, "createScreenCaptureIntent(...)");
					ActivityResultLauncher activityResultLauncher = recordConfigActivity.resultLauncher;
					if (activityResultLauncher == null) {
						Intrinsics.throwUninitializedPropertyAccessException("registerForActivity");
						throw null;
					}
					activityResultLauncher.launch(createScreenCaptureIntent);
				}
		}

		return unit;
	}
}
