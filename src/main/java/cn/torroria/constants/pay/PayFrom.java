package cn.torroria.constants.pay;

/**
 * Where a payment was started: the app's own screens or the mall.
 */
public enum PayFrom {
    APP,
    MALL
}
