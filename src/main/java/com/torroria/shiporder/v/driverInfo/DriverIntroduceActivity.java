/*
 * Shows one driver's profile (portrait, name, masked phone, car details, often-run routes and a
 * paged list of trade records) and gates actions on the viewing shipper's own state. All data
 * flows through the presenter from getP(): it is asked for driver info, collection status and
 * freight pages, and it answers through setViewData, setCollectionStatus, setOftenRunListData and
 * setTradeListData. setViewData stores authStatus, deliveryNum and userType, which the click
 * handlers then read to decide whether to call, collect or send the user to certification.
 * pageNumber is shared between the load-more listener and setTradeListData, so a request always
 * carries the page that the result is judged against.
 */
package com.torroria.shiporder.v.driverInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.util.AuthUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.router.SRouter;
import com.scx.base.util.DesensitizationUtil;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.common.router.PathConstants;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.hzd.R;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.ylgj.android.AuthMainPage;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.List;

@Route(path = "/shiporder/driver/driver_introduce_path")
public class DriverIntroduceActivity extends BaseToolbarActivity<DriverIntroduceContract.P> implements DriverIntroduceContract.V, PathConstants, View.OnClickListener {
    /**
     * Rows per freight page; a page that returns fewer rows than this is treated as the last one
     * and turns load-more off.
     */
    public static final int pageSize = 100;
    private ImageButton ibShare;
    private ImageButton ibCollect;
    @BindView(R.id.tv_driver_tel)
    ImageView ivPhone;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_car_weight)
    TextView tvLoadWeight;
    @BindView(R.id.tv_car_num)
    TextView tvNum;
    @BindView(R.id.ivPortrait)
    ImageView ivPortrait;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvTradeCount)
    TextView tvTradeCount;
    @BindView(R.id.rvOftenRunAddress)
    RecyclerView rvOftenRunAddress;
    @BindView(R.id.rvTradeRecord)
    RecyclerView rvTradeRecord;
    @BindView(R.id.rootOftenRunAddress)
    View rootOftenRunAddress;
    @BindView(R.id.root_drive_trade_record_content)
    LinearLayout rootDriveTradeRecordContent;
    @BindView(R.id.tvAuthStatus)
    TextView tvAuthStatus;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.joinBtn)
    TextView joinBtn;
    @BindView(R.id.issueGoodsBtn)
    TextView issueGoodsBtn;
    @BindView(R.id.delBtn)
    TextView delBtn;

    private CommonAdapter mAdapterOftenRunAddress;
    private CommonAdapter mAdapterTradeRecord;
    /**
     * Marked for ARouter injection from the route extra named CYZ_ID; it may stay null, in which
     * case getCyzId tries the bid model.
     */
    @Autowired(name = "CYZ_ID")
    String mCyzId;

    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;


    @BindView(R.id.contractBtn)
    TextView contractBtn;
    /**
     * Starts at 1 and only grows, through load-more; pull-to-refresh does not reset it.
     */
    private int pageNumber = 1;
    /**
     * These three stay 0 until setViewData receives a non-null FbzQueryInfoDTO, so before that
     * every click is handled as an uncertified user with no deliveries.
     */
    private int authStatus;
    private int deliveryNum;
    private int userType;


    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle(R.string.driver_introduce);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before the calls below, because getData and the freight request
        // only run when getP() is non-null.
        setP(new DriverIntroducePImpl(this));
        initRvOftenRunAddress();
        initRvTradeRecord();
        initFrieghtView();
        // getData opens the loading state that showContent in setViewData later closes; the
        // freight request asks for page 1.
        getData();
        if (getP() != null) {
            getP().getFreightData(pageNumber);
        }
    }

    private void initFrieghtView() {
        srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request, so the presenter receives the new
                // page number and setTradeListData sees the same value.
                pageNumber++;
                if (getP() != null) {
                    getP().getFreightData(pageNumber);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only stops the animation; no data is reloaded and pageNumber keeps its
                // value.
                srlFragmentHomeNewList.finishRefresh();
            }
        });
        srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(DriverIntroduceActivity.this));
    }

    private void initRvOftenRunAddress() {
        rvOftenRunAddress.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapterOftenRunAddress = new CommonAdapter(getHostActivity(), R.layout.so_item_driver_introduce_often_run_address) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                // Null items leave the row unbound instead of failing the cast below.
                if (item == null) {
                    return;
                }
                CyzModel.DataBean.ListBean bean = (CyzModel.DataBean.ListBean) item;
                holder.setText(R.id.tvName_start, bean.getStartAddress());
                holder.setText(R.id.tvName_end, bean.getArriveAddress());
            }
        };
        // No adapter empty view here; setOftenRunListData sets the visibility of the whole route
        // section instead.
        mAdapterOftenRunAddress.isUseEmpty(false);
        rvOftenRunAddress.setAdapter(mAdapterOftenRunAddress);
    }

    private void initRvTradeRecord() {
        rvTradeRecord.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapterTradeRecord = new CommonAdapter(getHostActivity(), R.layout.so_item_driver_introduce_trade_record) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                if (item == null) {
                    return;
                }
                FreightResultBean.DataBean.RowsBean bean = (FreightResultBean.DataBean.RowsBean) item;
                holder.setText(R.id.tvAddress_start, bean.getStartAddress());
                holder.setText(R.id.tvAddress_end, bean.getArriveAddress());
                // The prefix is a "trade time:" label shown before the raw create time.
                holder.setText(R.id.tvTime, "交易时间: " + bean.getCreateTime());
            }
        };
        // Clears any click listener on the trade list's empty view.
        mAdapterTradeRecord.setEmptyViewOnClickListener(null);
        rvTradeRecord.setAdapter(mAdapterTradeRecord);
    }

    /**
     * Buttons listed here without a branch below are passed on to super.onClick unchanged.
     */
    @OnClick({R.id.topbar_right_id_2, R.id.tv_driver_tel, R.id.joinBtn, R.id.issueGoodsBtn, R.id.delBtn, R.id.contractBtn, R.id.tvAll})
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // Compared against the base module's id because setCollectionStatus adds the toolbar
        // button under that id.
        if (vId == com.scx.base.R.id.topbar_right_id_2) {
            // state 2 means the shipper is certified
            if (authStatus == 2) {
                if (getP() != null) {
                    getP().collectCyzDriver();
                }

            } else {
                // Index 1 is the second button, the "go certify" action; index 0 cancels.
                DialogUtil.showDialog(this.getHostActivity(), "提示", "您还未完成认证，认证后即收藏司机", "取消", "去认证", true, true, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            personageInformation();
                        }
                    }
                });
            }
        } else if (vId == R.id.tv_driver_tel) {
            // A missing user id means nobody is logged in, so no dialog is shown at all.
            if (TextUtils.isEmpty(AuthUtil.getAuthProvider().getUserId())) {
                ToastUtil.show("请先登录");
                return;
            }
            if (authStatus == 2) {
                // Calling also needs at least one delivery; the number comes from the presenter's
                // loaded model, not from this view.
                if (deliveryNum > 0) {
                    CommonDialogUtil.getInstance().showPhone(this, getP().getCyzModel().getCyz().getTel(), "否", "呼叫");
                } else {
                    DialogUtil.showDialog(this.getHostActivity(), "提示", "您还未发货，发货之后即可拨打电话", "取消", "去发货", true, true, new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (index == 1) {
                                // Opens the publish-goods page and closes this screen.
                                SRouter.nav(new PublishRouterPath());
                                finish();
                            }
                        }
                    });
                }

            } else {
                DialogUtil.showDialog(this.getHostActivity(), "提示", "您还未完成认证，认证后即可拨打电话", "取消", "去认证", true, true, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            personageInformation();
                            // Unlike the collect branch, this path also closes the profile after
                            // opening certification.
                            finish();
                        }
                    }
                });
            }
        } else if (vId == R.id.joinBtn) {
            // Joining the fleet runs only after the user confirms with the second button.
            DialogUtil.showDialogTitle(getHostActivity(), "是否将此车加入到我的车队？", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        getP().joinCarTeam();
                    }
                }
            });
        } else if (vId == R.id.issueGoodsBtn) {
        } else if (vId == R.id.delBtn) {
            // Same confirm pattern as joining, with a red-text confirm button labelled "remove".
            DialogUtil.showDialogRedTextTitle(getHostActivity(), "是否将该车从车队中移除？", "移除", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        getP().removeFromCarTeam();
                    }
                }
            });
        }
        // The base class still receives every click after the branches above.
        super.onClick(view);
    }

    /**
     * Routes to certification: authStatus 0 opens the type chooser; otherwise userType 0 opens
     * company certification and 1 personal certification; any other userType does nothing.
     */
    private void personageInformation() {
        if (this.authStatus == 0) {
            chooseType();
        } else if (this.userType == 0) {
            startActivity(new Intent(DriverIntroduceActivity.this, CompanyAutoAuthActivity.class));
        } else if (this.userType == 1) {
            startActivity(new Intent(DriverIntroduceActivity.this, PersonalAuthActivity.class));
        }
    }


    public void chooseType() {
        startActivity(new Intent(DriverIntroduceActivity.this, AuthMainPage.class));
    }

    private void getData() {
        showLoading();
        // Driver info and collection status are requested together; each answer arrives through
        // its own view callback.
        if (getP() != null) {
            getP().getDriverInfo();
            getP().checkDriverOwnerIsCollection(mCyzId);
        }
    }


    @Override
    public String getCyzId() {
        // getBidModel returns null in this class, so the id is whatever was injected.
        if (mCyzId == null && getBidModel() != null) {
            mCyzId = getBidModel().getCyzId();
        }
        return mCyzId;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setViewData(CyzModel.DataBean data) {
        // Portrait, name and masked phone need the cyz block; the certification label is set only
        // when the car block is present too.
        if (data.getCyz() != null) {
            ConfigModuleCommon.getSImageLoader().loadPortrait(ivPortrait, data.getCyz().getHeadPortrait(), ivPortrait);
            tvName.setText(data.getCyz().getName());
            tvPhoneNumber.setText(DesensitizationUtil.desMobilePhoneNumber(data.getCyz().getTel()));
            if (data.getCar() != null) {
                tvAuthStatus.setText(getVeriyStatus("" + data.getCyz().getState()));
            }
        }
        if (data.getCar() != null) {
            // Units are appended as plain suffixes: tons for load and meters for length.
            tvLoadWeight.setText(data.getCar().getCarLoad() + "吨");
            tvCarLength.setText(data.getCar().getVlength() + "米");
            tvCarType.setText(data.getCar().getCarType());
            if (data.getFbzQueryInfoDTO() != null) {
                // The full plate is shown only when the shipper has deliveries (con > 0) and state
                // 2; every other case, including a missing DTO, shows the masked plate.
                if (data.getFbzQueryInfoDTO().getCon() > 0 && data.getFbzQueryInfoDTO().getState() == 2) {
                    tvNum.setText(data.getCar().getLicense());
                } else {
                   showCarNum(data);
                }
            } else {
                showCarNum(data);
            }
        }
        if (data.getFbzQueryInfoDTO() != null) {
            // Stored for the click handlers; a null DTO leaves the previous values in place.
            authStatus = data.getFbzQueryInfoDTO().getState();
            deliveryNum = data.getFbzQueryInfoDTO().getCon();
            userType = data.getFbzQueryInfoDTO().getType();
            // The phone icon follows the same condition as the full plate: the active icon with
            // deliveries and state 2, the grey icon otherwise.
            if (data.getFbzQueryInfoDTO().getCon() > 0 && data.getFbzQueryInfoDTO().getState() == 2) {
                ivPhone.setImageResource(R.drawable.issue_phone);
            } else {
                ivPhone.setImageResource(R.drawable.ic_gary_phone);
            }

        } else {
            ivPhone.setImageResource(R.drawable.ic_gary_phone);

        }

        // Ends the loading state started in getData.
        showContent();
    }

    // Masks the middle part of the license plate
    private void showCarNum(CyzModel.DataBean data) {
        // Plates of six or more characters keep the first character and the last two: for
        // "ABC1234", substring(1, 5) is "BC12" and the result is "A****34". Shorter plates are
        // shown as they are.
        if (data.getCar().getLicense().length() >= 6) {
            String number = data.getCar().getLicense().substring(1, data.getCar().getLicense().length() - 2);
            String collectNumber = data.getCar().getLicense().replace(number, "****");
            tvNum.setText(collectNumber);
        } else {
            tvNum.setText(data.getCar().getLicense());
        }
    }

    /**
     * Maps codes "0" to "3" to the labels not certified, certifying, certified and certification
     * failed; empty or unknown codes give "not certified".
     */
    private String getVeriyStatus(String veriyStatus) {
        if (TextUtils.isEmpty(veriyStatus)) {
            return "未认证";
        }
        return "0".equals(veriyStatus) ? "未认证" : "1".equals(veriyStatus) ? "认证中" : "2".equals(veriyStatus) ? "已认证" : "3".equals(veriyStatus) ? "认证未通过" : "未认证";
    }

    @Override
    public void setOftenRunListData(List<CyzModel.DataBean.ListBean> data) {
        // data must be non-null here because size() is called; the route section's visibility
        // depends on whether the list is empty.
        ViewUtil.setGone(rootOftenRunAddress, !(data.size() == 0));
        if (mAdapterOftenRunAddress != null) {
            // setNewData replaces the routes, unlike the trade list, which appends.
            mAdapterOftenRunAddress.setNewData(data);

        }
    }


    @Override
    public void setTradeListData(List<FreightResultBean.DataBean.RowsBean> data) {
        // Section visibility is recomputed on page 1 or when a later page brings rows, so an empty
        // later page does not hide records already shown.
        if (pageNumber == 1 || (data != null && data.size() > 0)) {
            ViewUtil.setGone(rootDriveTradeRecordContent, data != null && !(data.size() == 0));
        }
        // Both animations are stopped whichever listener started the request.
        srlFragmentHomeNewList.finishLoadMore();
        srlFragmentHomeNewList.finishRefresh();
        if (mAdapterTradeRecord != null && data != null && data.size() > 0) {
            // A full page of 100 keeps load-more on; a page of 37 marks no more data and disables
            // it.
            if (data.size() < pageSize) {
                srlFragmentHomeNewList.setNoMoreData(true);
                srlFragmentHomeNewList.setEnableLoadMore(false);
            } else {
                srlFragmentHomeNewList.setNoMoreData(false);
                srlFragmentHomeNewList.setEnableLoadMore(true);
            }
            // addData appends, so the list accumulates every page loaded since page 1.
            mAdapterTradeRecord.addData(data);
        }
    }

    @Override
    public void setCollectionStatus(boolean isCollected) {
        // Clears the right side first so repeated calls leave one collect button, whose icon
        // reflects the current state and whose clicks go to onClick.
        getToolbar().removeAllRightViews();
        if (isCollected) {
            getToolbar().addRightImageButton(R.mipmap.s_ic_collect_true, com.scx.base.R.id.topbar_right_id_2).setOnClickListener(this);
        } else {
            getToolbar().addRightImageButton(R.mipmap.s_ic_collect_false, com.scx.base.R.id.topbar_right_id_2).setOnClickListener(this);
        }
    }

    @Override
    public void onButtonClick(boolean isCollected) {

        super.onButtonClick(isCollected);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void destroyAllView() {
        // Both adapters are destroyed and nulled, which the null checks in the list callbacks
        // guard against.
        if (mAdapterOftenRunAddress != null) {
            mAdapterOftenRunAddress.destroy();
            mAdapterOftenRunAddress = null;
        }
        if (mAdapterTradeRecord != null) {
            mAdapterTradeRecord.destroy();
            mAdapterTradeRecord = null;
        }
        super.destroyAllView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_introduce;
    }

    @Nullable
    @Override
    public List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> getBeansList() {
        // No freight beans, bid model or source detail exist on this screen; all three contract
        // getters return null.
        return null;
    }

    @Nullable
    @Override
    public SourceDetailModel.BidListBean getBidModel() {
        // Returning null here makes getCyzId depend only on the injected mCyzId.
        return null;
    }

    @Nullable
    @Override
    public SourceDetailModel getSourceDetailModel() {
        return null;
    }
}
