/*
 * Handles one of two callbacks for MainActivity, chosen by the mode given at construction. Mode 0
 * handles a back press: if the view pager is not on page 0, it jumps there; otherwise the task is
 * moved to the back. Any other mode treats the argument as an Event5 and shows a common dialog
 * built from its fields. Both paths return Unit.
 */
package app.core;

import com.ab.main.ui.module.frameset.main.MainActivity;
import kotlin.Unit;

public final class ClickHandler2 implements ProgressListener {
    public final MainActivity activity;
    /**
     * Picks the branch in invoke: 0 for back handling, any other value for the dialog.
     */
    public final int mode;

    public ClickHandler2(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                OnBackCallback addCallback = (OnBackCallback) obj;
                int tab = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                ActivityMainBinding activityMainBinding = activity.binding;
                // If the binding is null, an uninitialized-property exception is thrown instead of
                // the call being skipped.
                if (activityMainBinding != null) {
                    if (activityMainBinding.viewPager.getCurrentItem() != 0) {
                        ActivityMainBinding activityMainBinding2 = activity.binding;
                        if (activityMainBinding2 != null) {
                            // Passing false switches to page 0 without a smooth-scroll animation.
                            activityMainBinding2.viewPager.setCurrentItem(0, false);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // On page 0, the back press sends the whole task to the background instead
                        // of finishing the activity.
                        activity.moveTaskToBack(true);
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Event5 data = (Event5) obj;
                int defaultTab = MainActivity.DEFAULT_TAB;
                String content = data.getContent();
                // The content must be non-null before it is passed to the dialog helper.
                Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
                AlertDialogBuilder alertBuilder = new AlertDialogBuilder();
                alertBuilder.setTitle(data.getTitle());
                alertBuilder.setConfirm(data.getConfirm());
                alertBuilder.setCancel(data.getCancel());
                // Code 13 selects the callback's action when the dialog is answered, with the
                // event data and activity passed in.
                ActionCallback listener = new ActionCallback(data, 13, activity);
                AudioClipper.showCommonDialog(activity, content, alertBuilder, listener);
        }
        return unit;
    }
}
