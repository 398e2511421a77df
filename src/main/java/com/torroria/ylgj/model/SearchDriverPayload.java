package com.torroria.ylgj.model;

import java.util.List;

/**
 * Drivers found by phone or name: state "0" is success and list holds them.
 */
public class SearchDriverPayload {
    private String state;
    private String message;
    private List<DriverList> list;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DriverList> getList() {
        return list;
    }

    /**
     * One driver found.
     */
    public static class DriverList {
        private String cyzId;
        private String name;
        private String tel;

        public String getCyzId() {
            return cyzId;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
