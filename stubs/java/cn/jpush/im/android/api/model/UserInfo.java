package cn.jpush.im.android.api.model;

/** Stand-in for a JMessage user's profile: the nickname the app keeps in step with its mall name. */
public class UserInfo {
    /** The profile fields updateMyInfo can change. */
    public enum Field {
        nickname
    }

    private String nickname = "";

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
