/*
 * Extends the login result with member name and VIP type, and adds alias getters over the
 * inherited fields.
 */
package app.core;

import com.ab.main.base.vo.ResultLoginVo;

/** The signed-in user as the login service returns it: the login result UserInfoUtil holds, with the member name and VIP type. */
public final class LoginResponse extends ResultLoginVo {
    /**
     * Both start as empty strings rather than null.
     */
    private String memberName = "";
    private String vipType = "";

    public String getName() {
        // getName and getNickname return the same inherited user name.
        return getUserName();
    }

    public String getNickname() {
        return getUserName();
    }

    public String getAvatar() {
        // getAvatar and getAvatarUrl return the same inherited icon value.
        return getUserIcon();
    }

    public String getAvatarUrl() {
        return getUserIcon();
    }

    public String getMemberName() {
        return memberName;
    }

    public String getVipType() {
        return vipType;
    }

    /** The agreement time this login answer carries: the publish time (ms) of the agreement the user must have accepted. */
    public Long getLastLoginTime() {
        return getAgreementUpdateTimestamp();
    }
}
