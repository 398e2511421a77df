package com.torroria.ylgj.model;

/**
 * Newest app version (getUpgrade): state "0" is success; this answer carries its fields at the top
 * level.
 */
public class UpgradeData {
    private String state;
    private String message;
    private boolean force_update;
    private UpdateBean update;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public UpdateBean getUpdate() {
        return update;
    }

    /**
     * The version to install: its name, what changed and where to download it.
     */
    public static class UpdateBean {
        private String versionName;
        private String versionDesc;
        private String url;

        public String getVersionName() {
            return versionName;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getUrl() {
            return url;
        }
    }
}
