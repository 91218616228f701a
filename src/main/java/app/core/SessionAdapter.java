/*
 * Concrete session type that passes every constructor argument unchanged to SessionBase and
 * exposes the inherited session field through getSession().
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public final class SessionAdapter extends SessionBase {
    @Override
    public final Session getSession() {
        return this.session;
    }

    public SessionAdapter(Context context, SessionHost sessionHost, PendingIntent pendingIntent, SessionCallback sessionCallback, WaveformLoader2 waveformLoader2, Bundle bundle, Bundle bundle2, ChannelFlowProducer channelFlowProducer) {
        super(context, sessionHost, pendingIntent, sessionCallback, waveformLoader2, bundle, bundle2, channelFlowProducer);
    }
}
