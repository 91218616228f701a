/*
 * Listens for telephony display-info changes and pushes a derived network type into a media3
 * NetworkTypeObserver. Because the observer's update method is private, it is reached through
 * reflection.
 */
package app.core;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import androidx.media3.common.util.NetworkTypeObserver;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver owner;

    public DisplayInfoCallback(NetworkTypeObserver downloadHandle) {
        this.owner = downloadHandle;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Example: override type 4 maps to 10, while type 2 or 0 maps to 5.
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // NR override network types report 10, all others 5.
        updateNetworkType(this.owner, (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) ? 10 : 5);
    }

    /** The observer's private updateNetworkType: stores the network type and tells its listeners. */
    public static void updateNetworkType(NetworkTypeObserver observer, int networkType) {
        // Any reflective failure, such as the method being absent or inaccessible, is rethrown
        // unchecked as IllegalStateException.
        try {
            java.lang.reflect.Method update = NetworkTypeObserver.class.getDeclaredMethod("updateNetworkType", int.class); update.setAccessible(true);
            update.invoke(observer, networkType);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
