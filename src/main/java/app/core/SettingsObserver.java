/*
 * Watches for content change notifications. On each one it resolves the current value from the
 * owner's context, config and options, then passes it to the owner's deliver method. Notifications
 * are delivered on the handler given to the constructor.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final ResultCallback owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(ResultCallback owner, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.owner = owner;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Re-resolve the current value and hand it to the owner.
        ResultCallback owner = this.owner;
        // selfChange is not consulted, so every notification leads to a fresh resolve.
        Context context = (Context) owner.context;
        ReceiverConfig config = (ReceiverConfig) owner.config;
        ReceiverOptions options = (ReceiverOptions) owner.options;
        NameValue currentValue = IntentResolver.resolve(context, config, options);
        owner.deliver(currentValue);
    }
}
