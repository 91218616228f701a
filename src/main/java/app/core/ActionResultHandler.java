/*
 * Handles the outcome of an action as a four-argument callback that receives a success flag, a
 * response, a message and a result code. Each call first clears AdRetryState.flag, then returns
 * quietly if the host activity is finishing or destroyed. Otherwise it runs onSuccess, hands code
 * 405 to AdRetryState.retry with the stored activity, retryable flag and value supplier, or logs
 * the failure.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ActionResultHandler implements Function4 {
    public final boolean resetFlag;
    public final Activity activity;
    public final Function0 onSuccess;
    public final boolean retryable;
    public final Function0 currentValue;

    public ActionResultHandler(Activity activity, Function0 onSuccess, boolean retryable, Function0 currentValue) {
        // Always true, so every invocation clears the shared retry flag.
        this.resetFlag = true;
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.retryable = retryable;
        this.currentValue = currentValue;
    }

    @Override
    public final Object invoke(Object successValue, Object responseValue, Object messageValue, Object codeValue) {
        boolean success = ((Boolean) successValue).booleanValue();
        DataResponse response = (DataResponse) responseValue;
        String message = (String) messageValue;
        Integer code = (Integer) codeValue;
        if (this.resetFlag) {
            AdRetryState.flag.set(false);
        }
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "context");
        Context context = activity2;
        Activity hostActivity;
        // Unwrap the context until an Activity is found
        while (true) {
            // The starting context is an Activity, and an Activity is itself a ContextWrapper, so
            // the first pass already stops at it; reaching a base that is not a wrapper ends the
            // search with null.
            if (!(context instanceof ContextWrapper)) {
                hostActivity = null;
                break;
            }
            if (context instanceof Activity) {
                hostActivity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (hostActivity != null && (hostActivity.isFinishing() || hostActivity.isDestroyed())) {
            return Unit.INSTANCE;
        }
        if (success) {
            this.onSuccess.invoke();
        } else if (Intrinsics.areEqual(code, 405)) {
            AtomicBoolean retryFlag = AdRetryState.flag;
            AdRetryState.retry(this.activity, this.retryable, this.currentValue);
        } else {
            // Logs the supplied message, or the built-in fallback text when the message is null.
            Logger.error(message != null ? message : "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
        return Unit.INSTANCE;
    }
}
