/*
 * Models a user-info response that Gson parses into an outer envelope holding a state code, a
 * message and a DataBean payload; isSuccess treats only state "0" as success. DataBean holds the
 * account fields plus two nested approval records, one for an organisation with its licence OCR
 * result and one for a person with an ID-card OCR result. DataBean is also stored locally through
 * LitePal and its BaseExe base. saveUnique wipes the table and saves the current instance, and
 * getModelFirst reads the first stored row back. Every scalar value is kept as a String.
 */
package com.torroria.publish.model.user;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.scx.base.db.BaseExe;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

public class UserInfoResultBean {
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;
    /**
     * Envelope status code, compared as text by isSuccess rather than parsed.
     */
    @SerializedName("state")
    private String state;

    /**
     * Calling equals on the literal "0" means a null state returns false instead of throwing.
     * Values such as "00", " 0" or "1" also return false. Only this outer state decides success;
     * the state field inside DataBean is not consulted.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * Null when the response has no data key or that key holds JSON null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean extends BaseExe<DataBean> {
        @Column(ignore = true)
        @SerializedName("id")
        private String id;
        /**
         * Package-private unlike its neighbours, but Gson still reads and writes it through
         * reflection.
         */
        @SerializedName("hasLegalInfo")
        String hasLegalInfo;
        @SerializedName("approveOrgRequestDTO")
        private ApproveOrgRequestDTOBean approveOrgRequestDTO;
        @SerializedName("approvePerRequestDTO")
        private ApprovePerRequestDTOBean approvePerRequestDTO;
        @SerializedName("fbzId")
        private String fbzId;
        @SerializedName("fbzType")
        private String fbzType;
        @SerializedName("isUsePassword")
        private String isUsePassword;
        @SerializedName("name")
        private String name;
        @SerializedName("photoUrl")
        private String photoUrl;
        @SerializedName("refuseMessage")
        private String refuseMessage;
        /**
         * Account-level state inside the payload, separate from the envelope state that isSuccess
         * checks.
         */
        @SerializedName("state")
        private String state;
        @SerializedName("stateShow")
        private String stateShow;
        @SerializedName("walletState")
        private String walletState;
        String tel;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Returns the first row LitePal finds for the runtime class, or null when the table is
         * empty. Any exception from the lookup is swallowed without logging, so a read failure
         * also yields null and cannot be told apart from having no stored record.
         */
        @Override
        public DataBean getModelFirst() {
            // Starts as null so that a thrown exception leaves null as the result.
            DataBean model = null;
            try {
                // Using getClass() rather than DataBean.class makes the query follow the runtime
                // type, so a subclass would read its own table.
                model = LitePal.findFirst(getClass());
                if (model != null) {
                    model.setId(model.getId());
                }
            } catch (Exception e) {
            }
            return model;
        }

        // Keeps only one stored record: clears the table before saving
        @Override
        public boolean saveUnique() {
            // If deleteAll throws, the error is only logged with getClassName() as the tag and
            // saving still goes ahead, so rows already stored remain beside the new one.
            try {
                LitePal.deleteAll(getClass());
            } catch (Exception e) {
                LogUtils.eTag(getClassName(), e.toString());
            }
            setId(id);
            // Returns the inherited save() result directly. If the delete above succeeded but this
            // save stores no row, the table is left empty and getModelFirst then returns null.
            return save();
        }

        public String getHasLegalInfo() {
            return hasLegalInfo;
        }

