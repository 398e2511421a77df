/*
 * Shows the detail screen for a normal-goods order on top of ODBaseActivity, with
 * ODNormalGoodsPImpl as its presenter. initView installs the presenter first, and the two list
 * adapters are then built with this view and that presenter. When the loaded order carries a
 * non-empty sign-seal image URL, getResultData stores it and reveals the agreement link, which
 * opens PdfDetailActivity. The presenter sends Cyz rows and dialogs back through the contract
 * methods, and a tagged click asks it to pay without insurance. destroyAllView releases the Cyz
 * adapter.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.constants.event.BaseEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.torroria.common.router.PathConstants;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.pdf.PdfDetailActivity;
import com.torroria.shiporder.widget.dialog.InsuranceNotGuaranteedDialog;

import java.io.File;
import java.util.List;

@Route(path = "/shiporder/order_detail/normal_goods_path")
public class ODNormalGoodsActivity
        extends ODBaseActivity<ODNormalGoodsContract.P>
        implements ODNormalGoodsContract.V, ODNormalGoodsContract, View.OnClickListener, PathConstants {

    @BindView(R.id.tv_order_agree)
    TextView tvOrderAgree;

    private ODNormalGoodsCyzInfoAdapter mAdapterCyzInfo;
    private File mfile;
    private String url;

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_order_detail_normal_goods;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initView() {
        // The presenter is set before super.initView(), so any getP() call made during the base
        // setup already finds it.
        setP(new ODNormalGoodsPImpl(this));
        super.initView();
        tvOrderAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url extra is the value getResultData stored, and that method is also the one
                // that makes this link visible; the title is a fixed string.
                Intent intent = new Intent(ODNormalGoodsActivity.this, PdfDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "运输协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initBasicInfoRv() {
        super.initBasicInfoRv();
        // This runs after the base setup and builds a new adapter bound to this view and
        // presenter; isUseEmpty(false) turns off the adapter's empty view.
        mAdapterOrderBasicInfo = new ODBaseBasicInfoAdapter(getHostActivity(), this, getP());
        mAdapterOrderBasicInfo.isUseEmpty(false);
        rvOrderBasicInfo.setAdapter(mAdapterOrderBasicInfo);
    }

    @Override
    protected void initCyzInfoRv() {
        super.initCyzInfoRv();
        mAdapterCyzInfo = new ODNormalGoodsCyzInfoAdapter(getHostActivity(), this, getP());
        mAdapterCyzInfo.isUseEmpty(false);
        rvCyzInfo.setAdapter(mAdapterCyzInfo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only QMUIAlphaTextView clicks are sent on by their tag, after the base class has handled
        // the click.
        if (v instanceof QMUIAlphaTextView) {
            // viewId 点击事件 --------------------------------------------------------------------

            Object tagObj = v.getTag();
            // A missing or non-Integer tag leaves 0, which matches no case, so the click does
            // nothing here.
            int tag = 0;
            if (tagObj instanceof Integer) {
                tag = (int) tagObj;
            }
            Integer viewId = tag;
            switch (viewId) {
                // 不购买保险，直接支付
                case 3:
                    getP().notBuyInsuranceAndToPay();
                    break;
            }

        }
    }

    @Override
    public void setCyzInfoListData(@NonNull List<ODNormalGoodsCyzInfoAdapter.E> listData) {
        // setNewData replaces all rows, so mAdapterCyzInfo must exist; it is null before
        // initCyzInfoRv and after destroyAllView.
        mAdapterCyzInfo.setNewData(listData);
    }

    @Override
    public void showNoProtectGoodsDialog(String title, List<String> list) {
        InsuranceNotGuaranteedDialog dialog = new InsuranceNotGuaranteedDialog(getHostActivity());
        dialog.show();
        dialog.setTitle(title);
        dialog.setList(list);
    }

    @Override
    public ODNormalGoodsCyzInfoAdapter getCyzInfoAdapter() {
        return mAdapterCyzInfo;
    }

    @Override
    public void getResultData(OrderDetailModel result) {
        // An empty or null URL changes nothing: url keeps its earlier value and the link's
        // visibility is left as it was.
        if (!TextUtils.isEmpty(result.getSignSealImgUrl())) {
            url = result.getSignSealImgUrl();
            tvOrderAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataResult(boolean ifSuccess, @Nullable OrderDetailModel result,
                              @Nullable Object msg, @Nullable Throwable t) {

    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
        // The null check and reset make a repeated call harmless, and getCyzInfoAdapter returns
        // null afterwards.
        if (mAdapterCyzInfo != null) {
            mAdapterCyzInfo.destroy();
            mAdapterCyzInfo = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills tvOrderAgree through ODNormalGoodsActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
