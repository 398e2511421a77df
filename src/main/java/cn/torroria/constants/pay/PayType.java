package cn.torroria.constants.pay;

/**
 * What a mall payment is for.
 */
public enum PayType {
    GOODS_ORDER
}
