package cn.torroria.wallet.model.card_pay;

/**
 * Body of the card payment SMS code request; no screen fills it yet.
 */
public class CardPaymentPayOrderGetCodeBody {
}
