/*
 * Binds the views of a payment dialog fragment. The constructor looks up each required view in the
 * given root, stores it in the matching fragment field, and routes clicks on the confirm button to
 * the fragment's onViewClicked. unbind reverses this by clearing every field and the click
 * listener, and it may run only once. The constructor must run after the fragment's layout exists,
 * because each ButterKnife required lookup throws when a view is missing or has the wrong type.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;

public class MakeInvoiceOrderPayDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private MakeInvoiceOrderPayDialogFragment target;

    /**
     * Kept so unbind can still detach the click listener after the fragment's own field has been
     * nulled.
     */
    private View confirmPaymentView;

    @UiThread
    public MakeInvoiceOrderPayDialogFragment_ViewBinding(final MakeInvoiceOrderPayDialogFragment target,
                                                         View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // This id comes from the wallet module's R class, not the app's, so the layout must
        // contain a view with that module's toolbar id.
        target.toolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        target.rbLianfutong = Utils.findRequiredViewAsType(source, R.id.rb_lianfutong, "field 'rbLianfutong'", RadioButton.class);
        // The view is fetched as a plain View first so the same instance can be cast into the
        // field and also be given a click listener.
        view = Utils.findRequiredView(source, R.id.bt_confirm_payment, "field 'btConfirmPayment' and method 'onViewClicked'");
        target.btConfirmPayment = Utils.castView(view, R.id.bt_confirm_payment, "field 'btConfirmPayment'", Button.class);
        confirmPaymentView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the previous one
        // has been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.imgChinaGoldPayment = Utils.findRequiredViewAsType(source, R.id.img_china_gold_payment, "field 'imgChinaGoldPayment'", ImageView.class);
        target.rbChinaGoldPayment = Utils.findRequiredViewAsType(source, R.id.rb_china_gold_payment, "field 'rbChinaGoldPayment'", RadioButton.class);
        target.rlChinaGoldPayment = Utils.findRequiredViewAsType(source, R.id.rl_china_gold_payment, "field 'rlChinaGoldPayment'", RelativeLayout.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeInvoiceOrderPayDialogFragment target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.toolbar = null;
        target.tvTotalPrices = null;
        target.imageView2 = null;
        target.imageView1 = null;
        target.imageView3 = null;
        target.rbWeixin = null;
        target.rbAlipay = null;
        target.rbLianfutong = null;
        target.btConfirmPayment = null;
        target.rbWallet = null;
        target.imageView4 = null;
        target.imgChinaGoldPayment = null;
        target.rbChinaGoldPayment = null;
        target.rlChinaGoldPayment = null;
        target.rlWechat = null;
        target.rlAliPay = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // fragment.
        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
    }
}
