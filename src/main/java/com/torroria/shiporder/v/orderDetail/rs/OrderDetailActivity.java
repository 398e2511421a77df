/*
 * Shows one freight order's details to the shipper and decides which single action the bottom
 * button offers. The presenter loads the order on resume, on pull-to-refresh and after a receipt
 * confirmation. onResult hands the data to fillData, which keeps it in orderDetailResult, fills
 * every section and then calls countPayPrice to choose the button text, the payment amount and
 * type, and the top-right menu type. Button and menu clicks read the stored result to pay, confirm
 * receipt, open the rating screen, call the driver or request a freight change. Change pictures
 * upload through an OSS client that lives on a background looper thread, and their URLs come back
 * as Apollo events that are collected until the batch is complete.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.PdfDetaiRouter;
import com.torroria.common.router.ScanPictureRouterPath;
import com.torroria.common.router.ylgj.app.AppDriverLocationRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.hzd.R;
import com.torroria.new_ylgj.popup.RightTopMenuPopup;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.v.adapter.PicShowAdapter;
import com.torroria.shiporder.v.comment.RsCommentActivity;
import com.torroria.shiporder.v.orderDetail.dialog.ConfirmOrderPupup;
import com.torroria.shiporder.v.orderDetail.dialog.EditOrderFreightDialog;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered under this router path. The "id" route parameter is declared for injection into
 * orderId, which every load, cancel, change request and payment in this screen uses.
 */