        public void setHasLegalInfo(String hasLegalInfo) {
            this.hasLegalInfo = hasLegalInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ApproveOrgRequestDTOBean getApproveOrgRequestDTO() {
            return approveOrgRequestDTO;
        }

        public void setApproveOrgRequestDTO(ApproveOrgRequestDTOBean approveOrgRequestDTO) {
            this.approveOrgRequestDTO = approveOrgRequestDTO;
        }

        public ApprovePerRequestDTOBean getApprovePerRequestDTO() {
            return approvePerRequestDTO;
        }

        public void setApprovePerRequestDTO(ApprovePerRequestDTOBean approvePerRequestDTO) {
            this.approvePerRequestDTO = approvePerRequestDTO;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getFbzType() {
            return fbzType;
        }

        public void setFbzType(String fbzType) {
            this.fbzType = fbzType;
        }

        public String getIsUsePassword() {
            return isUsePassword;
        }

        public void setIsUsePassword(String isUsePassword) {
            this.isUsePassword = isUsePassword;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getRefuseMessage() {
            return refuseMessage;
        }

        public void setRefuseMessage(String refuseMessage) {
            this.refuseMessage = refuseMessage;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public String getWalletState() {
            return walletState;
        }

        public void setWalletState(String walletState) {
            this.walletState = walletState;
        }

        /**
         * Organisation approval record, read from the approveOrgRequestDTO key. It is a plain bean
         * with no storage base, and its licence OCR result sits one level deeper in
         * orgLicenseOCRDTO.
         */
        public static class ApproveOrgRequestDTOBean {
            @SerializedName("businessAddressCity")
            private String businessAddressCity;
            @SerializedName("businessAddressDistrict")
            private String businessAddressDistrict;
            @SerializedName("businessAddressProvince")
            private String businessAddressProvince;
            @SerializedName("businessImageUrl")
            private String businessImageUrl;
            @SerializedName("businessManager")
            private String businessManager;
            @SerializedName("businessManagerNumber")
            private String businessManagerNumber;
            @SerializedName("businessName")
            private String businessName;
            @SerializedName("businessNumber")
            private String businessNumber;
            @SerializedName("orgLicenseOCRDTO")
            private OrgLicenseOCRDTOBean orgLicenseOCRDTO;

            public String getBusinessAddressCity() {
                return businessAddressCity;
            }

            public void setBusinessAddressCity(String businessAddressCity) {
                this.businessAddressCity = businessAddressCity;
            }

            public String getBusinessAddressDistrict() {
                return businessAddressDistrict;
            }

            public void setBusinessAddressDistrict(String businessAddressDistrict) {
                this.businessAddressDistrict = businessAddressDistrict;
            }

            public String getBusinessAddressProvince() {
                return businessAddressProvince;
            }

            public void setBusinessAddressProvince(String businessAddressProvince) {
                this.businessAddressProvince = businessAddressProvince;
            }

            public String getBusinessImageUrl() {
                return businessImageUrl;
            }

            public void setBusinessImageUrl(String businessImageUrl) {
                this.businessImageUrl = businessImageUrl;
            }

            public String getBusinessManager() {
                return businessManager;
            }

            public void setBusinessManager(String businessManager) {
                this.businessManager = businessManager;
            }

            public String getBusinessManagerNumber() {
                return businessManagerNumber;
            }

            public void setBusinessManagerNumber(String businessManagerNumber) {
                this.businessManagerNumber = businessManagerNumber;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getBusinessNumber() {
                return businessNumber;
            }

            public void setBusinessNumber(String businessNumber) {
                this.businessNumber = businessNumber;
            }

            public OrgLicenseOCRDTOBean getOrgLicenseOCRDTO() {
                return orgLicenseOCRDTO;
            }

            public void setOrgLicenseOCRDTO(OrgLicenseOCRDTOBean orgLicenseOCRDTO) {
                this.orgLicenseOCRDTO = orgLicenseOCRDTO;
            }

            public static class OrgLicenseOCRDTOBean {
                @SerializedName("orgAddress")
                private String orgAddress;
                @SerializedName("orgBusiness")
                private String orgBusiness;
                private String orgCapital;
                private String orgEstablishDate;
                private String orgLegalName;
                private String orgNum;
                private String orgType;
                private String orgValidPeriod;

                public String getOrgAddress() {
                    return orgAddress;
                }

                public void setOrgAddress(String orgAddress) {
                    this.orgAddress = orgAddress;
                }

                public String getOrgBusiness() {
                    return orgBusiness;
                }

                public void setOrgBusiness(String orgBusiness) {
                    this.orgBusiness = orgBusiness;
                }

                public String getOrgCapital() {
                    return orgCapital;
                }

                public void setOrgCapital(String orgCapital) {
                    this.orgCapital = orgCapital;
                }

                public String getOrgEstablishDate() {
                    return orgEstablishDate;
                }

                public void setOrgEstablishDate(String orgEstablishDate) {
                    this.orgEstablishDate = orgEstablishDate;
                }

                public String getOrgLegalName() {
                    return orgLegalName;
                }

                public void setOrgLegalName(String orgLegalName) {
                    this.orgLegalName = orgLegalName;
                }

                public String getOrgNum() {
                    return orgNum;
                }

                public void setOrgNum(String orgNum) {
                    this.orgNum = orgNum;
                }

                public String getOrgType() {
                    return orgType;
                }

                public void setOrgType(String orgType) {
                    this.orgType = orgType;
                }

                public String getOrgValidPeriod() {
                    return orgValidPeriod;
                }

                public void setOrgValidPeriod(String orgValidPeriod) {
                    this.orgValidPeriod = orgValidPeriod;
                }
            }
        }

        public static class ApprovePerRequestDTOBean {
            private String city;
            private String district;
            private String idCard;
            private IdCardOCRDTOBean idCardOCRDTO;
            private String idcardImageBacksidUrl;
            private String idcardImageUrl;
            private String name;
            private String province;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public IdCardOCRDTOBean getIdCardOCRDTO() {
                return idCardOCRDTO;
            }

            public void setIdCardOCRDTO(IdCardOCRDTOBean idCardOCRDTO) {
                this.idCardOCRDTO = idCardOCRDTO;
            }

            public String getIdcardImageBacksidUrl() {
                return idcardImageBacksidUrl;
            }

            public void setIdcardImageBacksidUrl(String idcardImageBacksidUrl) {
                this.idcardImageBacksidUrl = idcardImageBacksidUrl;
            }

            public String getIdcardImageUrl() {
                return idcardImageUrl;
            }

            public void setIdcardImageUrl(String idcardImageUrl) {
                this.idcardImageUrl = idcardImageUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            /**
             * ID-card OCR result nested under idCardOCRDTO, with keys taken from the field names.
             * Every value, including age and icScore, is held as a String, so any numeric use
             * needs parsing by the reader.
             */
            public static class IdCardOCRDTOBean {
                private String age;
                private String birthDay;
                private String cardEndtime;
                private String cardPublishOrg;
                private String cardStarttime;
                private String homeAddress;
                private String icClassify;
                private String icScore;
                private String nation;
                private String sex;

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getBirthDay() {
                    return birthDay;
                }

                public void setBirthDay(String birthDay) {
                    this.birthDay = birthDay;
                }

                public String getCardEndtime() {
                    return cardEndtime;
                }

                public void setCardEndtime(String cardEndtime) {
                    this.cardEndtime = cardEndtime;
                }

                public String getCardPublishOrg() {
                    return cardPublishOrg;
                }

                public void setCardPublishOrg(String cardPublishOrg) {
                    this.cardPublishOrg = cardPublishOrg;
                }

                public String getCardStarttime() {
                    return cardStarttime;
                }

                public void setCardStarttime(String cardStarttime) {
                    this.cardStarttime = cardStarttime;
                }

                public String getHomeAddress() {
                    return homeAddress;
                }

                public void setHomeAddress(String homeAddress) {
                    this.homeAddress = homeAddress;
                }

                public String getIcClassify() {
                    return icClassify;
                }

                public void setIcClassify(String icClassify) {
                    this.icClassify = icClassify;
                }

                public String getIcScore() {
                    return icScore;
                }

                public void setIcScore(String icScore) {
                    this.icScore = icScore;
                }

                public String getNation() {
                    return nation;
                }

                public void setNation(String nation) {
                    this.nation = nation;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }
            }
        }
    }
}
