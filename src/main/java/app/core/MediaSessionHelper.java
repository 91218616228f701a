/*
 * Points the platform MediaSession inside a holder at the component that receives media button
 * broadcasts.
 */
package app.core;

import android.content.ComponentName;
import android.media.session.MediaSession;

public abstract class MediaSessionHelper {
   public static void setMediaButtonReceiver(MediaSessionHolder holder, ComponentName receiver) {
      MediaSession session = holder.inner.session;
      session.getClass();
      session.setMediaButtonBroadcastReceiver(receiver);
   }
}
