package cn.torroria.wallet.model.card_pay;

/**
 * Body of the card payment confirmation; no screen fills it yet.
 */
public class CardPaymentConfirmPayOrderBody {
}
