/*
 * Assigns BondBankCardDialogFragment's toolbar, input, label and image fields from the root view
 * and clears them again in unbind. The finish label and the bank-name label also get
 * DebouncingOnClickListener instances that call the fragment's onViewClicked, so quick repeated
 * taps are dropped. Those two views are kept in their own fields so unbind can remove their
 * listeners. Every lookup is a required one, so a missing view or one of the wrong type throws
 * during binding.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class BondBankCardDialogFragment_ViewBinding implements Unbinder {
    private BondBankCardDialogFragment target;

    private View tvFinishView;
    private View tvBankNameView;

    @UiThread
    public BondBankCardDialogFragment_ViewBinding(final BondBankCardDialogFragment target, View source) {
        this.target = target;

        // The toolbar id comes from the wallet R class and every other id from the hzd R class,
        // matching the fragment's annotations. A mismatch would make the lookup fail.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etCardholder = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_cardholder, "field 'etCardholder'", EditText.class);
        target.imgChangeName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
        target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.identityCard, "field 'identityCard'", TextView.class);
        target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_phone, "field 'etPhone'", EditText.class);
        View view;
        // The finish label is both a field and a click target, so it is found once, cast, and
        // stored for unbind.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Finish passes its view to onViewClicked, which runs the field checks through
                // isEmpty.
                target.onViewClicked(clicked);
            }
        });
        // The bank-name label is wired the same way; its click opens the bank chooser when a list
        // has loaded.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
        target.tvBankName = Utils.castView(view, com.torroria.hzd.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        tvBankNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BondBankCardDialogFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etCardholder = null;
        target.imgChangeName = null;
        target.identityCard = null;
        target.etIdentificationCard = null;
        target.etCardNumber = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.tvFinish = null;
        target.tvBankName = null;

        // Removing both listeners stops the views from holding the listeners, which refer to the
        // fragment, after unbinding.
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvBankNameView.setOnClickListener(null);
        tvBankNameView = null;
    }
}
