package app.core;

/** The signed-in user as the login service returns it. */
public final class LoginResponse {
    private String userId = "";
    private String token = "";
    private String userName = "";
    private String userIcon = "";
    private String loginType = "";
    private String userState = "NORMAL";
    private String superVipInfo = "";
    private String memberName = "";
    private String vipType = "";

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return userName;
    }

    public String getNickname() {
        return userName;
    }

    public String getAvatar() {
        return userIcon;
    }

    public String getAvatarUrl() {
        return userIcon;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getUserState() {
        return userState;
    }

    public String getSuperVipInfo() {
        return superVipInfo;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getVipType() {
        return vipType;
    }
}
