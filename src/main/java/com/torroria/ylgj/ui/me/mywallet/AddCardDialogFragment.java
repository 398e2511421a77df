/*
 * Full-screen dialog that asks for a six-character bank password before a card is added. Tapping
 * the confirm button trims the input and checks its length. It then shows a non-cancelable loading
 * dialog and posts the password with the current user id for checking. If the reply's state is
 * anything other than 1, CardholderMessageDialogFragment opens with the same password; state 1 or
 * a request error shows a toast. The dialog closes itself when an event tagged bank_card_add_clos
 * is received.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ComparePasswordBody;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class AddCardDialogFragment extends BaseFullDialogFragment {


    @BindView(R.id.line_addCard)
    LinearLayout lineAddCard;
    @BindView(R.id.tv_makesure)
    TextView tvMakesure;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_addcard)
    EditText etAddcard;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    private MaterialDialog mDialog;
    /**
     * Holds the last trimmed input. It is set by etIsEmpty, and isPasswordRight sends whatever it
     * holds, so the check must run first.
     */
    String password;

    @Override
    public void afterCreate(Bundle onSavedInstanceState) {
        initToolbar();
        initDialog();
    }

    private void initToolbar() {
        toolbar.backMode(this, "添加银行卡");
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // The loading dialog cannot be dismissed by the user while a check is pending; both onNext
        // and onError dismiss it.
        mDialog.setCancelable(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_add_card;
    }


    @OnClick({R.id.tv_makesure, R.id.line_addCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_makesure:
                etIsEmpty();

                break;

        }
    }


    private void etIsEmpty() {

        password = etAddcard.getText().toString().trim();

        // Length is counted after trimming, so "12345 " (five digits and a space) fails, while "
        // 123456" passes as "123456".
        if (!TextUtils.isEmpty(password) && password.length() == 6) {
            isPasswordRight();
        } else {
            ToastUtil.show("请您输入正确的银行密码!");
        }

    }

    /**
     * Closes this dialog when an event with this tag is received.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }


    public void isPasswordRight() {
        mDialog.show();
        ComparePasswordBody body = new ComparePasswordBody();
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());

        bind(getDataLayer().getFreightDataSource().getPasswordIsRight(body)).subscribe(new Observer<SubmitBidResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubmitBidResult submitBidResult) {

                mDialog.dismiss();
                // Only a state of exactly 1 counts as a wrong password. Any other code, including
                // unexpected ones, opens the next screen and passes on the password that was just
                // sent.
                if (submitBidResult.getState() == 1) {
                    //表示密码不正确
                    ToastUtil.show(submitBidResult.getMessage());
                } else {
                    //表示密码正确，进入下一个界面

                    CardholderMessageDialogFragment.newInstance(password, "second_bank_card").show(getFragmentManager(), null);

                }


            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });

    }



}
