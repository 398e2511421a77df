/*
 * Drives the invoice flow end to end against the wallet test server. It sets up a company shipper
 * with a funded wallet, a pay password and two due orders. It picks both orders on the invoice
 * page and asks for an electronic invoice. It pays the tax through the pay centre's password
 * sheet. Then it opens the issued invoice's PDF. Each step waits on the server or the UI before
 * the next, because every screen loads asynchronously.
 */
package com.torroria.ylgj.android.publish.invoce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.publish.ValueAddedTaxInvoiceDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;

/**
 * Invoices, from Mine → 发票管理 of a certified company: two delivered orders are picked, an
 * electronic invoice is asked for with the company's details, its tax (3.36 % of 1500 yuan) is
 * paid from the wallet, and the issued invoice opens as a PDF the server writes.
 */
@RunWith(RobolectricTestRunner.class)
public class InVoceMainActivityTest {

    @After
    public void tearDown() {
        // Closes every screen this test opened, so the next test starts with none.
        Screens.closeAll();
    }

    @Test
    public void anInvoiceOfTwoOrdersIsAskedForPaidAndViewed() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        // Sets the shipper's type to 0 with a business name; the Mine page is later expected to
        // show the company label 企业货主.
        WalletTestServer.post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + wallet.userId
                + "\",\"fbzType\":\"0\",\"approveOrgRequestDTO\":{\"businessName\":\"安达物流有限公司\"}}");
        String cardTel = WalletTestServer.newTel();
        // Binds a card under a fresh phone number and recharges 100 from it, which is the balance
        // the tax is paid from.
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "100");
        // Must match the password typed into the pay sheet further down.
        wallet.setPayPassword("123456");
        // The two orders total 1000 + 500 = 1500, the sum the tax is reckoned on.
        String first = wallet.dueOrder("1000");
        String second = wallet.dueOrder("500");

        MainFragmentActivity main = Screens.mine();
        // 发票管理 is tapped only after the company label shows, meaning the profile change has
        // reached the page.
        WalletTestServer.until("the company", () -> Screens.find(main.getWindow().getDecorView(), "企业货主") != null);
        Screens.tap(main, "发票管理");
        InVoceMainActivity invoices = Screens.next(InVoceMainActivity.class);
        RecyclerView pending = invoices.findViewById(R.id.rv_drive_list_type0);
        WalletTestServer.until("the orders", () -> pending.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            // the list shows a row at a time here: scrolled to each, as the user does
            pending.scrollToPosition(i);
            Screens.idle();
            // Ticks the row's checkbox through the view holder at that adapter position, found
            // after scrolling it into view.
            pending.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_item_invoce).performClick();
        }
        invoices.findViewById(R.id.tv_next).performClick();
        Screens.idle();
        Screens.tapInDialog("电子发票(只支持普票)");

        ValueAddedTaxInvoiceDialogFragment form = Screens.next(ValueAddedTaxInvoiceDialogFragment.class);
        // 1500 × 3.36 % = 50.4, shown on the form before any input.
        assertNotNull(Screens.find(form.getWindow().getDecorView(), "税金:50.4元"));
        ((EditText) form.findViewById(R.id.cd_company_name)).setText("安达物流有限公司");
        ((EditText) form.findViewById(R.id.cd_company_id_num)).setText("91110000123456789X");
        form.findViewById(R.id.tv_btn).performClick();
        Screens.idle();
        PayCenterActivity payCentre = Screens.next(PayCenterActivity.class);
        // The password sheet opens after the pay centre starts, so the test waits for the latest
        // dialog to be that sheet.
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(cn.torroria.wallet.R.id.et_pay_password)).setText("123456");
        sheet.findViewById(cn.torroria.wallet.R.id.tv_pay_sure).performClick();
        // The pay centre finishing marks the end of the payment.
        WalletTestServer.until("the payment", payCentre::isFinishing);
        // 100 − 50.40 = 49.60 left in the wallet.
        assertEquals("49.60", wallet.balance());

        // Switches the invoice page to its issued tab, whose list is a separate RecyclerView.
        invoices.findViewById(R.id.rb_invoce_has).performClick();
        RecyclerView issued = invoices.findViewById(R.id.rv_drive_list);
        // Both counts are checked because the adapter can hold the item before a row view exists
        // to click.
        WalletTestServer.until("the issued invoice", () -> issued.getAdapter().getItemCount() == 1 && issued.getChildCount() == 1);
        issued.getChildAt(0).findViewById(R.id.tv_invoce_find_tax).performClick();
        Screens.idle();
        Screens.tapInDialog("预览发票");
        String invoice = Screens.viewedPdf();
        assertTrue(invoice, invoice.contains("购买方：安达物流有限公司"));
        // Both orders of the two order numbers are accepted, since the test does not fix the order
        // the server writes them in.
        assertTrue(invoice, invoice.contains("运单号：" + first + "," + second) || invoice.contains("运单号：" + second + "," + first));
        // The PDF writes the tax with two decimals, 50.40, unlike the form's 50.4.
        assertTrue(invoice, invoice.contains("税额：50.40元"));
    }
}
