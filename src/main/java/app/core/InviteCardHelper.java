/*
 * Checks the locally stored card before any request, so a user whose code and password are both
 * saved causes no network call. The reply handler is an ActionCallback3 built with a kind outside
 * its numbered branches, wrapped in a ProgressListener for ApiClient.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Makes sure the signed-in user's invite card (card id and password) is stored locally: when either is missing
 * under the user's INVITE_CODE / INVITE_PWD keys, it is requested with WS_GET_INVITE_CARD and the answer is stored
 * by {@link ActionCallback3}'s invite-card branch.
 */
public final class InviteCardHelper {
    /** ActionCallback3 kinds up to 28 have their own branches; any other kind stores the invite card. */
    private static final int STORE_INVITE_CARD = 29;

    private InviteCardHelper() {
    }

    public static void fetchInviteCard() {
        String userId = UserSession.getInstance().getUserId();
        String code = MmkvStore.getString2(ErrorLog.concat("INVITE_CODE", userId), "");
        String password = MmkvStore.getString2(ErrorLog.concat("INVITE_PWD", userId), "");
        // An empty stored value counts as missing, so with a code but no password the whole card
        // is still requested.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
            return;
        }
        ActionCallback3 store = new ActionCallback3(STORE_INVITE_CARD);
        // Sends an empty parameter map, decodes the reply as CardCredentials and passes
        // ToastType.SILENT as the toast mode.
        ApiClient.INSTANCE.postRequest("WS_GET_INVITE_CARD", new HashMap<String, Object>(), CardCredentials.class,
                ToastType.SILENT, new ProgressListener() {
                    @Override
                    public Object invoke(Object value) {
                        return store.invoke(value);
                    }
                });
    }
}
