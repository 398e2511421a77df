package cn.torroria.wallet.ui.pay_center.pay_center;

/**
 * Pay centre presenter for the WHB_CYZ app build of the shared pay module: like the HCDH build, it
 * pays an order from the wallet balance (with the pay password) and refuses every other pay way.
 */
public class PayPImplForWHB<V extends PayCenterContract.V> extends PayPImplForHCDH<V> {

    PayPImplForWHB(V v) {
        super(v);
    }
}
