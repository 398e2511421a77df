/*
 * Shows the shipper that the signed-in operator is bound to, and lets the operator unbind from
 * that shipper or open the shipper's source management. afterCreate sets up the toolbar and runs
 * queryShippers, whose result switches between the content panel and the empty panel and fills
 * shipperId, shipperName and shipperTel. The manage button passes those three fields on as Intent
 * extras. Unbinding asks for confirmation, calls deleteOpterator, and then runs queryShippers
 * again so the panels show the new state.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.ShipperDataResult;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyoperatorActivity extends com.torroria.ylgj.android.base.BaseActivity {


    /**
     * These views are set by MyoperatorActivity_ViewBinding, which also links the two click
     * targets to onClickView.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolBar;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_tx)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * 货主id
     */
    private String shipperId;
    /**
     * 货主姓名
     */
    private String shipperName;
    /**
     * 货主电话
     */
    private String shipperTel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_operator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        queryShippers();

    }

    private void queryShippers() {
        // Every path through the observer hides this loading dialog again.
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getShippers(AuthUtil.getAuthProvider().getUserId())).subscribe(new SimpleNextObserver<ShipperDataResult>() {
            @Override
            public void onNext(ShipperDataResult result) {
                hideLoadingDialog();
                // State 0 with data shows the content panel; state 0 without data shows the empty
                // panel; any other state shows the empty panel and toasts the server message.
                if (result.getState() == 0) {
                    if (result.getData() != null) {
                        mLlContent.setVisibility(View.VISIBLE);
                        mLlEmpty.setVisibility(View.GONE);
                        shipperId = result.getData().getFbzId();
                        shipperName = result.getData().getFbzName();
                        shipperTel = result.getData().getFbzTel();
                        mTvName.setText(result.getData().getFbzName());
                        mTvPhone.setText(result.getData().getFbzTel());
                        // Glide loads the shipper's photo URL into the circular avatar, tied to
                        // this activity.
                        Glide.with(MyoperatorActivity.this).load(result.getData().getFbzPhotoUrl()).into(mCivAvatar);
                    } else {
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                    }

                } else {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mLlContent.setVisibility(View.GONE);
                    ToastUtils.show(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the panels keep their earlier visibility; only the dialog is hidden.
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "我是操作员");
        // The back icon is shown explicitly after backMode sets up the toolbar title.
        mToolBar.showBackIcon();
    }

    @OnClick({R.id.tv_unbinding, R.id.btn_manage_source})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Only the dialog's confirm button calls deleteOpterator, passing the signed-in user's
            // id as the operator id; cancel just closes the dialog.
            case R.id.tv_unbinding://解绑
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("确认解绑货主?")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                deleteOpterator(AuthUtil.getAuthProvider().getUserId());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        }).show();
                break;
            case R.id.btn_manage_source:
                // Returns silently until a shipper has been loaded.
                if (TextUtils.isEmpty(shipperId)) return;
                Intent intent = new Intent(this, OperatorManageSourceActivity.class);
                intent.putExtra("shipperId", shipperId);
                intent.putExtra("shipperName", shipperName);
                intent.putExtra("shipperTel", shipperTel);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除操作员
     *
     * @param operatorId
     */
    private void deleteOpterator(String operatorId) {
        showLoadingDialog();
        // A response shows the server message whatever its outcome, then queries again so the
        // panel matches the binding that now exists.
        bind(getDataLayer().getFreightDataSource().deleteOpterator(operatorId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp resp) {
                hideLoadingDialog();
                showToast(resp.getMessage());
                queryShippers();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // On error the exception message is toasted and no requery is made.
                showToast(e.getMessage());
            }
        });
    }
}
