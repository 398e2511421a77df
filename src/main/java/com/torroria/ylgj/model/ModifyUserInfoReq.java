/*
 * Holds request data as plain mutable beans: a top-level object with an id, a type, a photo URL
 * and two optional nested records, one for an organisation and one for a person, each carrying its
 * own OCR sub-record. Every value is a String or a nested bean that starts as null, and nothing is
 * validated, converted or cross-checked here, so formats and which record is filled are up to the
 * caller. If the object is serialized reflectively, for example with the Gson set up in APIModule,
 * each field name becomes a JSON key, so renaming a field changes the output.
 */
package com.torroria.ylgj.model;

public class ModifyUserInfoReq {
    /**
     * Organisation record; stays null unless set, and it and the person record may both be set at
     * once, since no setter clears the other.
     */
    private ApproveOrgRequestDTOBean approveOrgRequestDTO;
    private ApprovePerRequestDTOBean approvePerRequestDTO;
    /**
     * fbzId and fbzType are free strings; no check ties the type to which nested record is
     * present.
     */
    private String fbzId;
    private String fbzType;
    /**
     * Stored as given; no URL format is checked.
     */
    private String photoUrl;

    public ApproveOrgRequestDTOBean getApproveOrgRequestDTO() {
        return approveOrgRequestDTO;
    }

    /**
     * Keeps the caller's object by reference, so later edits to that bean are visible through this
     * request.
     */
    public void setApproveOrgRequestDTO(ApproveOrgRequestDTOBean approveOrgRequestDTO) {
        this.approveOrgRequestDTO = approveOrgRequestDTO;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through it change this request.
     */
    public ApprovePerRequestDTOBean getApprovePerRequestDTO() {
        return approvePerRequestDTO;
    }

    /**
     * Like the organisation setter, accepts null, which simply unsets the person record.
     */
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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Static nested, so it can be created without a ModifyUserInfoReq and attached later through
     * setApproveOrgRequestDTO.
     */
    public static class ApproveOrgRequestDTOBean {
        /**
         * This legal name is independent of the orgLegalName inside the OCR sub-record; setting
         * one never updates the other.
         */
        private String orgLegalName;
        private String orgLegalIdNo;
        /**
         * The address is split into city, district and province fields that are stored separately,
         * with no check that they agree with each other.
         */
        private String businessAddressCity;
        private String businessAddressDistrict;
        private String businessAddressProvince;
        private String businessImageUrl;
        /**
         * Manager name and manager number are two unrelated strings here; neither is derived from
         * the other.
         */
        private String businessManager;
        private String businessManagerNumber;
        private String businessName;
        private String businessNumber;
        /**
         * Holds the license OCR result by reference; null until set, and it may differ from the
         * values in the fields above, since nothing compares them.
         */
        private OrgLicenseOCRDTOBean orgLicenseOCRDTO;

        public String getOrgLegalName() {
            return orgLegalName;
        }

        public void setOrgLegalName(String orgLegalName) {
            this.orgLegalName = orgLegalName;
        }

        public String getOrgLegalIdNo() {
            return orgLegalIdNo;
        }

        public void setOrgLegalIdNo(String orgLegalIdNo) {
            this.orgLegalIdNo = orgLegalIdNo;
        }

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

        /**
         * Every OCR field, including the establish date, capital and valid period, is kept as
         * text, so no date or number parsing happens here.
         */
        public static class OrgLicenseOCRDTOBean {
            private String orgAddress;
            private String orgBusiness;
            private String orgCapital;
            /**
             * Date text is stored exactly as set; its format is whatever the caller supplies.
             */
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

    /**
     * Person counterpart of the organisation record, also static nested and usable on its own.
     */
    public static class ApprovePerRequestDTOBean {
        /**
         * Like the organisation address, the location is three independent strings with no
         * consistency check.
         */
        private String city;
        private String district;
        /**
         * The typed ID number and the OCR sub-record are separate; changing one leaves the other
         * unchanged.
         */
        private String idCard;
        private IdCardOCRDTOBean idCardOCRDTO;
        /**
         * The two image URL fields are independent; either may be null while the other is set.
         */
        private String idcardImageBacksidUrl;
        private String idcardImageUrl;
        /**
         * Only stored, never compared with the OCR output.
         */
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
         * All OCR values are strings; age and birthDay are set separately, so age is not computed
         * from the birth date.
         */
        public static class IdCardOCRDTOBean {
            private String age;
            private String birthDay;
            private String cardEndtime;
            private String cardPublishOrg;
            private String cardStarttime;
            private String homeAddress;
            /**
             * icClassify and icScore are kept as given text; no numeric range or parse is applied
             * to the score.
             */
            private String icClassify;
            private String icScore;
            /**
             * nation and sex are free text like the other OCR fields.
             */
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
