/*
 * Lets the current user find another user by phone number and add that user as an operator. A
 * search click queries the operator list for the trimmed phone; the first match fills the avatar,
 * name and phone and records optUserId and a display name, while an empty result or an error shows
 * the empty panel instead. An add click does anything only while the result panel is visible and
 * an id is known, and it asks for confirmation before sending the add request. The screen closes
 * on a success state.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.OpreartorListResult;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOpteratorActivity extends com.torroria.ylgj.android.base.BaseActivity {


    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.iv_tx)
    CircleImageView ivTx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.result_panel)
    LinearLayout resultPanel;
    @BindView(R.id.non_data_panel)
    LinearLayout nonDataPanel;
    /**
     * Set by the last successful search and not cleared when a later search finds nothing; the add
     * click is still blocked then, because the result panel is hidden.
     */
    String optUserId;
    /**
     * Name shown in the confirmation title: the phone number, replaced by the name when the name
     * is not empty.
     */
    String optUserName = "";

    @Override
    protected void afterCreate(Bundle saveInstanceState) {
        toolbar.backMode(this, "添加操作员");

        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns; the text is not cut. Once a 12th digit is typed, every further edit
                // shows the toast again while the length stays above 11.
                if (editable.toString().length() > 11) {
                    showToast("请输入正确的手机号码");
                }
            }
        });
    }


    @OnClick({R.id.search, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Trimmed before checking, so input made only of spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
                    showToast("请输入您要添加的手机号码");
                    return;
                }
                getData(phoneNumber.getText().toString().trim());
                break;
            case R.id.add:
                // Both conditions are needed: a visible panel from a successful search and a
                // non-empty id from that result.
                if (resultPanel.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(optUserId)) {
                    new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否添加" + optUserName + "为操作员？")
                            .setConfirmText("确认")
                            .setCancelText("取消")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // The dialog is dismissed before the request starts, so the
                                    // loading dialog is not drawn under it.
                                    addOpterator();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    private void getData(String phone) {
        // The loading dialog is hidden in both onNext and onError, so neither outcome leaves it on
        // screen.
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getOpreatorList(ConfigUser.getInstance().getUserId(), phone)).subscribe(new SimpleNextObserver<OpreartorListResult>() {
            @Override
            public void onNext(OpreartorListResult result) {
                hideLoadingDialog();
                // A match needs state 0 and a non-empty list, and only the first entry is used.
                if (result.state == 0 && result.data != null && result.data.size() > 0) {
                    Glide.with(AddOpteratorActivity.this).load(result.data.get(0).optPhotoUrl).into(ivTx);
                    name.setText(result.data.get(0).optName);
                    tel.setText(result.data.get(0).optTel);
                    optUserId = result.data.get(0).optUserId;
                    // Reset first so that a name from an earlier result never stays. For example,
                    // an empty optName with optTel set leaves the phone as the display name.
                    optUserName = "";
                    if (!TextUtils.isEmpty(result.data.get(0).optTel))
                        optUserName = result.data.get(0).optTel;
                    if (!TextUtils.isEmpty(result.data.get(0).optName))
                        optUserName = result.data.get(0).optName;
                    nonDataPanel.setVisibility(View.GONE);
                    resultPanel.setVisibility(View.VISIBLE);
                } else {
                    nonDataPanel.setVisibility(View.VISIBLE);
                    resultPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // On error the result panel is hidden, which also blocks the add click until a
                // later search succeeds.
                nonDataPanel.setVisibility(View.VISIBLE);
                resultPanel.setVisibility(View.GONE);
            }
        });
    }

    private void addOpterator() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().addOpterator(ConfigUser.getInstance().getUserId(), optUserId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp result) {
                hideLoadingDialog();
                // The server message is shown for every state, but the screen closes only on state
                // 0.
                showToast(result.getMessage());
                if (result.getState() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // The throwable's own message is shown, unlike the save screen's fixed text.
                showToast(e.getMessage());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // Layout for this screen, whose views the fields above are bound to.
        return R.layout.act_add_opreator;
    }
}
