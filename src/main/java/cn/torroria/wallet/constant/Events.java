/*
 * String keys that name wallet events, such as unbinding a bank card.
 */
package cn.torroria.wallet.constant;

public interface Events {
    /**
     * 解绑银行卡
     */
    String UNBIND_BANK_CARD = "unbind_bank_card";
}
