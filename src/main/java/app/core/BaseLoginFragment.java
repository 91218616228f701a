/*
 * Fragment base that gates an action on login. requestLogin either calls cancel on the callback at
 * once when UserSession reports a login, or stores the callback and starts LoginActivity for a
 * result. When the result arrives, the launcher registered in the constructor clears the stored
 * state and calls run or cancel depending on awaitingResult.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;

import com.ab.main.ui.module.frameset.login.LoginActivity;

public abstract class BaseLoginFragment extends androidx.fragment.app.Fragment {

    public CancelSignal pendingCallback;
    public boolean awaitingResult;
    public final ActivityResultLauncher loginLauncher;

    public BaseLoginFragment() {
        // Registering in the constructor keeps the call before the fragment is created, as the
        // AndroidX result API requires. Both fields are cleared before the callback runs, so a new
        // requestLogin made from inside it is not wiped.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContract(1), val -> {
                    CancelSignal cb;
                    BaseLoginFragment fragment = BaseLoginFragment.this;
                    boolean launched = fragment.awaitingResult;
                    fragment.awaitingResult = false;
                    cb = fragment.pendingCallback;
                    fragment.pendingCallback = null;

                    if (cb != null) {
                        if (launched) {
                            cb.run();
                        } else {
                            cb.cancel();
                        }
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.loginLauncher = launcher;
    }

    public final void requestLogin(boolean required, CancelSignal callback) {
        if (UserSession.isLoggedIn) {
            callback.cancel();
        } else {
            // Only one callback is held; a second call before the result arrives replaces the
            // first, which is then never invoked.
            pendingCallback = callback;
            awaitingResult = false;

            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");

            Intent intent = new Intent(ctx, LoginActivity.class);
            intent.putExtra("finish_with_result", true);
            // Set just before launch so that the result handler runs the callback instead of
            // cancelling it.
            awaitingResult = true;
            loginLauncher.launch(intent);
        }
    }
}
