package cn.torroria.tbmall.library.bean;

/**
 * The user as the mall shows him: name, photo and the app type he comes from, built with
 * {@link Builder}.
 */
public class MallUserInfo {
    private String name;
    private String photoUrl;
    private int appType;

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getAppType() {
        return appType;
    }

    /**
     * Builds a {@link MallUserInfo}.
     */
    public static class Builder {
        private final MallUserInfo info = new MallUserInfo();

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder appType(int appType) {
            info.appType = appType;
            return this;
        }

        public Builder photoUrl(String photoUrl) {
            info.photoUrl = photoUrl;
            return this;
        }

        public MallUserInfo build() {
            return info;
        }
    }
}
