package cn.torroria.wallet.ui.pay_center.model;

/**
 * Result the LianLian payment page hands back; ret_code is its answer code.
 */
public class LianLianPayResultModel {
    private String ret_code;

    public String getRet_code() {
        return ret_code;
    }
}
