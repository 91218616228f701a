/*
 * Adapts a value before handing it to the wrapped listener, with variant choosing the adaptation.
 * Variant 0 wraps a Boolean in a BooleanResult, variants 1 to 6 rescale an integer progress value,
 * variant 7 stores and forwards an invite code, and any other variant saves a login and reports
 * success as a Boolean. Every path returns Unit.INSTANCE.
 */
package app.core;

import com.ab.main.ui.module.account.activity.InviteFriendActivity;
import kotlin.Unit;

public final class TransformingCallback implements ProgressListener {
    public final int variant;
    public final ProgressListener sub;

    public TransformingCallback(int i, ProgressListener listener) {
        this.variant = i;
        this.sub = listener;
    }

    @Override
    public final Object accept(Object obj) {
        Unit unit = Unit.INSTANCE;
        ProgressListener listener = this.sub;
        switch (this.variant) {
            case 0:
                listener.accept(new BooleanResult(((Boolean) obj).booleanValue()));
                return unit;
            // cases 1-6 map a 0..100 progress value into a sub-range ending at 100
            case 1:
                int intValue = ((Integer) obj).intValue();
                // Cases 1 to 6 skip the callback when no listener was given.
                if (listener != null) {
                    // Integer division truncates: 50 gives 2250 / 100 = 22, plus 55 is 77; 0 maps
                    // to 55 and 100 maps to 100.
                    listener.accept((intValue * 45) / 100 + 55);
                }
                return unit;
            case 2:
                int intValue2 = ((Integer) obj).intValue();
                if (listener != null) {
                    listener.accept((intValue2 * 45) / 100 + 55);
                }
                return unit;
            case 3:
                int intValue3 = ((Integer) obj).intValue();
                if (listener != null) {
                    listener.accept((intValue3 * 45) / 100 + 55);
                }
                return unit;
            case 4:
                int intValue4 = ((Integer) obj).intValue();
                if (listener != null) {
                    listener.accept((intValue4 * 45) / 100 + 55);
                }
                return unit;
            case 5:
                int intValue5 = ((Integer) obj).intValue();
                if (listener != null) {
                    // Range 45..100: 50 gives 2750 / 100 = 27, plus 45 is 72.
                    listener.accept((intValue5 * 55) / 100 + 45);
                }
                return unit;
            case 6:
                int intValue6 = ((Integer) obj).intValue();
                if (listener != null) {
                    // Range 70..100: 50 gives 1500 / 100 = 15, plus 70 is 85.
                    listener.accept((intValue6 * 30) / 100 + 70);
                }
                return unit;
            case 7:
                BuyHistoryPage resultWrapper = (BuyHistoryPage) obj;
                int i = InviteFriendActivity.DEFAULT_OFFSET;
                NullChecks.checkNotNull(resultWrapper, "");
                // Only a successful result is stored under WS_GET_INVITE_CODE and passed on; a
                // failed one produces no callback.
                if (resultWrapper.success) {
                    String invite_code = ((InviteCodeResp) resultWrapper.data).getCode();
                    NullChecks.checkNotNull(invite_code, "value");
                    MmkvStore.putString2("WS_GET_INVITE_CODE", invite_code);
                    listener.accept(((InviteCodeResp) resultWrapper.data).getCode());
                }
                return unit;
            default:
                BuyHistoryPage resultWrapper2 = (BuyHistoryPage) obj;
                NullChecks.checkNotNull(resultWrapper2, "");
                // A failure or missing data reports FALSE without touching the session; otherwise
                // the login response is saved through UserSession before TRUE is sent.
                if (!resultWrapper2.success || resultWrapper2.data == null) {
                    listener.accept(Boolean.FALSE);
                } else {
                    MutableStateFlowImpl mutableStateFlowImpl = UserSession.state;
                    UserSession.saveLogin((LoginResponse) resultWrapper2.data);
                    listener.accept(Boolean.TRUE);
                }
                return unit;
        }
    }
}