@Route(path = "/com/torroria/common/orderRouter")
public class OrderDetailActivity extends BaseToolbarActivity<OrderDetailContract.P> implements OrderDetailContract.V {
    /**
     * Order id used for getData, cancel, editOrderFreight and the payment model. onResume and
     * confirmResult skip loading while it is empty.
     */
    @Autowired(name = "id")
    public String orderId;
    /**
     * Payment kind code set by countPayPrice and sent as the shop id in payOrder: "1" full prepaid
     * freight, "2" first installment, "3" balance, "4" postpaid freight, "5" insurance only.
     */
    String currentType = "";
    /**
     * Endpoint and bucket are passed to initOSS on the upload thread started in initView.
     */
    String ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";
    String BUCKET = "torroria";
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_order_detail_number)
    TextView tvOrderDetailNumber;
    @BindView(R.id.tv_order_detail_goods_info)
    TextView tvOrderDetailGoodsInfo;
    @BindView(R.id.tv_order_detail_car_reqire)
    TextView tvOrderDetailCarReqire;
    @BindView(R.id.tv_order_detail_load_time)
    TextView tvOrderDetailLoadTime;
    @BindView(R.id.tv_order_detail_creat_time)
    TextView tvOrderDetailCreatTime;
    @BindView(R.id.tv_order_detail_load_address)
    TextView tvOrderDetailLoadAddress;
    @BindView(R.id.tv_order_detail_finish_address)
    TextView tvOrderDetailFinishAddress;
    @BindView(R.id.tv_order_detail_copy)
    TextView tvOrderDetailCopy;
    @BindView(R.id.tv_order_detail_cyz_name)
    TextView tvOrderDetailCyzName;
    @BindView(R.id.tv_order_detail_cyz_tel)
    TextView tvOrderDetailCyzTel;
    @BindView(R.id.tv_order_detail_callback_num)
    TextView tvOrderDetailCallbackNum;
    @BindView(R.id.tv_order_detail_car_detail)
    TextView tvOrderDetailCarDetail;
    @BindView(R.id.tv_order_detail_yf_total)
    TextView tvOrderDetailYfTotal;
    @BindView(R.id.tv_order_detail_czy_call_price)
    TextView tvOrderDetailCzyCallPrice;
    @BindView(R.id.tv_order_detail_pay_type)
    TextView tvOrderDetailPayType;
    @BindView(R.id.tv_order_detail_load_result)
    TextView tvOrderDetailLoadResult;
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tvOrderDetailPayTime;
    @BindView(R.id.gv_load)
    RecyclerView gvLoad;
    @BindView(R.id.gv_unload)
    RecyclerView gvUnload;
    @BindView(R.id.tv_order_detail_agree)
    TextView tvOrderDetailAgree;
    @BindView(R.id.tv_order_detail_accept_order_num)
    TextView tvOrderDetailAcceptOrderNum;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.ll_base_pay_content)
    LinearLayout llBasePayContent;
    @BindView(R.id.ll_pre_pay_content)
    LinearLayout llPrePayContent;
    @BindView(R.id.tv_first_pay_status)
    TextView mTvFirstPayStatus;
    @BindView(R.id.tv_end_pay_status)
    TextView mTvEndPayStatus;
    @BindView(R.id.tv_order_detail_first_pay)
    TextView tvOrderDetailFirstPay;
    @BindView(R.id.tv_order_detail_end_pay)
    TextView tvOrderDetailEndPay;
    @BindView(R.id.ll_load_content)
    LinearLayout llLoadContent;
    @BindView(R.id.ll_unload_content)
    LinearLayout llUnloadContent;
    @BindView(R.id.tv_order_detail_goods_price)
    TextView tvOrderDetailGoodsPrice;
    @BindView(R.id.tv_order_detail_insrurance_money)
    TextView tvOrderDetailInsruranceMoney;
    @BindView(R.id.ll_insurance_content)
    LinearLayout llInsuranceContent;
    @BindView(R.id.pay_des)
    TextView payDes;
    @BindView(R.id.rl_callback_code)
    RelativeLayout mRlCallbackCode;
    @BindView(R.id.iv_call_driver)
    ImageView mIvCallDriver;
    @BindView(R.id.tv_send_driver)
    TextView mTvSendDriver;
    @BindView(R.id.ll_edit_freight_container)
    LinearLayout mLlEditFreightContainer;
    @BindView(R.id.ll_edit_freight_img_container)
    LinearLayout mLlEditFreightImgContainer;
    @BindView(R.id.rv_editfreight_img)
    RecyclerView mRvEditFreightImg;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.ll_exception_container)
    LinearLayout mLlExceptionContainer;
    @BindView(R.id.tv_exception_date)
    TextView mTvExceptionDate;
    @BindView(R.id.tv_exception_descripe)
    TextView mTvExceptionDescripe;
    @BindView(R.id.ll_exception_img_container)
    LinearLayout mLlExcepitonImgContainer;
    @BindView(R.id.rv_exception_img)
    RecyclerView mRvExceptionImg;
    @BindView(R.id.tv_edit_freight_state)
    TextView mTvEditFreightState;
    @BindView(R.id.tv_edit_freight_reason)
    TextView mTvEditFreightReason;
    @BindView(R.id.tv_origina_freight)
    TextView mTvOriginaFreight;
    @BindView(R.id.tv_edit_freight)
    TextView mTvEditFreight;
    /**
     * Balance still owed on a prepaid-by-percentage order. fillData computes it as the base
     * freight minus payPrice, and countPayPrice uses it as the amount for the balance payment.
     */
    float needPay;
    /**
     * First-installment amount, percent times original total, computed in fillData. Example:
     * percent 0.3 and total 1000 give 300, so needPay is 700, or 900 if an approved change raised
     * the freight to 1200.
     */
    float payPrice;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    /**
     * Written only in countPayPrice and read by payOrder as the money handed to the pay center.
     */
    private float currentPay = 0; //等待支付的金额
    /**
     * Picture grids for the loading photos, unloading photos, freight-change evidence and
     * abnormal-record photos. Each starts with an empty list and is refilled with setNewData on
     * every load.
     */
    PicShowAdapter loanAdapter = new PicShowAdapter(this, new ArrayList<>());
    PicShowAdapter unLoadAdapter = new PicShowAdapter(this, new ArrayList<>());
    private PicShowAdapter editFreightImgAdapter = new PicShowAdapter(this, new ArrayList<>());
    private PicShowAdapter exceptionAdapter = new PicShowAdapter(this, new ArrayList<>());
    private OrderDetailResult orderDetailResult;
    /**
     * URLs of pictures uploaded for the current freight change. It is cleared when a new change is
     * submitted and compared with countPicNum in getSelectIMG.
     */
    List<String> picUrlString = new ArrayList<>();
    private TextView cancelOrder; //取消订单
    private PopupWindow mCancelOrderPop; //取消订单弹窗
    private OSS oss;
    private OssService ossService;
    /**
     * Looper of the OSS thread. It is written on that thread and read on the main thread in
     * onDestroy, which is why the field is volatile.
     */
    private volatile Looper mOssLooper;
    private int mUploadSeq;
    /**
     * Freight amount and remark from the change dialog, kept here until all pictures have uploaded
     * and the request can be sent.
     */
    private String mEditFreight;
    private String mEditRemark;
    /**
     * Number of pictures expected in the current change batch. editFreight sets it to the picked
     * count before any upload starts.
     */
    private int countPicNum = 1;
    /**
     * Kept so onActivityResult can hand newly picked images to the open change dialog.
     */
    private EditOrderFreightDialog mEditOrderFreightDialog;
    /**
     * True when the requirement's insurance code is "1". fillData sets it before countPayPrice
     * reads it in the postpaid branches.
     */
    boolean isBuyInsure = false;

    /**
     * Adds the "more" button to the toolbar. Each click builds a fresh RightTopMenuPopup from the
     * current mTopMenuPopupType, so the menu entries follow the state chosen by the last
     * countPayPrice, or type 1 before any data has arrived.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("订单详情");
        toolbar.addRightImageButton(R.mipmap.more_doc, com.scx.base.R.id.topbar_right_id_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightTopMenuPopup rightTopMenuPopup = new RightTopMenuPopup(OrderDetailActivity.this, mTopMenuPopupType, new RightTopMenuPopup.OnClickBtnListener() {
                    @Override
                    public void onCancel() {
                        // Deleting asks for confirmation first; only the positive button passes
                        // orderId to the presenter's cancel.
                        CommonDialogUtil.getInstance().showPhone(OrderDetailActivity.this, "是否要删除当前订单?",
                                "否", "是", new CommonDialogUtil.IClickResult() {
                                    @Override
                                    public void onclick() {
                                        if (getP() != null) {
                                            getP().cancel(orderId);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onEdit() {
                        editFreight();
                    }

                    // Opens the driver location screen with the driver's id and phone plus the
                    // freight number and state taken from the last loaded order.
                    @Override
                    public void onLoaction() {
                        //跳转司机位置
                        SRouter.nav(new AppDriverLocationRoute(orderDetailResult.getData().getCyzInfo().getId(),
                                orderDetailResult.getData().getCyzInfo().getTel(), orderDetailResult.getData().getOrderFreight().getFreightNum(),
                                orderDetailResult.getData().getOrderFreight().getFreightState()));
                    }
                });
                rightTopMenuPopup.setBackgroundColor(Color.TRANSPARENT);
                // The popup is anchored to the same toolbar button id that was added above.
                rightTopMenuPopup.showPopupWindow(toolbar.findViewById(com.scx.base.R.id.topbar_right_id_2));
            }
        });
    }

    /**
     * Does nothing until an order has loaded, because the dialog is built from it. When the dialog
     * reports an edit, the freight and remark are stored. If there are pictures, each one is
     * uploaded and the request is sent later by getSelectIMG once every URL is back. A null or
     * empty picture list sends the change at once with an empty image string.
     */
    private void editFreight() {
        if (orderDetailResult == null) {
            return;
        }
        mEditOrderFreightDialog = new EditOrderFreightDialog(OrderDetailActivity.this, orderDetailResult);
        mEditOrderFreightDialog.show();
        mEditOrderFreightDialog.setEditOrderFreightListener(new EditOrderFreightDialog.EditOrderFreightListener() {
            @Override
            public void onEdit(String freight, List<String> pic, String remark) {
                mEditFreight = freight;
                mEditRemark = remark;
                if (pic != null) {
                    // The count is set and the old URLs are cleared before the first upload
                    // starts, so results from an earlier batch never count toward this one.
                    // Example: three pictures set the count to 3, and the request goes out on the
                    // third successful URL.
                    countPicNum = pic.size();
                    picUrlString.clear();
                    if (pic.size() > 0) {
                        for (int i = 0; i < pic.size(); i++) {
                            uploadPicture(pic.get(i));
                        }
                    } else {
                        //不上传图片直接编辑运费
                        getP().editOrderFreight(mEditFreight, mEditRemark, "", orderId);
                    }
                } else {
                    getP().editOrderFreight(mEditFreight, mEditRemark, "", orderId);
                }

            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.act_r_order_detail;
    }

    private ApolloBinder mApolloBinder;

    @Override
    protected void initView() {
        mApolloBinder = Apollo.bind(this);
        setP(new OrderDetailPresenter(this));
        setCancelOrderWindow();
        // Only pull-to-refresh is enabled, since the screen holds a single order. A refresh
        // reloads it, and onResult ends the refresh animation.
        srlFragmentHomeNewList.setEnableLoadMore(false);
        srlFragmentHomeNewList.setEnableRefresh(true);
        srlFragmentHomeNewList.setNoMoreData(true);
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().getData(orderId);
            }
        });
        //初始化OSS
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread gets its own Looper, stores it so onDestroy can quit it, builds the
                // OSS service here and then blocks in loop(). ossService stays unset until this
                // thread has run initOSS.
                Looper.prepare();
                mOssLooper = Looper.myLooper();
                ossService = initOSS(ENDPOINT, BUCKET);
                Looper.loop();
            }
        }).start();
        // Change-evidence and abnormal-record pictures use three-column grids, as do the loading
        // and unloading photo grids set up later.
        mRvEditFreightImg.setLayoutManager(new GridLayoutManager(this, 3));
        mRvEditFreightImg.setAdapter(editFreightImgAdapter);
        mRvExceptionImg.setLayoutManager(new GridLayoutManager(this, 3));
        mRvExceptionImg.setAdapter(exceptionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so after payment or rating
        // screens opened from here, the status and bottom button reflect the new state.
        if (getP() != null && !TextUtils.isEmpty(orderId)) {
            getP().getData(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends loop() on the OSS thread, letting it finish. The Apollo unbind
        // is wrapped so that an exception there cannot escape onDestroy.
        if (mOssLooper != null) {
            mOssLooper.quit();
        }
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onResult(OrderDetailResult detailResult) {
        // Ends the pull-to-refresh animation first, then renders the result.
        srlFragmentHomeNewList.finishRefresh();
        fillData(detailResult);
    }

    @Override
    public void editFreightSuccess() {
        // Tells the shipper the change request was submitted and awaits the driver's confirmation.
        // The dialog only closes and does not reload the order.
        new SweetAlertDialog(OrderDetailActivity.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("申请已提交,请等待司机确认信息")
                .setConfirmText("好的").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
    }

    @Override
    public void sendSuccess(String msg) {
        // Greys out and disables the send button the same way fillData does when the code is
        // already marked as sent, so both paths leave it in the same state.
        ToastUtil.show(msg);
        //置灰不可点击
        mTvSendDriver.setTextColor(getResources().getColor(com.scx.base.R.color.gray));
        mTvSendDriver.setText("已发送给司机");
        mTvSendDriver.setClickable(false);
        mTvSendDriver.setEnabled(false);
    }

    @Override
    public void confirmResult() {
        // Called after a receipt confirmation. Reloading lets countPayPrice move the button on,
        // for example to payment or rating.
        if (getP() != null && !TextUtils.isEmpty(orderId)) {
            getP().getData(orderId);
        }
    }

    /**
     * The result is stored first because getOrderStatus reads orderDetailResult. countPayPrice
     * runs last because it needs payPrice, needPay and isBuyInsure, which are computed here.
     */
    private void fillData(OrderDetailResult detailResult) {
        orderDetailResult = detailResult;
        // A send-code flag of 1 means the receipt code has already gone to the driver, so the
        // button is disabled on load.
        if (orderDetailResult.getData().getOrderFreight().getSendReceiptCode() == 1) {
            //置灰不可点击
            mTvSendDriver.setTextColor(getResources().getColor(com.scx.base.R.color.gray));
            mTvSendDriver.setText("已发送给司机");
            mTvSendDriver.setClickable(false);
            mTvSendDriver.setEnabled(false);
        }
        //异常登记
        if (detailResult.getData().getAbnormalRecords() != null && detailResult.getData().getAbnormalRecords().size() > 0) {
            // Only the first abnormal record is shown. Its url field is a comma-separated list of
            // images. When that field is empty, the image row is hidden but the date and
            // description remain.
            mLlExceptionContainer.setVisibility(View.VISIBLE);
            mTvExceptionDate.setText(detailResult.getData().getAbnormalRecords().get(0).getCreateTime());
            mTvExceptionDescripe.setText(detailResult.getData().getAbnormalRecords().get(0).getRemark());
            if (TextUtils.isEmpty(detailResult.getData().getAbnormalRecords().get(0).getUrl())) {
                mLlExcepitonImgContainer.setVisibility(View.GONE);
            } else {
                mLlExcepitonImgContainer.setVisibility(View.VISIBLE);
                //添加图片
                String[] picStr = detailResult.getData().getAbnormalRecords().get(0).getUrl().split(",");
                // Tapping a picture opens the full-screen viewer on the whole list, starting at
                // the tapped position.
                ArrayList<String> picData = new ArrayList<>(Arrays.asList(picStr));
                exceptionAdapter.setNewData(picData);
                exceptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = (String) adapter.getData().get(position);
                        SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));
                    }
                });
            }
        } else {
            mLlExceptionContainer.setVisibility(View.GONE);
        }
        // Only the first freight-change entry is shown. checkState 0 means waiting, 1 means
        // approved and hides the call-driver icon, and any other value is shown as refused.
        if (detailResult.getData().getOfcList() != null && detailResult.getData().getOfcList().size() > 0) {
            mLlEditFreightContainer.setVisibility(View.VISIBLE);
            if (detailResult.getData().getOfcList().get(0).getCheckState() == 0) {
                mTvEditFreightState.setText("等待司机确认");
                mIvCallDriver.setVisibility(View.VISIBLE);
            } else if (detailResult.getData().getOfcList().get(0).getCheckState() == 1) {
                mTvEditFreightState.setText("已通过");
                mIvCallDriver.setVisibility(View.GONE);
            } else {
                mTvEditFreightState.setText("已拒绝");
                mIvCallDriver.setVisibility(View.VISIBLE);
            }
            // The original freight comes from the order's total, and the requested one from the
            // change entry's changeAmount.
            mTvOriginaFreight.setText("该订单原运费为:" + orderDetailResult.getData().getOrderFreight().getTotal() + "元");
            mTvEditFreight.setText("修改订单运费为:" + detailResult.getData().getOfcList().get(0).getChangeAmount() + "元");
            mTvEditFreightReason.setText(detailResult.getData().getOfcList().get(0).getChangeDescribe());
            //运费修改凭据 图片
            if (TextUtils.isEmpty(detailResult.getData().getOfcList().get(0).getChangeImgUrl())) {
                // Evidence images are a comma-separated string. An empty string hides the image
                // row.
                mLlEditFreightImgContainer.setVisibility(View.GONE);
            } else {
                String[] picStr = detailResult.getData().getOfcList().get(0).getChangeImgUrl().split(",");
                ArrayList<String> picData = new ArrayList<>(Arrays.asList(picStr));
                editFreightImgAdapter.setNewData(picData);
                mLlEditFreightImgContainer.setVisibility(View.VISIBLE);
                editFreightImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = (String) adapter.getData().get(position);
                        SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));
                    }
                });
            }
        } else {
            mLlEditFreightContainer.setVisibility(View.GONE);
        }
        // With no seal image the agreement link is made INVISIBLE rather than GONE, so it still
        // holds its place in the layout. Otherwise a tap opens the agreement URL in the PDF
        // viewer.
        if (TextUtils.isEmpty(detailResult.getData().getSealImgUrl())) {
            tvOrderDetailAgree.setVisibility(View.INVISIBLE);
        } else {
            tvOrderDetailAgree.setVisibility(View.VISIBLE);
            tvOrderDetailAgree.setText("《运输协议》");
            tvOrderDetailAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SRouter.nav(new PdfDetaiRouter("运输协议", detailResult.getData().getSealImgUrl()));
                }
            });
        }
        // The status text depends on the freight state and, for state "1", on whether unloading
        // photos exist.
        tvOrderDetailStatus.setText(getOrderStatus(detailResult.getData().getOrderFreight().getFreightState()));
        tvOrderDetailNumber.setText(detailResult.getData().getOrderFreight().getFreightNum());
        // Goods line is the goods type followed by weight and/or volume from getGoodClue. Example:
        // "12.50" tons and "0" cubic metres give "<type> | 12.5吨".
        tvOrderDetailGoodsInfo.setText(detailResult.getData().getRequirement().getGoodsType() + " | " + getGoodClue(detailResult.getData().getRequirement().getGoodsNumTon(), detailResult.getData().getRequirement().getGoodsNumCube()));
        // An empty car type or the literal "不限" shows a single "any vehicle" text. Otherwise the
        // type is joined to the length range from getCarLength.
        tvOrderDetailCarReqire.setText(TextUtils.isEmpty(detailResult.getData().getRequirement().getCarType()) || detailResult.getData().getRequirement().getCarType().equals("不限") ? "车辆不限" : detailResult.getData().getRequirement().getCarType() + " | " + getCarLength(detailResult.getData().getRequirement().getCarLength(), detailResult.getData().getRequirement().getCarLengthMax()));
        tvOrderDetailLoadTime.setText(detailResult.getData().getRequirement().getLoadingTime());
        tvOrderDetailCreatTime.setText(detailResult.getData().getRequirement().getCreateTime());
        //装货时间
        tvOrderDetailLoadResult.setText(detailResult.getData().getOrderFreight().getLoadingTime());
        // Start and arrival addresses are built from province, city, district and detail by
        // getAddress, which drops a repeated province.
        tvOrderDetailLoadAddress.setText(getAddress(detailResult.getData().getRequirement().getStartProvince(), detailResult.getData().getRequirement().getStartAddress(), detailResult.getData().getRequirement().getStartDistrict(), detailResult.getData().getRequirement().getStartAddressDetail()));
        tvOrderDetailFinishAddress.setText(getAddress(detailResult.getData().getRequirement().getArriveProvince(), detailResult.getData().getRequirement().getArriveAddress(), detailResult.getData().getRequirement().getArriveDistrict(), detailResult.getData().getRequirement().getArriveAddressDetail()));
        //回单码
        if (TextUtils.isEmpty(detailResult.getData().getOrderFreight().getReceiptCode())) {
            //没有回单码隐藏
            mRlCallbackCode.setVisibility(View.GONE);
        } else {
            // The receipt code row is visible only when a code exists.
            tvOrderDetailCallbackNum.setText(detailResult.getData().getOrderFreight().getReceiptCode());
            mRlCallbackCode.setVisibility(View.VISIBLE);
        }
        // Copies the receipt code of the order loaded when this listener was set to the system
        // clipboard.
        tvOrderDetailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(detailResult.getData().getOrderFreight().getReceiptCode());
                ToastUtils.show("复制成功");
            }
        });
        // The carrier's name and phone come from cyzInfo, which is also the number the call-driver
        // icons dial.
        tvOrderDetailCyzName.setText(detailResult.getData().getCyzInfo().getName());
        tvOrderDetailCyzTel.setText(detailResult.getData().getCyzInfo().getTel());
        // Vehicle summary is plate, type, load in tons and length, width and height in metres,
        // each trimmed to one decimal by getDecimal1. Example: load "30.00" and length "17.50"
        // show as "30吨" and "17.5米".
        tvOrderDetailCarDetail.setText(detailResult.getData().getCarInfo().getLicense() +
                " | " + detailResult.getData().getCarInfo().getCarType() + " | " +
                getDecimal1(detailResult.getData().getCarInfo().getCarLoad()) + "吨 | " +
                getDecimal1(detailResult.getData().getCarInfo().getVlength()) + "米 | " +
                getDecimal1(detailResult.getData().getCarInfo().getVwidth()) + "米 | " +
                getDecimal1(detailResult.getData().getCarInfo().getVheight()) + "米");
        // The total shown is payTotal. The unit price line pairs the price with its pricing unit.
        tvOrderDetailYfTotal.setText(detailResult.getData().getOrderFreight().getPayTotal() + "元");
        tvOrderDetailCzyCallPrice.setText(getCountPriceType(detailResult.getData().getRequirement().getPriceUnit(), detailResult.getData().getOrderFreight().getPrice()));
        tvOrderDetailPayType.setText(getPayWay(detailResult.getData().getRequirement().getPriceType()));
        // Requirement price type "1" uses the split first-installment and balance panel. Every
        // other type uses the single payment panel.
        if ("1".equals(detailResult.getData().getRequirement().getPriceType())) {//预付费
            llPrePayContent.setVisibility(View.VISIBLE);
            llBasePayContent.setVisibility(View.GONE);
            // The percent is a fraction. percentage is only for display: percent 0.3 shows as 30.0
            // in the first-installment hint.
            BigDecimal per = new BigDecimal(Double.parseDouble(detailResult.getData().getRequirement().getPercent()));
            float percentage = per.multiply(new BigDecimal(100)).floatValue();
            //首款
            payPrice = per.multiply(new BigDecimal(Double.parseDouble(detailResult.getData().getOrderFreight().getTotal()))).floatValue();
            // The first installment always uses the original total, even when a freight change was
            // approved.
            float total = Float.parseFloat(detailResult.getData().getOrderFreight().getTotal());
            // An approved change (checkState 1) replaces the total as the base for the balance.
            // Example: first installment 300, change to 1200, balance 900. A pending or refused
            // change leaves the balance at total minus payTotal's first part, such as 1000 − 300 =
            // 700.
            if (orderDetailResult.getData().getOfcList() != null && orderDetailResult.getData().getOfcList().size() > 0) {
                if (orderDetailResult.getData().getOfcList().get(0).getCheckState() == 1) {
                    //修改运费通过
                    needPay = Float.parseFloat(detailResult.getData().getOfcList().get(0).getChangeAmount()) - payPrice;
                } else {
                    needPay = total - payPrice;
                }
            } else {
                needPay = total - payPrice;
            }
            // settlePayState "1" means only the first installment is paid, "0" means nothing is
            // paid and "2" means both are paid. The end-payment label is set again by the block
            // below.
            if ("1".equals(detailResult.getData().getOrderFreight().getSettlePayState())) {//首款已付
                mTvFirstPayStatus.setText("已支付");
                mTvFirstPayStatus.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                mTvEndPayStatus.setText("待支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(R.color.red));
                tvOrderDetailFirstPay.setText(detailResult.getData().getOrderFreight().getPrepaymentTime());
            } else if ("0".equals(detailResult.getData().getOrderFreight().getSettlePayState())) {//首付款没付
                mTvFirstPayStatus.setText("待支付");
                mTvFirstPayStatus.setTextColor(getResources().getColor(R.color.red));
                mTvEndPayStatus.setText("待支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(R.color.red));
                // The first-installment hint is shown only when a percent value is present.
                if (!TextUtils.isEmpty(detailResult.getData().getRequirement().getPercent())) {
                    tvOrderDetailFirstPay.setText("装货完成后您需要预支付" + percentage + "%运费" + "(首款:" + payPrice + "元)");
                }
            }
            // This check is separate from the one above. State "2" shows both payment times. Every
            // other state shows the balance deadline and amount.
            if ("2".equals(detailResult.getData().getOrderFreight().getSettlePayState())) {
                mTvFirstPayStatus.setText("已支付");
                mTvFirstPayStatus.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                mTvEndPayStatus.setText("已支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                //首末款都已付
                tvOrderDetailFirstPay.setText(detailResult.getData().getOrderFreight().getPrepaymentTime());
                tvOrderDetailEndPay.setText(detailResult.getData().getOrderFreight().getBalanceTime());
            } else { //尾款未付
                mTvEndPayStatus.setText("待支付");
                mTvEndPayStatus.setTextColor(getResources().getColor(R.color.red));
                // The balance is formatted to two decimals, so 700 shows as "700.00".
                tvOrderDetailEndPay.setText("尾款运费最晚支付日期:" + detailResult.getData().getRequirement().getDelayTime() + "(尾款:" + String.format("%.2f", needPay) + "元)");
            }
        } else {
            // Single-panel display: "0" is unpaid, and any other settle state is shown as paid
            // with the shipper's payment time.
            if ("0".equals(detailResult.getData().getOrderFreight().getSettlePayState())) {
                mTvPayStatus.setText("待支付");
                mTvPayStatus.setTextColor(getResources().getColor(R.color.red));
                // The unpaid hint reads the price type from the freight record, not the
                // requirement. "1" asks for payment after loading, and "2" shows the latest
                // payment date.
                if ("1".equals(detailResult.getData().getOrderFreight().getPriceType())) {
                    tvOrderDetailPayTime.setText("(装货完成后您需支付运费至平台)");
                } else if ("2".equals(detailResult.getData().getOrderFreight().getPriceType())) {
                    tvOrderDetailPayTime.setText("(运费最晚支付日期 " + detailResult.getData().getRequirement().getDelayTime() + ")");
                }
            } else {
                mTvPayStatus.setText("已支付");
                mTvPayStatus.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                tvOrderDetailPayTime.setText("(" + detailResult.getData().getOrderFreight().getFbzPayTime() + ")");
            }
            llPrePayContent.setVisibility(View.GONE);
            llBasePayContent.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(detailResult.getData().getOrderFreight().getOriginUrl())) {
            llLoadContent.setVisibility(View.GONE);
        } else {
            llLoadContent.setVisibility(View.VISIBLE);
            addOriginPic(detailResult.getData().getOrderFreight().getOriginUrl());
        }
        if (TextUtils.isEmpty(detailResult.getData().getOrderFreight().getTruthUrl())) {
            llUnloadContent.setVisibility(View.GONE);
        } else {
            llUnloadContent.setVisibility(View.VISIBLE);
            addTruthPic(detailResult.getData().getOrderFreight().getTruthUrl());
        }
        //购买了保险额外显示
        isBuyInsure = isBuyInsure(orderDetailResult.getData().getRequirement().getInsurance());
        // With a non-empty insurance price and insurance bought, the goods value and premium rows
        // appear and the amount due is freight plus premium. Example: payTotal 500 and premium 20
        // give 520.0.
        if (!TextUtils.isEmpty(detailResult.getData().getRequirement().getInsurancePrice()) && isBuyInsure) {
            tvNeedPay.setVisibility(View.VISIBLE);
            payDes.setVisibility(View.VISIBLE);
            llInsuranceContent.setVisibility(View.VISIBLE);
            tvOrderDetailGoodsPrice.setText(detailResult.getData().getRequirement().getGoodsValue() + "元");
            tvOrderDetailInsruranceMoney.setText(detailResult.getData().getRequirement().getInsurancePrice() + "元");
            float need = Float.parseFloat(detailResult.getData().getOrderFreight().getPayTotal()) + Float.parseFloat(detailResult.getData().getRequirement().getInsurancePrice());
            //后付费
            if ("2".equals(orderDetailResult.getData().getRequirement().getPriceType()) && "1".equals(detailResult.getData().getOrderFreight().getFreightState())) {
                // This applies only to a postpaid order in state "1". If the premium is unpaid or
                // the order is settled, the sum is shown. Otherwise the description is hidden and
                // payTotal alone is shown.
                if ("0".equals(orderDetailResult.getData().getOrderFreight().getPremiumState())) { //没购买保险
                    tvNeedPay.setText("应付金额:" + need + "元");
                } else if ("2".equals(detailResult.getData().getOrderFreight().getSettlePayState())) { //已结清
                    tvNeedPay.setText("应付金额:" + need + "元");
                } else {
                    payDes.setVisibility(View.GONE);
                    tvNeedPay.setText("应付金额:" + detailResult.getData().getOrderFreight().getPayTotal() + "元");
                }
            } else {
                tvNeedPay.setText("应付金额:" + need + "元");
            }
        } else {
            // Without insurance the insurance rows are hidden and the amount due is payTotal. In
            // the postpaid sub-branch the same figure is shown; the only difference is that the
            // description is hidden in the last case.
            llInsuranceContent.setVisibility(View.GONE);
            float need = Float.parseFloat(detailResult.getData().getOrderFreight().getPayTotal());
            //后付费
            if ("2".equals(orderDetailResult.getData().getRequirement().getPriceType())) {
                if ("0".equals(orderDetailResult.getData().getOrderFreight().getPremiumState())) { //没购买保险
                    tvNeedPay.setText("应付金额:" + need + "元");
                } else if ("2".equals(detailResult.getData().getOrderFreight().getSettlePayState())) { //已结清
                    tvNeedPay.setText("应付金额:" + need + "元");
                } else {
                    payDes.setVisibility(View.GONE);
                    tvNeedPay.setText("应付金额:" + detailResult.getData().getOrderFreight().getPayTotal() + "元");
                }
            } else {
                tvNeedPay.setText("应付金额:" + need + "元");
            }
        }
        // Must run after the payment fields and isBuyInsure above have been computed.
        countPayPrice(detailResult);
    }

    /**
     * Only the exact code "1" counts as insured. Null, empty or any other code gives false.
     */
    private boolean isBuyInsure(String code) {
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("1")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A missing premium adds nothing: null or an empty string give 0, and "20" gives 20.0.
     */
    private float parseInsurancePrice(String price) {
        return TextUtils.isEmpty(price) ? 0 : Float.parseFloat(price);
    }

    /**
     * Menu kind handed to RightTopMenuPopup: 1 while the order waits for loading, 3 when a freight
     * change may be requested and 2 otherwise. confirmOrder also passes whether it equals 3.
     */
    private int mTopMenuPopupType = 1; //顶部菜单栏类型

    /**
     * Recomputes the bottom button and the menu type from the order's price type, freight state,
     * unloading photos and settle state. Each time it starts from a hidden button and type 2. A
     * freight change is allowed (type 3) only when there is no change entry or the first one was
     * refused (checkState 2).
     */
    private void countPayPrice(OrderDetailResult result) {
        mTopMenuPopupType = 2;
        mBtnSubmit.setVisibility(View.GONE);
        // With no result, the button simply stays hidden and the menu stays at type 2.
        if (result == null) {
            return;
        }
        //预付费
        if ("1".equals(result.getData().getRequirement().getPriceType())) {
            // State "1" with no unloading photos means in transit. Here the button either pays the
            // first installment or stays hidden.
            if ("1".equals(result.getData().getOrderFreight().getFreightState())) {
                if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {
                    //已经支付首款
                    if ("1".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        mBtnSubmit.setVisibility(View.GONE);
                        //未提交运费修改申请或申请被拒绝时可修改运费
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    } else if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) //没付首款
                    {
                        // An unpaid first installment includes the premium. Example: payPrice 300
                        // plus premium 20 makes currentPay 320 with type "2".
                        mBtnSubmit.setText("支付首款");
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        currentType = "2";
                        currentPay = payPrice + parseInsurancePrice(result.getData().getRequirement().getInsurancePrice());
                    } else if ("2".equals(result.getData().getOrderFreight().getSettlePayState()))//都付了
                    {
                        //未提交运费修改申请或申请被拒绝时可修改运费
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    }
                } else//确认签收
                {
                    // Unloading photos exist, so the button confirms receipt. onViewClicked then
                    // opens confirmOrder instead of paying, while the payment fields and menu type
                    // are still set for the settle state.
                    mBtnSubmit.setText("确认签收");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    if ("1".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        //未提交运费修改申请或申请被拒绝时可修改运费
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    } else if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        currentType = "2";
                        currentPay = payPrice + parseInsurancePrice(result.getData().getRequirement().getInsurancePrice());
                    } else if ("2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        //未提交运费修改申请或申请被拒绝时可修改运费
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    }
                }
            } else if ("2".equals(result.getData().getOrderFreight().getFreightState())) {
                // A completed prepaid order with only the first installment paid offers the
                // balance, using the needPay computed in fillData.
                if ("1".equals(result.getData().getOrderFreight().getSettlePayState())) {//确认支付尾款
                    mBtnSubmit.setText("支付尾款");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    currentType = "3";
                    currentPay = needPay;
                }
            }
        } else if ("2".equals(result.getData().getRequirement().getPriceType())) {//后付费
            // Postpaid in transit or delivered. An unpaid premium on an insured order sets up an
            // insurance-only payment of type "5" for the premium amount.
            if ("1".equals(result.getData().getOrderFreight().getFreightState())) {
                if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {
                    if ("0".equals(result.getData().getOrderFreight().getPremiumState())) //没有购买保险
                    {
                        // Insured but premium unpaid: the button pays the premium. Without
                        // insurance the button stays hidden and only the change rule sets the menu
                        // type.
                        if (isBuyInsure) {//没有其他操作 但购买保险了
                            mBtnSubmit.setText("支付保险");
                            mBtnSubmit.setVisibility(View.VISIBLE);
                            currentType = "5";
                            currentPay = Float.parseFloat(result.getData().getRequirement().getInsurancePrice());
                        } else { //弹出层权限+修改运费
                            if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                                if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                    //已拒绝
                                    mBtnSubmit.setVisibility(View.GONE);
                                    mTopMenuPopupType = 3;
                                }
                            } else {
                                mBtnSubmit.setVisibility(View.GONE);
                                mTopMenuPopupType = 3;
                            }
                        }
                    } else {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mBtnSubmit.setVisibility(View.GONE);
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mBtnSubmit.setVisibility(View.GONE);
                            mTopMenuPopupType = 3;
                        }
                    }
                } else {
                    // Delivered postpaid orders always show confirm receipt. An unpaid premium
                    // still primes currentPay with the premium amount.
                    mBtnSubmit.setText("确认签收");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    //没有购买保险
                    if ("0".equals(result.getData().getOrderFreight().getPremiumState())) {
                        if (isBuyInsure) {//没有其他操作 但购买保险了
                            currentType = "5";
                            currentPay = Float.parseFloat(result.getData().getRequirement().getInsurancePrice());
                        } else { //弹出层权限+修改运费
                            if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                                if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                    //已拒绝
                                    mTopMenuPopupType = 3;
                                }
                            } else {
                                mTopMenuPopupType = 3;
                            }
                        }
                    } else {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    }
                }
            } else if ("2".equals(result.getData().getOrderFreight().getFreightState())) {
                // A completed postpaid order that is not fully settled offers the freight payment,
                // type "4", for payTotal.
                if (!"2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                    mBtnSubmit.setText("支付运费");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    currentType = "4"; //运费类型
                    currentPay = Float.parseFloat(result.getData().getOrderFreight().getPayTotal());
                }
            }
        } else if ("0".equals(result.getData().getRequirement().getPriceType())) {//先付
            // Pay-first orders (price type "0") in transit or delivered use full freight plus any
            // premium for type "1".
            if ("1".equals(result.getData().getOrderFreight().getFreightState())) {
                if (TextUtils.isEmpty(result.getData().getOrderFreight().getTruthUrl())) {//【在运输】
                    if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) //没付款 支付运费
                    {
                        mBtnSubmit.setText("支付运费");
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        currentType = "1";
                        // Example: payTotal 500 and premium 20 make currentPay 520.
                        currentPay = Float.parseFloat(result.getData().getOrderFreight().getPayTotal()) + parseInsurancePrice(result.getData().getRequirement().getInsurancePrice());
                    } else {//弹出层权限+修改运费
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    }
                } else { //【已送达】
                    // Delivered pay-first orders confirm receipt. An unpaid order still primes the
                    // type "1" payment fields.
                    mBtnSubmit.setText("确认签收");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    if ("0".equals(result.getData().getOrderFreight().getSettlePayState())) {
                        currentType = "1";
                        currentPay = Float.parseFloat(result.getData().getOrderFreight().getPayTotal()) + parseInsurancePrice(result.getData().getRequirement().getInsurancePrice());
                    } else {
                        if (result.getData().getOfcList() != null && result.getData().getOfcList().size() > 0) {
                            if (result.getData().getOfcList().get(0).getCheckState() == 2) {
                                //已拒绝
                                mTopMenuPopupType = 3;
                            }
                        } else {
                            mTopMenuPopupType = 3;
                        }
                    }
                }
            }
        }
        // Runs after the blocks above and overrides the button for any price type. A completed,
        // fully settled order that has not been rated ("0") offers rating.
        if ("2".equals(result.getData().getOrderFreight().getFreightState())) {//已完成
            if ("2".equals(result.getData().getOrderFreight().getSettlePayState())) {
                if ("0".equals(result.getData().getOrderFreight().getFbzComment())) {
                    mBtnSubmit.setText("去评价");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                }
            }
        }
        // State "0" forces menu type 1. States "1" and "2" keep 3 when a change is allowed and
        // otherwise fall back to 2. Any other state, such as cancelled, keeps the reset value 2.
        if ("0".equals(result.getData().getOrderFreight().getFreightState())) {
            mTopMenuPopupType = 1;
        } else if ("1".equals(result.getData().getOrderFreight().getFreightState()) || "2".equals(result.getData().getOrderFreight().getFreightState())) {
            if (mTopMenuPopupType != 3) { //在不允许修改运费的情况下
                mTopMenuPopupType = 2;
            }
        }
    }

    /**
     * Splits the comma-separated loading photo URLs into the grid and opens the viewer on tap. The
     * layout manager and adapter are set again on each load.
     */
    private void addOriginPic(String picpaths) {
        //装货地图片数据
        ArrayList<String> picData = new ArrayList<>();
        if (TextUtils.isEmpty(picpaths)) {
            return;
        }
        String[] strings = picpaths.split(",");
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                picData.add(strings[i]);
            }
        }
        gvLoad.setLayoutManager(new GridLayoutManager(OrderDetailActivity.this, 3));
        gvLoad.setAdapter(loanAdapter);
        loanAdapter.setNewData(picData);
        loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = (String) adapter.getData().get(position);
                SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));
            }
        });
    }

    /**
     * Same as addOriginPic for the unloading photos, whose presence also marks the order as
     * delivered elsewhere in this screen.
     */
    private void addTruthPic(String picpaths) {
        //卸货地图片数据
        ArrayList<String> picData = new ArrayList<>();
        if (TextUtils.isEmpty(picpaths)) {
            return;
        }
        String[] strings = picpaths.split(",");
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                picData.add(strings[i]);
            }
        }
        gvUnload.setLayoutManager(new GridLayoutManager(OrderDetailActivity.this, 3));
        gvUnload.setAdapter(unLoadAdapter);
        unLoadAdapter.setNewData(picData);
        unLoadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SRouter.navFadeAni(OrderDetailActivity.this, new ScanPictureRouterPath(picData, position));
            }
        });
    }

    /**
     * Maps freight state codes to labels. "1" reads orderDetailResult, so it must already be
     * stored, and becomes "in transit" without unloading photos or "awaiting confirmation" with
     * them. Unknown codes give an empty label.
     */
    private String getOrderStatus(String type) {
        String ss = "";
        if ("0".equals(type)) {
            ss = "待装货";
        } else if ("1".equals(type)) {
            ss = TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getTruthUrl()) ? "运输中" : "待确认";
        } else if ("2".equals(type)) {
            ss = "已完成";
        } else if ("3".equals(type)) {
            ss = "已取消";
        }
        return ss;
    }

    private String getGoodClue(String goodsNumTon, String goodsNumCube) {
        // "#.##" drops trailing zeros and keeps at most two decimals, so a zero amount becomes "0"
        // and is left out. Example: "0" tons and "8.000" cubic metres give "8方". If both are zero,
        // the result is empty.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        goodsNumTon = decimalFormat.format(Double.parseDouble(goodsNumTon));
        goodsNumCube = decimalFormat.format(Double.parseDouble(goodsNumCube));
        String result = null;
        if (!TextUtils.isEmpty(goodsNumTon) && !"0".equals(goodsNumTon) && !"0.0".equals(goodsNumTon) && !".0".equals(goodsNumTon)) {
            if (!TextUtils.isEmpty(goodsNumCube) && !"0".equals(goodsNumCube) && !"0.0".equals(goodsNumCube) && !".0".equals(goodsNumCube)) {
                result = goodsNumTon + "吨/" + goodsNumCube + "方";
            } else {
                result = goodsNumTon + "吨";
            }
        } else {
            if (!TextUtils.isEmpty(goodsNumCube) && !"0".equals(goodsNumCube) && !"0.0".equals(goodsNumCube) && !".0".equals(goodsNumCube)) {
                result = goodsNumCube + "方";
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * A minimum of 0 with a maximum of 20 means any length. A maximum of 0, or equal bounds, gives
     * one value. Otherwise a range is shown. Example: 4.2 and 9.6 give "4.2米-9.6米".
     */
    private String getCarLength(String length, String lengthmax) {
        double length1 = Double.parseDouble(length);
        double length2 = Double.parseDouble(lengthmax);
        String carlength = null;
        if (length1 == 0 && length2 == 20) {
            carlength = "车长不限";
        } else if (length2 == 0) {
            carlength = String.format("%s米", String.valueOf((float) length1));
        } else if (length2 == length1) {
            carlength = String.format("%s米", String.valueOf((float) length1));
        } else {
            carlength = String.format("%s米", String.valueOf((float) length1)) + "-" + String.format("%s米", String.valueOf(length2));
        }
        return carlength;
    }

    private String getAddress(String s1, String s2, String s3, String s4) {
        // The literal text "null" from the server is treated as empty before joining.
        if ("null".equals(s1)) {
            s1 = "";
        }
        if ("null".equals(s2)) {
            s2 = "";
        }
        if ("null".equals(s3)) {
            s3 = "";
        }
        if ("null".equals(s4)) {
            s4 = "";
        }
        String str = "";
        // The province is prepended only when present and different from the city, so a city that
        // equals its province is not repeated. Example: "X","X","D","No.1" gives "XDNo.1".
        if (!TextUtils.isEmpty(s1) && !s1.equals(s2)) {
            str = s1 + s2 + s3 + s4;
        } else {
            str = s2 + s3 + s4;
        }
        return str;
    }

    /**
     * Same price type codes used in countPayPrice: "0" pay first, "1" prepaid by percentage, "2"
     * postpaid. Unknown codes give an empty label.
     */
    private String getPayWay(String type) {
        String pay = "";
        if ("0".equals(type)) {
            pay = "先付费";
        } else if ("1".equals(type)) {
            pay = "预付费";
        } else if ("2".equals(type)) {
            pay = "后付费";
        }
        return pay;
    }

    protected void payOrder() {
        // Opens the pay center with currentPay and currentType as prepared by countPayPrice. The
        // WeChat and Alipay options are turned off in the model.
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel().setMoney(currentPay)
                .setGoodsDescription("支付运费")
                .setOrderId(orderId)
                .setShopId(currentType)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }

    @OnClick({R.id.btn_submit, R.id.iv_call_driver, R.id.iv_exception_call_driver, R.id.tv_send_driver})
    public void onViewClicked(View view) {
        // While in state "1", unloading photos mean confirm receipt and their absence means pay. A
        // completed, settled order goes to rating when it is unrated. Every other case, such as a
        // balance or postpaid freight payment, pays.
        if (view.getId() == R.id.btn_submit) {
            if ("1".equals(orderDetailResult.getData().getOrderFreight().getFreightState())) {
                if (!TextUtils.isEmpty(orderDetailResult.getData().getOrderFreight().getTruthUrl())) {
                    confirmOrder();
                } else {
                    payOrder();
                }
            } else if ("2".equals(orderDetailResult.getData().getOrderFreight().getSettlePayState()) && "2".equals(orderDetailResult.getData().getOrderFreight().getFreightState())) {
                // Rated orders do nothing here, because countPayPrice only shows the rating button
                // when the flag is "0".
                if ("0".equals(orderDetailResult.getData().getOrderFreight().getFbzComment())) { //0 未评价 1已评价
                    //跳转评价
                    Intent intent = new Intent(this, RsCommentActivity.class);
                    // The rating screen gets the freight number as "reqid" and the carrier id as
                    // "cyzid".
                    intent.putExtra("reqid", orderDetailResult.getData().getOrderFreight().getFreightNum());
                    intent.putExtra("cyzid", orderDetailResult.getData().getOrderFreight().getCyzId());
                    startActivity(intent);
                }
            } else {
                payOrder();
            }
        } else if (view.getId() == R.id.iv_call_driver || view.getId() == R.id.iv_exception_call_driver) {
            // Both call icons, on the freight-change and abnormal sections, open the dial dialog
            // with the driver's phone.
            CommonDialogUtil.getInstance().showPhone(this, orderDetailResult.getData().getCyzInfo().getTel(), "否", "呼叫");
        } else if (view.getId() == R.id.tv_send_driver) {
            sendRetureReceiptCode(); //发送回单码
        }
    }

    private void confirmOrder() {
        // The popup learns whether a freight change is allowed (menu type 3). Confirming sends the
        // freight number, and confirmResult then reloads. Choosing edit opens the same change
        // dialog as the menu.
        ConfirmOrderPupup confirmOrderPupup = new ConfirmOrderPupup(this, mTopMenuPopupType == 3, new ConfirmOrderPupup.OnPopupClickListener() {
            @Override
            public void onConfirm() {
                if (orderDetailResult == null) {
                    return;
                }
                getP().confirmOrder(orderDetailResult.getData().getOrderFreight().getFreightNum());
            }

            @Override
            public void onEditFreight() {
                //申请修改运费
                editFreight();
            }
        });
        confirmOrderPupup.setPopupWindowFullScreen(true);
        confirmOrderPupup.showPopupWindow();
    }

    /**
     * 发送回单码
     */
    private void sendRetureReceiptCode() {
        // Sends the freight record's id, not the freight number. On success the presenter calls
        // sendSuccess.
        if (orderDetailResult == null) {
            return;
        }
        getP().sendReturnReceiptCode(orderDetailResult.getData().getOrderFreight().getId());
    }

    /**
     * 上传图片
     */
    protected void uploadPicture(String imgPath) {
        // One loading dialog is shown per picture, and getSelectIMG hides it when each result
        // arrives. The object name combines the user id, the current time in milliseconds and a
        // running sequence number, so uploads started in the same millisecond still differ.
        showLoadingDialog();
        LoadJSON json = new LoadJSON();
        String fbzId = ConfigUser.getInstance().getUserId();
        json.put("flag", "orderconfirm");
        json.put("fbzId", fbzId);
        String name = fbzId + "orderconfirm" + System.currentTimeMillis() + "_" + (mUploadSeq++);
        // ossService is built on the looper thread started in initView.
        ossService.asyncOssUrl(name, imgPath);
    }

    /**
     * Runs on the OSS thread. A non-empty STS address builds the credential getter with that
     * address, otherwise with its no-argument constructor. Connections and sockets time out after
     * 15 seconds, at most 5 requests run at once and failures are retried twice.
     */
    public OssService initOSS(String endpoint, String bucket) {
        String stsServer = Constants.STS;
        STSGetter credentialProvider;
        if (!"".equals(stsServer)) {
            credentialProvider = new STSGetter(stsServer);
        } else {
            credentialProvider = new STSGetter();
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The client is kept in oss and wrapped in the OssService used by uploadPicture.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssService(oss, bucket);
    }

    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getSelectIMG(String imgUrl) {
        // Each upload result closes one loading dialog. An empty URL counts as a failure, is not
        // added, and so keeps this batch below countPicNum, which means no change request is sent
        // for it.
        hideLoadingDialog();
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.show("图片上传失败");
            return;
        }
        picUrlString.add(imgUrl);
        // Once the count is reached, the URLs are joined with commas in arrival order. Example:
        // "u1" and "u2" become "u1,u2".
        if (picUrlString.size() == countPicNum) {
            //校验是否都上传完毕
            StringBuilder pic = new StringBuilder();
            if (picUrlString.size() == 1) {
                pic.append(picUrlString.get(0));
            } else if (picUrlString.size() == 2) {
                pic.append(picUrlString.get(0) + "," + picUrlString.get(1));
            } else if (picUrlString.size() == 3) {
                pic.append(picUrlString.get(0) + "," + picUrlString.get(1) + "," + picUrlString.get(2));
            }
            Log.e("name", "pic---------" + pic.toString());
            editOrderFreight(pic.toString());
        }
    }

    /**
     * 申请运费修改
     */
    private void editOrderFreight(String imgUrl) {
        // Sends the freight and remark stored by editFreight together with the joined image URLs,
        // or an empty string when no pictures were sent.
        getP().editOrderFreight(mEditFreight, mEditRemark, imgUrl, orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty selections are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (CheckUtil.checkListIsEmpty(list)) {
            return;
        }
        String imgPath = null; //图片地址
        // Only the two request codes in the switch set imgPath. For any other code nothing is
        // forwarded.
        switch (requestCode) {
            case 188:
                imgPath = getPath(list).get(0);
                break;
            case 909:
                imgPath = getPath(list).get(0);
                break;
        }
        // All picked paths, not just the first, go to the change dialog, and only while it exists.
        if (mEditOrderFreightDialog != null && !TextUtils.isEmpty(imgPath)) {
            mEditOrderFreightDialog.setImage(getPath(list));
        }
    }

    protected List<String> getPath(List<LocalMedia> list) {
        List<String> picPaths = new ArrayList<>();
        if (!CheckUtil.checkListIsEmpty(list)) {
            for (LocalMedia localMedia : list) {
                // A cropped picture's crop path is used in place of its original path.
                if (localMedia.isCut()) {
                    // The file has been cropped
                    picPaths.add(localMedia.getCutPath());
                } else {
                    picPaths.add(localMedia.getPath());
                }
            }
        }
        return picPaths;
    }


    /**
     * 计价方式
     */
    private String getPriceUntil(String priceUntil) {
        // Maps pricing unit codes 1, 2 and 3 to ton, cubic metre and trip. Anything else gives an
        // empty string.
        if ("1".equals(priceUntil)) {
            return "吨";
        } else if ("2".equals(priceUntil)) {
            return "方";
        } else if ("3".equals(priceUntil)) {
            return "趟";
        } else {
            return "";
        }
    }

    /**
     * 计价类型
     */
    private String getCountPriceType(String type, String price) {
        String str = "";
        // Codes "3" and "4" both show a per-trip price, "2" per cubic metre and "1" per ton.
        // Example: "1" and "80" give "80元/吨". Unknown codes give an empty string.
        if ("4".equals(type)) {
            str = price + "元/趟";
        } else if ("3".equals(type)) {
            str = price + "元/趟";
        } else if ("2".equals(type)) { //元/方
            str = price + "元/方";
        } else if ("1".equals(type)) {
            str = price + "元/吨";
        }
        return str;
    }

    /**
     * 小数点后保留 1 位
     */
    public String getDecimal1(String d) {
        // "#.#" keeps at most one decimal and uses DecimalFormat's default half-even rounding:
        // "17.50" becomes "17.5", "4.0" becomes "4" and "2.25" becomes "2.2". Null or empty input
        // returns an empty string.
        DecimalFormat df = new DecimalFormat("#.#");
        String res = "";
        if (!TextUtils.isEmpty(d)) {
            double a = Double.parseDouble(d);
            res = df.format(a);
        }
        return res;
    }

    /**
     * 取消订单弹窗
     */
    private void setCancelOrderWindow() {
        // The popup is not rebuilt while it is showing.
        if (mCancelOrderPop != null && mCancelOrderPop.isShowing()) {
            return;
        }
        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_cancel_order, null);
        cancelOrder = (TextView) layout.findViewById(R.id.cancel_order);
        // A focusable popup sized to its content. Setting a background drawable lets a touch
        // outside the window dismiss it.
        mCancelOrderPop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCancelOrderPop.setFocusable(true);
        mCancelOrderPop.setBackgroundDrawable(new BitmapDrawable());
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the delete confirmation, and only a confirmed choice
                // passes orderId to cancel.
                mCancelOrderPop.dismiss();
                CommonDialogUtil.getInstance().showPhone(OrderDetailActivity.this, "是否要删除当前订单?",
                        "否", "是", new CommonDialogUtil.IClickResult() {
                            @Override
                            public void onclick() {
                                if (getP() != null) {
                                    getP().cancel(orderId);
                                }
                            }
                        });
            }
        });
    }
}
