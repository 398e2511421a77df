package cn.torroria.wallet.ui.pay_center.model;

/**
 * Marks pay results that come from submitting a mall order form.
 */
public class OrderFormSubmitBody {
}
