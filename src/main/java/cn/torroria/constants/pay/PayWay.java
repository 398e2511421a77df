package cn.torroria.constants.pay;

/**
 * How a payment is made.
 */
public enum PayWay {
    WECHAT_PAY,
    ALI_PAY,
    POCKET_MONEY_PAY,
    BANK_CARD_PAY
}
