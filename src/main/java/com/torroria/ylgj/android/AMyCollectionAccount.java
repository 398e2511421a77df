/*
 * Loads the signed-in user's payout card by user id and fills in the name, the phone and a masked
 * card number, with one request each time the screen is created. A failed state or a missing card
 * number puts a not-bound notice in the card field and leaves name and phone empty.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.CardholderInformationEchoResult;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 我的收款账户: the bank card the wallet pays out to, with its holder and phone, as the server
 * has it; a user without one is told so.
 */
public class AMyCollectionAccount extends BaseActivity {

    private TextView mTvName;
    private TextView mTvTel;
    private TextView mTvCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_account);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "我的收款账户");
        mTvName = findViewById(R.id.tv_account_name);
        mTvTel = findViewById(R.id.tv_account_tel);
        mTvCard = findViewById(R.id.tv_account_card);
        load();
    }

    private void load() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getCardholderInformationEcho(ConfigUser.getInstance().getUserId()))
                .subscribe(new SimpleNextObserver<CardholderInformationEchoResult>() {
                    @Override
                    public void onNext(CardholderInformationEchoResult result) {
                        hideLoadingDialog();
                        // Checking for an empty card number here also keeps mask from ever being
                        // called with null.
                        if (result.getState() != 0 || TextUtils.isEmpty(result.getCardNo())) {
                            mTvCard.setText("暂未绑定收款账户");
                            return;
                        }
                        mTvName.setText(result.getName());
                        mTvTel.setText(result.getTel());
                        mTvCard.setText(mask(result.getCardNo()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    /** Shows only the last four digits of a card number. */
    static String mask(String cardNo) {
        // Up to four characters are returned unchanged. Longer numbers keep only their last four
        // behind a fixed three-group prefix whatever their real length, so "12345678" becomes
        // "**** **** **** 5678".
        return cardNo.length() <= 4 ? cardNo : "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
