/*
 * Chooses the display name for a logged-in user from the nickname and member name according to the
 * vip type, and normalizes membership prefixes. isActive treats a label as an active membership
 * when it mentions an expiry or a permanent term and contains neither the not-opened nor the
 * expired marker. resolveMemberName uses it only for the VIP type, and every name it returns
 * passes through stripVipPrefix.
 */
package app.core;

import android.text.TextUtils;

import java.util.Iterator;

public abstract class VipTextUtil {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isActive(String str) {
        if (str.length() == 0) {
            return false;
        }
        // '会员：永久' is active; '会员：已过期' is not, because the expired marker wins even when an expiry
        // word is present.
        if (StringUtils.contains(str, "未开通", false) || StringUtils.contains(str, "过期", false) || 
                (!StringUtils.contains(str, "到期", false) && !StringUtils.contains(str, "永久", false))) {
            return false;
        }
        return true;
    }

    public static String resolveMemberName(LoginResponse loginResponse, String defaultName) {
        String nickname = loginResponse.getNickname();
        String trimmedNickname = StringUtils.trim(nickname == null ? "" : nickname).toString();
        String memberName = loginResponse.getMemberName();
        String trimmedMemberName = StringUtils.trim(memberName != null ? memberName : "").toString();
        // With no member name but a nickname present, the nickname is used whatever the vip type.
        if (TextUtils.isEmpty(trimmedMemberName) && !TextUtils.isEmpty(trimmedNickname)) {
            return stripVipPrefix(trimmedNickname);
        }
        String vipType = loginResponse.getVipType();
        String result;
        // SUPPER_VIP: the nickname is preferred, then the member name, then defaultName.
        if (Intrinsics.areEqual(vipType, "SUPPER_VIP")) {
            if (trimmedNickname.length() == 0) {
                trimmedNickname = trimmedMemberName;
            }
            result = stripVipPrefix(trimmedNickname.length() != 0 ? trimmedNickname : defaultName);
        } else {
            // Other types: the first non-empty value of nickname and member name, else
            // defaultName.
            if (!Intrinsics.areEqual(vipType, "VIP")) {
                Iterator it = ((Iterable) ListUtils3.asList(new String[]{trimmedNickname, trimmedMemberName})).iterator();
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (((String) candidate).length() <= 0);
                String firstNonEmpty = (String) candidate;
                return stripVipPrefix(firstNonEmpty != null ? firstNonEmpty : defaultName);
            }
            // VIP: the member name is used when it looks active, or when the nickname does not
            // look active and a member name exists; otherwise the nickname is kept, falling back
            // to defaultName.
            if (isActive(trimmedMemberName) || !isActive(trimmedNickname) && trimmedMemberName.length() != 0) {
                trimmedNickname = trimmedMemberName;
            }
            result = stripVipPrefix(trimmedNickname.length() != 0 ? trimmedNickname : defaultName);
        }
        return result;
    }

    public static String stripVipPrefix(String str) {
        if (str.length() == 0) {
            return str;
        }
        // The two rewrites run in sequence, so '超级会员：x' and '普通会员：x' both become '会员：x'.
        return StringMatchers.replace(StringMatchers.replace(str, "超级会员：", "会员："), "普通会员：", "会员：");
    }
}
