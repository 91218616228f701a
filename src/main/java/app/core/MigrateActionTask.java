/*
 * Back-press callback whose run dispatches on kind: kinds 0 and 1 call the migrate receive and
 * send activities, kind 2 drives the export fragment's view model, and any other kind hands the
 * callback to a ProgressListener. Each constructor fixes kind along with the target type, which
 * the casts in run depend on. The activity constructor takes kind from its caller, so the activity
 * passed must match it.
 */
package app.core;

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;
import kotlin.jvm.functions.Function2;

public final class MigrateActionTask extends OnBackCallback {
	public final int kind;
	public final Object target;

	public MigrateActionTask(BaseActivity activity, int kind) {
		super(true);
		this.kind = kind;
		this.target = activity;
	}

	public MigrateActionTask(ExportFragment audioSource2) {
		super(false);
		this.kind = 2;
		this.target = audioSource2;
	}

	public MigrateActionTask(ProgressListener progressListener, boolean z) {
		super(z);
		this.kind = 3;
		this.target = progressListener;
	}

	@Override
	public final void run() {
		Object object = target;
		Object object2;
		switch (kind) {
			case 0:
				object2 = (BaseActivity) object;
				int i = DeviceMigrateReceiveActivity.defaultFlag;
				((DeviceMigrateReceiveActivity) object2).handleBack();
				break;
			case 1:
				object2 = (BaseActivity) object;
				int j = DeviceMigrateSendActivity.defaultFlag;
				((DeviceMigrateSendActivity) object2).returnToMain();
				break;
			case 2:
				object2 = (ExportFragment) object;

				// Go up one level, or leave selection mode when already at the root
				if (!((ExportFragment) object2).getExportViewModel().isAtRoot()) {
					ExportFragmentViewModel exportViewModel = ((ExportFragment) object2).getExportViewModel();
					Function2 task = new ExportRootAction(exportViewModel, null);
					CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(exportViewModel), null, 0, task, 3);
				} else {
					// At the root, back only leaves selection mode when it is on; otherwise it
					// does nothing.
					if (((Boolean) ((ExportFragment) object2).getExportViewModel().isSelectingState.getValue()).booleanValue()) {
						((ExportFragment) object2).getExportViewModel().setSelectionMode(false);
					}
				}
				break;
			// Kind 3, and any unlisted kind, passes this callback itself to the listener.
			default:
				((ProgressListener) object).invoke(this);
		}
	}
}
