/*
 * Mirrors view ids from R.id under the same names in a nested id class, so binding code can name
 * each view through R2.id; the class holds only constants and cannot be instantiated.
 */
package cn.torroria.wallet;

/**
 * ButterKnife's copy of this module's R: the view ids its screens bind, as constants (the
 * values of R, which aapt writes as constants here).
 */
public final class R2 {
    /**
     * The private constructor keeps R2 a pure holder of constants that nothing creates.
     */
    private R2() {
    }

    /**
     * Nested id matches R.id's shape, so R2.id.x and R.id.x name the same view; a newly bound view
     * needs a line here with the same name as its R.id entry.
     */
    public static final class id {
        private id() {
        }

        /**
         * Each constant is read from R.id, so its value equals R's; deleting or renaming the
         * layout id makes this line fail to compile, not fail at run time.
         */
        public static final int agreement = R.id.agreement;
        public static final int bt_cancel = R.id.bt_cancel;
        public static final int btnSure = R.id.btnSure;
        public static final int btnToOrder = R.id.btnToOrder;
        public static final int cb = R.id.cb;
        public static final int et_bank_card_number = R.id.et_bank_card_number;
        public static final int et_car_no = R.id.et_car_no;
        public static final int et_code = R.id.et_code;
        public static final int et_id_no = R.id.et_id_no;
        public static final int et_idcard = R.id.et_idcard;
        public static final int et_tel = R.id.et_tel;
        public static final int et_user_name = R.id.et_user_name;
        public static final int et_veriCode = R.id.et_veriCode;
        public static final int ivIcon = R.id.ivIcon;
        public static final int iv_logo = R.id.iv_logo;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_empty_space = R.id.ll_empty_space;
        public static final int ll_id_card = R.id.ll_id_card;
        public static final int ll_id_card_divider = R.id.ll_id_card_divider;
        public static final int piv_input = R.id.piv_input;
        public static final int recyclerview = R.id.recyclerview;
        public static final int reminder = R.id.reminder;
        public static final int topBar = R.id.topBar;
        public static final int tvCannotReceiveVerifyCode = R.id.tvCannotReceiveVerifyCode;
        public static final int tvPayResult = R.id.tvPayResult;
        public static final int tvReminderOrPayFailedReason = R.id.tvReminderOrPayFailedReason;
        public static final int tv_bank_card_number = R.id.tv_bank_card_number;
        public static final int tv_bank_name = R.id.tv_bank_name;
        public static final int tv_car_no = R.id.tv_car_no;
        public static final int tv_forget = R.id.tv_forget;
        public static final int tv_get_veriCode = R.id.tv_get_veriCode;
        public static final int tv_get_verification_code = R.id.tv_get_verification_code;
        public static final int tv_money_integer = R.id.tv_money_integer;
        public static final int tv_more = R.id.tv_more;
        public static final int tv_next = R.id.tv_next;
        public static final int tv_ok = R.id.tv_ok;
        public static final int tv_recharge = R.id.tv_recharge;
        public static final int tv_tel = R.id.tv_tel;
        public static final int tv_title = R.id.tv_title;
        /**
         * Keep the list in step with the layouts: an id bound through R2 but absent here does not
         * compile.
         */
        public static final int tv_tx = R.id.tv_tx;
    }
}
