package cn.torroria.constants.app;

/**
 * The apps that share the wallet and pay modules, each with the code the server and the shared
 * screens use for it. This app is YLGJ (code 1, as its wallet requests send).
 */
public enum AppType {
    YLGJ(1),
    HCDH(2),
    HCDH_IN_MAll(3),
    WHB_CYZ(4);

    private final int mAppType;

    AppType(int appType) {
        mAppType = appType;
    }

    public int getAppType() {
        return mAppType;
    }
}
