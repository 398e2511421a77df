/*
 * Shows order details for tonnage-weighed goods on top of ODBaseActivity, with the ODDZGoodsPImpl
 * presenter behind the getP() contract. The presenter pushes rows into three lists through the V
 * callbacks: basic info, carrier info and collection-on-delivery info. getResultData supplies the
 * signed agreement URL for the transport-agreement button. Clicks handled by onClick come from the
 * top-bar driver-location button, the collection agreement link and action buttons that carry an
 * integer tag. Those tags route to presenter calls or to reject/refuse dialogs that need typed
 * input.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.app.AppDriverLocationRoute;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;
import com.torroria.shiporder.v.pdf.PdfDetailActivity;
import com.torroria.shiporder.widget.dialog.DZRejectOrRefuseReceiveGoodsBuilder;

import java.io.File;
import java.util.List;

/**
 * 订单详情-吨重货
 */
@Route(path = "/shiporder/order_detail/dz_goods_path")
public class ODDZGoodsActivity extends ODBaseActivity<ODDZGoodsContract.P> implements ODDZGoodsContract.V {

    @BindView(R.id.ivDaiShouTag)
    ImageView ivDaiShouTag;
    @BindView(R.id.parentDaiShou)
    View parentDaiShou;
    @BindView(R.id.rvDaiShouInfo)
    RecyclerView rvDaiShouInfo;
    @BindView(R.id.tv_order_agree)
    TextView tvOrderAgree;
    /**
     * Created in initCyzInfoRv and released in destroyAllView, after which it is null.
     */
    private ODDZGoodsCyzInfoAdapter mAdapterCyzInfo;
    /**
     * Feeds the separate collection-on-delivery list. It reuses the basic-info adapter type
     * because the rows have the same shape.
     */
    private ODBaseBasicInfoAdapter mAdapterDaiShouInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_order_detail_dz_goods;
    }

    @Override
    protected void initView() {
        // The presenter is set before super.initView() so that getP() is not null for the base
        // setup or for the adapters built with getP() in the init overrides.
        setP(new ODDZGoodsPImpl(this));
        super.initView();
        parentOrderBasicInfo.setBackgroundColor(ColorUtils.getColor(com.scx.base.R.color.transparent));
        initDaiShouInfoRv();

        // Opens PdfDetailActivity with the url that getResultData stored. The button is made
        // visible only once that url is non-empty.
        tvOrderAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ODDZGoodsActivity.this,PdfDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                bundle.putString("title","运输协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initBasicInfoRv() {
        super.initBasicInfoRv();
        // Builds the basic-info adapter after the base setup. isUseEmpty(false) keeps an empty
        // list from showing an empty-state view.
        mAdapterOrderBasicInfo = new ODBaseBasicInfoAdapter(getHostActivity(), this, getP());
        mAdapterOrderBasicInfo.isUseEmpty(false);
        rvOrderBasicInfo.setAdapter(mAdapterOrderBasicInfo);
    }

    @Override
    protected void initCyzInfoRv() {
        super.initCyzInfoRv();
        mAdapterCyzInfo = new ODDZGoodsCyzInfoAdapter(getHostActivity(), this, getP());
        mAdapterCyzInfo.isUseEmpty(false);
        rvCyzInfo.setAdapter(mAdapterCyzInfo);
    }

    private void initDaiShouInfoRv() {
        rvDaiShouInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapterDaiShouInfo = new ODBaseBasicInfoAdapter(getHostActivity(), this, getP());
        mAdapterDaiShouInfo.isUseEmpty(false);
        rvDaiShouInfo.setAdapter(mAdapterDaiShouInfo);
    }

    /**
     * Runs the base handling first, then the branches here. Both branches can act on the same
     * click.
     */
    @Override
    @OnClick(R.id.tvDaiShouAgreement)
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Navigates to the driver-location screen only when the model, its bid detail and a
        // non-empty carrier id all exist. The order state is passed as text, for example 5 becomes
        // "5".
        if (id == com.scx.base.R.id.topbar_right_id_1) {
            if (getP().getOrderDetailModel() == null || getP().getOrderDetailModel().getBidDetail() == null
                    || TextUtils.isEmpty(getP().getOrderDetailModel().getBidDetail().getCyzId())) {
                return;
            }
            SRouter.nav(new AppDriverLocationRoute(getP().getOrderDetailModel().getBidDetail().getCyzId(), getP().getOrderDetailModel().getBidDetail().getCyzTel(),
                    getP().getOrderDetailModel().getBidDetail().getBidId(),
                    getP().getOrderDetailModel().getBidDetail().getOrderState() + ""));
        } else if (id == R.id.tvDaiShouAgreement) {// 代收协议
            SRouter.nav(new WebViewRouterPath("运费代收协议", ConstantsWebUrl.FREIGHT_MONEY_DAI_SHOU_AGREEMENT_URL, null, true));
        } else if (view instanceof QMUIAlphaTextView && view.getTag() instanceof Integer) {
            int orat = (int) view.getTag();
            switch (orat) {
                case 3:
                    if (getP() == null) return;
                    getP().notBuyInsuranceAndToPay();
                    break;
                case 10:
                    if (getP() == null) return;
                    getP().dzGoodsConfirmReceiveGoods();
                    break;
                // Codes 8 and 9 both open a reject/refuse dialog and send the typed text to the
                // same presenter call. They differ only in the builder's mode argument, 2 for code
                // 9. An empty input keeps the dialog open and shows the builder's hint as a toast.
                case 8:
                    if (getP() == null) return;
                    DZRejectOrRefuseReceiveGoodsBuilder builder = new DZRejectOrRefuseReceiveGoodsBuilder(getHostActivity());
                    builder
                            .addAction(com.scx.base.R.string.cancel, new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(com.scx.base.R.string.sure_d, new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The builder is read from inside its own action listener, so
                                    // the text is read at tap time, not when the dialog is built.
                                    String input = builder.getInputText();
                                    if (StringUtil.isEmpty(input)) {
                                        showToast(builder.getHint());
                                    } else {
                                        // 执行拒收
                                        dialog.dismiss();
                                        getP().dzGoodsRejectOrRefuseReceiveGoods(builder.getInputText());
                                    }
                                }
                            })
                            .create().show();
                    break;
                case 9:
                    if (getP() == null) return;
                    DZRejectOrRefuseReceiveGoodsBuilder builder1 = new DZRejectOrRefuseReceiveGoodsBuilder(getHostActivity(), 2);
                    builder1
                            .addAction(com.scx.base.R.string.cancel, new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(com.scx.base.R.string.sure_d, new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    String input = builder1.getInputText();
                                    if (StringUtil.isEmpty(input)) {
                                        showToast(builder1.getHint());
                                    } else {
                                        // 执行拒收
                                        dialog.dismiss();
                                        getP().dzGoodsRejectOrRefuseReceiveGoods(builder1.getInputText());
                                    }
                                }
                            })
                            .create().show();
                    break;
            }
        }

    }

    @Override
    public void setBasicInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> basicInfoItem) {
        super.setBasicInfoListData(basicInfoItem);
    }

    @Override
    public void setCyzInfoListData(@NonNull List<ODNormalGoodsCyzInfoAdapter.E> cyzInfoList) {
        mAdapterCyzInfo.setNewData(cyzInfoList);
    }

    @Override
    public void setDaiShouInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> daiShouInfoList) {
        // The container's visibility follows whether the list is non-empty. The adapter is
        // refilled only for a non-empty list, so an empty list leaves the previous rows in the
        // adapter.
        ViewUtil.setGone(parentDaiShou, daiShouInfoList.size() > 0);
        if (daiShouInfoList.size() > 0) {
            mAdapterDaiShouInfo.setNewData(daiShouInfoList);
        }
        // The tag icon follows the presenter's isDaiShouOrder flag, not the list size.
        ViewUtil.setGone(ivDaiShouTag, getP().isDaiShouOrder());
    }

    File file;
    /**
     * Set only by getResultData and read by the agreement button's click handler.
     */
    String url;

    @Override
    public void getResultData(OrderDetailModel data) {
        // An empty URL leaves both url and the button as they were.
        if(!TextUtils.isEmpty(data.getSignSealImgUrl())) {
            url = data.getSignSealImgUrl();
            tvOrderAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroyAllView() {
        // Destroys the carrier adapter and clears the reference after the base teardown.
        super.destroyAllView();
        if (mAdapterCyzInfo != null) {
            mAdapterCyzInfo.destroy();
            mAdapterCyzInfo = null;
        }
    }

    /**
     * The body is empty, so results delivered through this callback cause no change on this
     * screen.
     */
    @Override
    public void getDataResult(boolean success, @Nullable OrderDetailModel model, @Nullable Object data, @Nullable Throwable throwable) {}
}
