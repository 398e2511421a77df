/*
 * Hosts six SDDZGoodsFragment pages in a ViewPager tied to a TabLayout, and runs a toolbar bubble
 * menu and a batch-pay bar. Every batch-pay path acts only on the fragment at adapter position 4.
 * The presenter set in initView supplies the detail model that picks the menu items, and it takes
 * the send-car-count edit and share requests. Refreshes pass through getData or onRefresh, which
 * reload only the fragment on the current page. The View methods showBottomBatchPayButton,
 * setBottomBatchPayAllMoney and setBottomBatchPayAllSelectCheckedStatus set the bar's state.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.widget.popup.BubbleListPopupDialog;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBaseActivity;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页面 tab 包一层 fragment{@link SDDZGoodsFragment}
 */
@Route(path = "/shiporder/source_detail/dz_path")
public class SDDZGoodsTabActivity extends SDBaseActivity<SDDZGoodsContract.TabP>
        implements SDDZGoodsContract.V, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.btnPayBatch)
    View btnPayBatch;
    @BindView(R.id.parentBatchPay)
    View parentBatchPay;
    @BindView(R.id.cbAllSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.tvAllBatchPayMoney)
    TextView tvAllBatchPayMoney;

    /**
     * Holds the six titles and fragments in matching order; index 4 is the page that every
     * batch-pay path casts to SDDZGoodsFragment and calls into.
     */
    private BaseVPAdapter<String> mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_source_detail_dz_goods;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Sets the right toolbar button's listener to this activity, so its id reaches the
        // topbar_right_id_1 case in onClick, which opens the bubble menu.
        toolbar.addRightImageButton(R.mipmap.ic_more_3_point_white, com.scx.base.R.id.topbar_right_id_1)
                .setOnClickListener(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Set here so the menu, dialog and getHostPresenter paths that read getP() find a
        // presenter.
        setP(new SDDZGoodsPImpl(this));
        cbAllSelect.setOnCheckedChangeListener(this);

        // Titles and fragments are index-aligned: title i labels SDDZGoodsFragment.newInstance(i),
        // so reordering one array without the other mislabels tabs and moves the page that the
        // hard-coded index 4 reaches.
        String[] stringArray = {
                StringUtils.getString(R.string.all),
                StringUtils.getString(R.string.wait_load_goods),
                StringUtils.getString(R.string.in_the_transport),
                StringUtils.getString(R.string.wait_confirm_receive_goods),
                StringUtils.getString(R.string.wait_pay_for_sd),
                StringUtils.getString(R.string.done)};

        Fragment[] fragments = {
                SDDZGoodsFragment.newInstance(0),
                SDDZGoodsFragment.newInstance(1),
                SDDZGoodsFragment.newInstance(2),
                SDDZGoodsFragment.newInstance(3),
                SDDZGoodsFragment.newInstance(4),
                SDDZGoodsFragment.newInstance(5)
        };

        mAdapter =
                new BaseVPAdapter<>(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(stringArray)), new ArrayList<>(Arrays.asList(fragments)));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // A limit of 6 covers the five other pages from any position, so all six fragments stay
        // alive and page 4's list and selection persist across tab switches.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(mAdapter);
        // Passing false runs only the base load; no fragment is asked to reload from here.
        getData(false);
    }


    @Override
    @OnClick({R.id.ivQuestion, R.id.btnPayBatch, R.id.btnGoBatchPay, R.id.btnCancelBatchPay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case com.scx.base.R.id.topbar_right_id_1:
                // Default labels; the first one is replaced below when dzAllOrderIsSettled returns
                // true, so the share entry stays at position 1 in both sets.
                String[] data = {"修改发车数量", "分享货源"};

                // The menu opens only once the detail model and its req exist; before that the
                // click does nothing.
                if (getP() != null && getP().getDetailModel() != null && getP().getDetailModel().getReq() != null) {
                    if (getP().getDetailModel().dzAllOrderIsSettled()) {
                        data = new String[]{"再发一单", "分享货源"};
                    }
                    BubbleListPopupDialog dialog = new BubbleListPopupDialog(getHostActivity());
                    dialog.setData(data).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter a, View view, int position) {
                            dialog.dismiss();
                            if (a == null || a.getItem(position) == null) {
                                return;
                            }
                            // Position 0 means a different action in each label set, so case 0
                            // decides by the item's text rather than by the index.
                            switch (position) {
                                case 0:
                                    if ("修改发车数量".equals(a.getItem(position).toString())) {
                                        TorroRiaDialog.EditTextDialogBuilder builder = DialogUtil.showEditDialog(getHostActivity(), "修改发车数量", "请输入发车数量", InputType.TYPE_CLASS_NUMBER);
                                        builder.addAction("取消", new TorroRiaDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        }).addAction("确定", new TorroRiaDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                // Empty input shows a toast and leaves the dialog
                                                // open; otherwise the text goes to the presenter and
                                                // the dialog closes.
                                                if (StringUtils.isEmpty(builder.getInputText())) {
                                                    showToast("请输入发车数量");
                                                    return;
                                                }
                                                getP().dzGoodsModifySendCarNumber(builder.getInputText());
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                        return;
                                    } else if ("再发一单".equals(a.getItem(position).toString())) {
                                        // Navigates to the publish route with the req id, a 1 or 0
                                        // flag taken from isDZGoods, and the remaining arguments
                                        // as written.
                                        SRouter.nav(new PublishRouterPath(getP().getDetailModel().getReq().getId(), 2, null, getP().getDetailModel().getReq().isDZGoods() ? 1 : 0));
                                    }
                                    break;
                                case 1:
                                    getP().shareGoods();
                                    break;
                            }
                        }
                    }).setPosition(BubbleDialog.Position.BOTTOM).setClickedView(view).show();
                }
                break;
            case R.id.btnPayBatch:
                // Enters batch mode: btnPayBatch and the bar get opposite flags, and page 4's list
                // turns on its item checkboxes.
                ViewUtil.setGone(btnPayBatch, false);
                ViewUtil.setGone(parentBatchPay, true);
                ((SDDZGoodsFragment) mAdapter.getItem(4)).showRvItemCheckBox(true);
                break;
            case R.id.ivQuestion:
                if (mAdapter == null) {
                    return;
                }
                ((SDDZGoodsFragment) mAdapter.getItem(4)).getP().showDZBatchPayDetailDialog();
                break;
            case R.id.btnCancelBatchPay:
                // Leaves batch mode: the bar's flag comes from its current visibility, page 4's
                // checkboxes turn off, and btnPayBatch gets true.
                ViewUtil.setGone(parentBatchPay, parentBatchPay.getVisibility() == View.GONE);
                ((SDDZGoodsFragment) mAdapter.getItem(4)).showRvItemCheckBox(false);
                ViewUtil.setGone(btnPayBatch, true);
                break;
            case R.id.btnGoBatchPay:
                if (mAdapter == null) {
                    return;
                }
                ((SDDZGoodsFragment) mAdapter.getItem(4)).getP().dzBatchPayFreight();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards the select-all state to page 4's fragment whichever page is showing;
        // setBottomBatchPayAllSelectCheckedStatus can change the box without reaching here.
        if (mAdapter != null) {
            ((SDDZGoodsFragment) mAdapter.getItem(4)).allSelected(isChecked);
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        super.getData(isRefresh);
        // Only a refresh reloads the current page's fragment; the initial call from initView
        // passes false and skips it.
        if (isRefresh && viewPager != null && mAdapter != null) {
            ((SDDZGoodsFragment) mAdapter.getItem(getHostViewPagerCurrentItem())).getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh always reloads the current page's fragment after the base refresh,
        // without the isRefresh check that getData applies.
        if (viewPager != null && mAdapter != null) {
            ((SDDZGoodsFragment) mAdapter.getItem(getHostViewPagerCurrentItem())).getData();
        }
    }

    @Override
    public int getHostViewPagerCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void showBottomCancelButton(boolean isShow) {
        // btnCancel belongs to the base activity; the flag passes straight to ViewUtil.setGone.
        ViewUtil.setGone(btnCancel, isShow);
    }

    @Override
    public void showBottomBatchPayButton(boolean isShow) {
        if (isShow) {
            // When showing, the current fragment's showItemCheckBox picks the control: the bar if
            // it is true, otherwise btnPayBatch; hiding passes false for both.
            if (((SDDZGoodsFragment) mAdapter.getItem(getHostViewPagerCurrentItem())).showItemCheckBox()) {
                ViewUtil.setGone(parentBatchPay, true);
            } else {
                ViewUtil.setGone(btnPayBatch, true);
            }
        } else {
            ViewUtil.setGone(parentBatchPay, false);
            ViewUtil.setGone(btnPayBatch, false);
        }
    }

    @Override
    public void setBottomBatchPayAllMoney(String money) {
        tvAllBatchPayMoney.setText(money);
    }

    @Override
    public void setBottomBatchPayAllSelectCheckedStatus(boolean isChecked, boolean isKeepListener) {
        // Unless isKeepListener is true, the listener is removed around setChecked, so the change
        // does not reach onCheckedChanged and push allSelected back into page 4's fragment.
        if (!isKeepListener) {
            cbAllSelect.setOnCheckedChangeListener(null);
        }
        cbAllSelect.setChecked(isChecked);
        if (!isKeepListener) {
            cbAllSelect.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void dzGoodsModifySendCarNumberResult(boolean isSuccess) {
        if (isSuccess) {
            // A successful count change goes through onRefresh, which reloads the base data and
            // then the current page's fragment.
            onRefresh(refreshLayout);
        }
    }

    /**
     * This and the next two View callbacks do nothing in the host activity.
     */
    @Override
    public void getData() {

    }

    @Override
    public void getDataResult(boolean isSuccess, @Nullable SourceDetailModel goodDetail, @Nullable Object model, @Nullable Throwable e) {

    }

    @Override
    public void setDZOrderList(@NonNull List<WayBillDZOrderListModel.DzbidListBean> dzbidListBeans) {

    }

    @Override
    public SDDZGoodsContract.TabP getHostPresenter() {
        return getP();
    }

    @Override
    public List<WayBillDZOrderListModel.DzbidListBean> getSelectedListData() {
        // Selection counts only while page 4 is showing; on any other page a new empty list is
        // returned even if page 4 still has checked items.
        if (getHostViewPagerCurrentItem() != 4) {
            return new ArrayList<>();
        } else {
            return ((SDDZGoodsFragment) mAdapter.getItem(4)).getSelectedListData();
        }
    }

    @Override
    public SDDZGoodsContract.TabV getHostView() {
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item rather than position, and shows the batch-pay controls
        // only when page 4 is current and its list is non-empty.
        showBottomBatchPayButton(getHostViewPagerCurrentItem() == 4 && ((SDDZGoodsFragment) mAdapter.getItem(4)).getAllListData().size() > 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
