/*
 * Decoded answer to a verification lookup, holding the check's state and either a person's or a
 * company's submitted data. There are two state fields: the outer int, read only through status(),
 * and the text state inside DataBean. All fields are read-only; any part the answer leaves out,
 * including either nested data object, is null.
 */
package com.torroria.ylgj.model.auth;

/**
 * The shipper's verification data (person or company): state 0 is success; data.state "1" or "2"
 * means the check is under way or done.
 */
public class UserAuthInfoBean {
    /**
     * There is no getter for this field; status() is the only way to read it.
     */
    private int state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** True when the server answered state 0. */
    public boolean status() {
        return state == 0;
    }

    /**
     * Verification state, photo and the data sent for a person or a company.
     */
    public static class DataBean {
        /**
         * Needs a text compare: "1" and "2" are strings here, unlike the outer int state.
         */
        private String state;
        private String photoUrl;
        /**
         * Which of these two objects holds data depends on the answer; either can be null, so
         * check it before reading its fields.
         */
        private ApprovePerRequestVOBean approvePerRequestVO;
        private ApproveOrgRequestVOBean approveOrgRequestVO;

        public String getState() {
            return state;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public ApprovePerRequestVOBean getApprovePerRequestVO() {
            return approvePerRequestVO;
        }

        public ApproveOrgRequestVOBean getApproveOrgRequestVO() {
            return approveOrgRequestVO;
        }

        /**
         * A person's verification data.
         */
        public static class ApprovePerRequestVOBean {
            private String name;
            private String idCard;
            private String idcardImageUrl;
            private String idcardImageBacksidUrl;
            /**
             * The person's address comes in three parts, province, city and district, each a
             * separate string.
             */
            private String province;
            private String city;
            private String district;

            public String getName() {
                return name;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIdcardImageUrl() {
                return idcardImageUrl;
            }

            public String getIdcardImageBacksidUrl() {
                return idcardImageBacksidUrl;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }

        /**
         * A company's verification data.
         */
        public static class ApproveOrgRequestVOBean {
            private String businessName;
            private String businessNumber;
            private String businessImageUrl;
            /**
             * The legal representative's name and number are kept apart from the manager's name
             * and number below.
             */
            private String businessLegalName;
            private String businessLegalNo;
            private String businessManager;
            private String businessManagerNumber;
            /**
             * The company address is split the same way as the person's: province, city and
             * district.
             */
            private String businessAddressProvince;
            private String businessAddressCity;
            private String businessAddressDistrict;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessNumber() {
                return businessNumber;
            }

            public String getBusinessImageUrl() {
                return businessImageUrl;
            }

            public String getBusinessLegalName() {
                return businessLegalName;
            }

            public String getBusinessLegalNo() {
                return businessLegalNo;
            }

            public String getBusinessManager() {
                return businessManager;
            }

            public String getBusinessManagerNumber() {
                return businessManagerNumber;
            }

            public String getBusinessAddressProvince() {
                return businessAddressProvince;
            }

            public String getBusinessAddressCity() {
                return businessAddressCity;
            }

            public String getBusinessAddressDistrict() {
                return businessAddressDistrict;
            }
        }
    }
}
