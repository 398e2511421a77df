/*
 * Opens the matching order detail page for the ORDER_ID it was routed with, then closes itself,
 * showing only a loading dialog meanwhile. initView creates the data loader, ties the loading
 * dialog's dismissal to finish(), and starts the load. On success, getDataResult picks
 * ODDZGoodsActivity or ODNormalGoodsActivity from the bid detail's isDZGoods flag and forwards the
 * same ORDER_ID. The list, button and content callbacks have empty bodies, since this page renders
 * nothing of the order itself.
 */
package com.torroria.shiporder.v.orderDetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.ui.BaseActivity;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBaseContract;
import com.torroria.shiporder.v.orderDetail.base.ODBasePImpl;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

import java.util.List;

/**
 * 订单详情主页面, 起统一分发作用: 根据货物类型跳转至不同页面
 */
@Route(path = "/shiporder/order_detail/path")
public class OrderDetailMainActivity extends BaseActivity<ODBaseContract.P> implements ODBaseContract.V,
        DialogInterface.OnDismissListener {

    /**
     * Bound by name to the ORDER_ID route parameter; getBid hands it to the loader and
     * getDataResult forwards it unchanged to the next page.
     */
    @Autowired(name = "ORDER_ID")
    String mOrderId;

    @Override
    protected int setLayoutResId() {
        return R.layout.layout_only_transparent_framelayout;
    }

    @Override
    protected void initView() {
        ODBasePImpl p = new ODBasePImpl(this); // 只是为了获取数据
        // Set before getData runs, because getData skips the load when getP() is null; the next
        // line makes any dismissal of the loading dialog finish this page as well.
        setP(p);
        ((Dialog) getLoadingDialog()).setOnDismissListener(this);
        getData(false);
    }

    @Override
    protected void initToolbar() {
        // 无标题栏
    }

    @Override
    public void getData(boolean reflush) {
        // This is the dialog whose dismissal finishes the page.
        showLoadingDialog();
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public void getDataResult(boolean success, @Nullable OrderDetailModel model,
                              @Nullable Object view, @Nullable Throwable error) {
        if (success) {
            // With no model or no bid detail, no page is opened, yet the page still finishes
            // below.
            if (model != null && model.getBidDetail() != null) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_ID", mOrderId);
                if (model.getBidDetail().isDZGoods()) {
                    intent.setClass(getHostActivity(), ODDZGoodsActivity.class);
                } else {
                    intent.setClass(getHostActivity(), ODNormalGoodsActivity.class);
                }
                startActivity(intent);
            }
            finish(); // 获取到结果并处理完毕后该页面即可关闭了
        }
    }

    @Override
    public String getBid() {
        return mOrderId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void setBasicInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> datas) {

    }

    @Override
    public void setAddressInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> datas) {

    }

    @Override
    public void setCyzInfoListData(@NonNull List<ODNormalGoodsCyzInfoAdapter.E> list) {

    }

    @Override
    public void showBottomButton(String[] text, Integer[] bgColors, Integer[] textColors, Integer[] tags) {

    }

    @Override
    public void showContent() {

    }


    @Override
    public void showError(String msg) {

    }
}
