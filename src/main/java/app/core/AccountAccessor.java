package app.core;

import android.os.IInterface;

/** Remote account accessor handed over by the sign-in service; the channel attaches it with the granted scopes. */
public interface AccountAccessor extends IInterface {
}
