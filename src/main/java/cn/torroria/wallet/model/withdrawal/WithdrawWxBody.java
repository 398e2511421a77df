/*
 * Carries the user, the WeChat openId, the pay password, the amount and the app type for a
 * withdrawal to WeChat. Callers set the fields only through the nested Builder.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Withdrawal to the bound WeChat account (ssd-comm/wallet/withdrawWX), built with its Builder.
 */
public class WithdrawWxBody {
    private String userId;
    private String openId;
    private String password;
    private String amount;
    private String apptype;

    /**
     * Builds the body field by field.
     */
    public static class Builder {
        /**
         * Each Builder owns one body; build() returns that same instance, so calling a setter
         * after build() changes a body already handed out.
         */
        private final WithdrawWxBody body = new WithdrawWxBody();
        /**
         * Each setter returns the Builder, so calls chain; a field set twice keeps the last value.
         */
        public Builder userId(String userId) {
            body.userId = userId;
            return this;
        }

        public Builder openId(String openId) {
            body.openId = openId;
            return this;
        }

        public Builder password(String password) {
            body.password = password;
            return this;
        }

        public Builder amount(String amount) {
            body.amount = amount;
            return this;
        }

        public Builder apptype(String apptype) {
            body.apptype = apptype;
            return this;
        }

        /**
         * Checks nothing, so any field never set is still null here.
         */
        public WithdrawWxBody build() {
            return body;
        }
    }
}
