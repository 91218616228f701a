/*
 * Runs a callback whose behaviour is fixed by the kind chosen at construction. Each case casts its
 * argument to the type it expects. Some cases return a value built from it: a hex byte, a segment
 * label, a record size, a folder path or a quoted file line. The rest perform a side effect, or
 * only a null check, and return Unit. Many Boolean cases just null-check the flag and read a
 * static field that does not affect the result. The default case handles a response object: it
 * stores card credentials under per-user keys on success, and otherwise may log the message.
 */
package app.core;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.database.entity.ExportRecordEntity;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.account.activity.BuyHistoryActivity;
import com.ab.main.ui.module.account.activity.ExchangeVipActivity;
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.ab.main.ui.module.export.web.activity.InputUrlActivity;
import com.ab.main.ui.module.set.activity.AppPermissionManageActivity;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;

import java.util.Arrays;
import kotlin.Unit;

// Mapping callback shared by many callers; kind selects the action.
public final class ActionCallback3 implements Action2, ProgressListener {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls to the default branch, which
     * expects a BuyHistoryPage.
     */
    public final int kind;

    public ActionCallback3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every side-effect branch, so callers typed for a function returning Unit
        // always receive a value.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Case 0 formats one byte as two uppercase hex digits, e.g. 10 gives "0A";
                // Formatter treats a negative Byte as unsigned, so -1 gives "FF".
                Byte b11 = (Byte) obj;
                // getClass() works as a null check: a null argument throws NullPointerException
                // here rather than inside String.format.
                b11.getClass();
                return String.format("%02X", Arrays.copyOf(new Object[]{b11}, 1));
            case 1:
                ((Boolean) obj).getClass();
                // The static read is kept but unused; the only effect of this case is the null
                // check on the flag above, and the result is always Unit.
                int i3 = AppPermissionManageActivity.STABILITY;
                return unit;
            case 2:
                ((Boolean) obj).getClass();
                int i4 = AudioChangeTypeActivity.NO_VALUE;
                return unit;
            case 3:
                ((Boolean) obj).getClass();
                int i5 = AudioCutActivity.DEFAULT_INT;
                return unit;
            case 4:
                ((Boolean) obj).getClass();
                int i6 = AudioDetailActivity.DEFAULT_VALUE;
                return unit;
            case 5:
                // The flag goes straight to showDirectReturnToast with no null check in this
                // class.
                ToastFeedback.showDirectReturnToast((Boolean) obj);
                return unit;
            case 6:
                ((Boolean) obj).getClass();
                int i7 = AudioDubActivity.defaultMode;
                return unit;
            case 7:
                ((Boolean) obj).getClass();
                int i8 = AudioFormVideoActivity.INITIAL_STATE;
                return unit;
            case 8:
                ((Boolean) obj).getClass();
                int i9 = AudioJoinActivity.DEFAULT_FLAG;
                return unit;
            case 9:
                AudioMergeSegmentFacts segment = (AudioMergeSegmentFacts) obj;
                // A null segment yields "na", and a null part prints as "-": name "a", format
                // "mp3", part null gives "a/mp3/p-".
                if (segment == null) return "na";
                Object part = segment.part;
                Object str = part == null ? "-" : part;
                return segment.name + "/" + segment.format + "/p" + str;
            case 10:
                ((Boolean) obj).getClass();
                int i10 = AudioSpeedActivity.COMPANION_ID;
                return unit;
            case 11:
                ((Boolean) obj).getClass();
                int i11 = AudioVolumeActivity.defaultIndex;
                return unit;
            case 12:
                ((Boolean) obj).getClass();
                int i12 = BugVipActivity.defaultValue;
                return unit;
            case 13:
                ClickEvent it = (ClickEvent) obj;
                int i13 = BuyHistoryActivity.INITIAL_PAGE;
                // Only checks that the event is non-null, throwing otherwise; the event itself is
                // not used.
                Intrinsics.checkNotNullParameter(it, "it");
                return unit;
            case 14:
                BuyHistoryPage it2 = (BuyHistoryPage) obj;
                int i14 = ChooseDubActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(it2, "it");
                return unit;
            case 15:
                ((Boolean) obj).getClass();
                // The session is cleared first, then ActivityStack.finishAllActivities is called.
                UserSession.clear();
                ActivityStack.finishAllActivities();
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter((BuyHistoryPage) obj, "it");
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter((BuyHistoryPage) obj, "it");
                return unit;
            case 18:
                Byte b10 = (Byte) obj;
                b10.getClass();
                // Cases 18 and 19 match case 0 but use lowercase digits, so 10 gives "0a" and -1
                // gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{b10}, 1));
            case 19:
                Byte b9 = (Byte) obj;
                b9.getClass();
                return String.format("%02x", Arrays.copyOf(new Object[]{b9}, 1));
            case 20:
                ((Boolean) obj).getClass();
                int i15 = ExchangeVipActivity.DEFAULT_FLAG;
                return unit;
            case 21:
                UserVipInfo userVipInfo = (UserVipInfo) obj;
                // The UserVipInfo argument is not read; this case resets the shared active flag to
                // false, and the string id is only passed through PathUtils.checkNotNull.
                ActiveCountTrackerKt.active.set(false);
                int i16 = StringIds.str_ad_grant_retry_action;
                CxwkApplication cxwkApplication = CxwkApplication.instance;
                PathUtils.checkNotNull(i16, "getString(...)");
                return unit;
            case 22:
                ((Boolean) obj).getClass();
                int i17 = ExportDataManageActivity.STABILITY;
                return unit;
            case 23:
                ExportRecordEntity it3 = (ExportRecordEntity) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Returns the record's size field after a non-null check; case 24 likewise returns
                // the folder's path.
                return it3.size;
            case 24:
                FolderModel it4 = (FolderModel) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.getPath();
            case 25:
                String it5 = (String) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                Logger3.log(it5);
                return unit;
            case 26:
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "path");
                // Cases 26 and 27 are identical. Each single quote in the path becomes '\'' before
                // ErrorLog.surround adds the prefix "file '" and the suffix "'". For example, a'b
                // becomes file 'a'\''b', so the path stays one single-quoted token.
                return ErrorLog.surround("file '", StringMatchers.replace(path, "'", "'\\''"), "'");
            case 27:
                String path2 = (String) obj;
                Intrinsics.checkNotNullParameter(path2, "path");
                return ErrorLog.surround("file '", StringMatchers.replace(path2, "'", "'\\''"), "'");
            case 28:
                ((Boolean) obj).getClass();
                int i18 = InputUrlActivity.STABILITY;
                return unit;
            default:
                // A non-BuyHistoryPage argument throws ClassCastException, and on success data
                // must be a CardCredentials.
                BuyHistoryPage loginResp = (BuyHistoryPage) obj;
                Intrinsics.checkNotNullParameter(loginResp, "it");
                if (loginResp.success) {
                    String userId = UserSession.getInstance().getUserId();
                    // Keys are scoped by user id, so credentials of different users do not
                    // overwrite each other.
                    String codeKey = ErrorLog.concat("INVITE_CODE", userId);
                    String cardId = ((CardCredentials) loginResp.data).getCardId();
                    Intrinsics.checkNotNullExpressionValue(cardId, "getCardId(...)");
                    Intrinsics.checkNotNullParameter(codeKey, "key");
                    MmkvStore.putString2(codeKey, cardId);
                    String pwdKey = ErrorLog.concat("INVITE_PWD", userId);
                    String cardPassword = ((CardCredentials) loginResp.data).getCardPassword();
                    Intrinsics.checkNotNullExpressionValue(cardPassword, "getCardPassword(...)");
                    Intrinsics.checkNotNullParameter(pwdKey, "key");
                    MmkvStore.putString2(pwdKey, cardPassword);
                } else if (UserSession.active) {
                    // Failures are logged only while UserSession.active is set. Code 201, a silent
                    // response, and a null or blank message each skip the log; code 500 with
                    // silent false and message "expired" logs "expired".
                    Integer num = loginResp.code;
                    if (!Intrinsics.areEqual(num, 201) && !loginResp.silent) {
                        String str2 = loginResp.message;
                        // z1 becomes true only for a non-null message that StringUtils does not
                        // consider blank.
                        boolean z1 = false;
                        if (str2 != null && !StringUtils.isBlank(str2)) {
                            z1 = true;
                        }
                        if (z1) {
                            String str4 = loginResp.message;
                            Intrinsics.checkNotNullExpressionValue(str4, "message");
                            Logger3.log(str4);
                        }
                    }
                }
                return unit;
        }
    }
}
