/*
 * Holds the user, name, optional ID card, phone, card number, SMS code and the isOrg flag for the
 * bank card check. Every field is set through a setter and never read back here.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Bank card check before binding (ylh-api/wallet/b1validateBankInfo); isOrg "0" is a person, who
 * also sends the ID card number.
 */
public class ValidateBankInfoBody {
    private String userId;
    private String name;
    private String idCard;
    private String tel;
    private String bankNo;
    private String verifyCode;
    private String isOrg;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Left unset when isOrg is not "0", so it stays null.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    /**
     * The SMS code the user typed.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setIsOrg(String isOrg) {
        this.isOrg = isOrg;
    }
}
