package com.torroria.ylgj.model.user;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * The shipper's base data (fbz/fbzInfo/v1/getBaseInfo): state "0" is success; data is the user
 * record, stored locally through LitePal.
 */
public class UserInfoResultBean {
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * The user record; saveUnique keeps it as the only stored row.
     */
    public static class DataBean extends LitePalSupport {
        private String name;
        private String tel;
        private String photoUrl;
        private String inviteCode;
        private String fbzType;
        private String state;
        private String hasLegalInfo;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getFbzType() {
            return fbzType;
        }

        public String getState() {
            return state;
        }

        public String getHasLegalInfo() {
            return hasLegalInfo;
        }

        /** Replaces any stored user record with this one. */
        public boolean saveUnique() {
            LitePal.deleteAll(DataBean.class);
            return save();
        }
    }
}
