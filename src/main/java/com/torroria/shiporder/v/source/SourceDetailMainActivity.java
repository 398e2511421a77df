/*
 * Routes a requirement detail to the right screen. On a transparent layout it shows the loading
 * dialog and asks SDBasePImpl for the detail through getData. Once the model arrives it opens the
 * goods-type screen with the same REQ_ID and finishes. Dismissing the loading dialog also finishes
 * this activity, so it never stays on screen by itself.
 */
package com.torroria.shiporder.v.source;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.ui.BaseActivity;
import com.torroria.common.router.PathConstants;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.v.source.base.SDBaseContract;
import com.torroria.shiporder.v.source.base.SDBasePImpl;
import com.torroria.shiporder.v.source.base.SDBasicInfoAdapter;
import com.torroria.shiporder.v.source.dz_goods.SDDZGoodsTabActivity;
import com.torroria.shiporder.v.source.normal_goods.SDNormalGoodsActivity;

import java.util.List;

/**
 * 需求详情 路由跳转Activity
 */
@Route(path = "/shiporder/source_detail_path")
public class SourceDetailMainActivity extends BaseActivity<SDBaseContract.P> implements SDBaseContract.V, DialogInterface.OnDismissListener, PathConstants {

    /**
     * Annotated for injection from the REQ_ID route parameter and handed to the presenter through
     * getReqId.
     */
    @Autowired(name = "REQ_ID")
    String mReqId;
    @Autowired(name = "REQ_TYPE")
    String mREqType;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.layout_only_transparent_framelayout;
    }

    @Override
    protected void initView() {
        setP(new SDBasePImpl<>(this));
        ((Dialog) getLoadingDialog()).setOnDismissListener(this);
        getData(false);
    }

    @Override
    public void getData(boolean fresh) {
        showLoadingDialog();
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public String getReqId() {
        return mReqId;
    }

    @Override
    public void getDataResult(boolean result, @Nullable SourceDetailModel model, @Nullable Object msg, @Nullable Throwable error) {
        // A failed result changes nothing here; only success finishes the activity, with or
        // without a launch.
        if (result) {
            if (model != null && model.getReq() != null) {
                Intent intent = new Intent();
                intent.putExtra("REQ_ID", mReqId);
                // isDZGoods picks the tabbed DZ goods screen; every other requirement goes to the
                // normal goods screen.
                if (model.getReq().isDZGoods()) {
                    intent.setClass(getHostActivity(), SDDZGoodsTabActivity.class);
                } else {
                    intent.setClass(getHostActivity(), SDNormalGoodsActivity.class);
                }
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * The remaining view callbacks are empty because this screen displays no detail content.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showBtnLookMore(boolean show) {

    }

    @Override
    public void setSourceInfoData(@NonNull List<SDBasicInfoAdapter.E> items) {

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        finish();
    }

}
