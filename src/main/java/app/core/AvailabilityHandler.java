/*
 * Runs an availability check when it receives a message whose what is 1, passing the current
 * client version. If the check returns status 1, 2, 3 or 9, it posts an error notification whose
 * tap action is the checker's resolution intent. Any other message code or status does nothing.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends MainHandler {
    public final AvailabilityChecker availabilityChecker;
    public final Context context;

    public AvailabilityHandler(AvailabilityChecker availabilityChecker, Context context) {
        // Uses the calling thread's looper when it has one, and otherwise the main looper, so the
        // handler can be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availabilityChecker = availabilityChecker;
        // Keeps the application context rather than the caller's, so the handler does not hold on
        // to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        int currentClientVersion = AvailabilityConstants.clientVersion;
        int result = availabilityChecker.checkAvailability(context, currentClientVersion);
        AtomicBoolean flag = AvailabilityState.flag;
        // Status codes likely addressable by launching an intent.
        boolean shouldShowNotification = result == 1
                || result == 2
                || result == 3
                || result == 9;
        if (!shouldShowNotification) {
            return;
        }

        // Create pending intent that launches the resolution activity
        Intent intent = availabilityChecker.getErrorResolution(context, result, "");
        // A null resolution intent still produces a notification, just with no pending intent
        // attached.
        PendingIntent pendingIntent = intent == null ? null :
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        availabilityChecker.showErrorNotification(context, result, pendingIntent);
    }
}
