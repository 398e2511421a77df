/*
 * Lets the user pick who collects the freight for an order, shows the current user as an
 * always-selected row, and returns the chosen collector to the caller. The collector list for
 * shipperId is requested from the presenter on every onResume and on every FreightCollectEvent.
 * Results come back through getDateListResult, which preselects the first row. Tapping a row
 * changes chooseModel and reveals the agreement area. Tapping tvSet1 while the agreement box is
 * ticked emits chooseModel, sets it as the activity result and closes the screen; publishResult
 * instead offers a follow-up dialog after a publish.
 */
package com.torroria.publish.ui.freight_collect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.GlideUtil;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.event.FreightCollectEvent;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.hcdh.dz.FreightCollectSearchRoute;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.event.PublishEvent;
import com.torroria.publish.ui.adapter.TakeORderPersonAdapter;
import com.torroria.publish.weight.PublishMainDialog;

import java.util.List;

/**
 * Registered under this path so router navigation can open the screen; reqId and publishModel are
 * marked for injection from that navigation's extras.
 */
@Route(path = "/gpublish/publishSh/freight_collect_route_take_order")
public class FreightCollectTakeOrderActivity extends BaseActivity<FreightColletTakeOrderContract.P> implements FreightColletTakeOrderContract.V {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.iv_head_portrait)
    QMUIRadiusImageView ivHeadPortrait;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.rb)
    RadioButton rb;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_check)
    ImageView mIvCheck;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R2.id.tvSet1)
    TextView tvSet1;
    @BindView(R2.id.llAgreement)
    LinearLayout llAgreement;
    private TakeORderPersonAdapter mAdapter;
    private String receiverId;
    /**
     * The collector handed back on confirm; it stays null until a non-empty list loads or a row is
     * tapped, and tvSet1 refuses to continue while it is null.
     */
    private CollectPersonModel.DataBean.RowsBean chooseModel;
    @Autowired
    String reqId;
    /**
     * Not injected: it is read from the "shipperId" intent extra in initToolbar and used both for
     * the list query and for the add screen.
     */
    String shipperId;
    /**
     * Starts true, so the agreement counts as accepted until the user taps ll_check to clear it.
     */
    private boolean isChecked = true;
    /**
     * Keeps the last non-empty message from a successful list load; an empty message leaves the
     * earlier value in place.
     */
    private String isLegalInfo;
    @Autowired(name = "publishModel")
    PublishBody publishModel;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_take_order;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        shipperId = getIntent().getStringExtra("shipperId");

        toolbar.setTitle("指定代收运费");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the search screen for the same shipper; a collector added there shows up here
        // through the reload in onResume or on FreightCollectEvent.
        toolbar.addRightTextButton("添加", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new FreightCollectSearchRoute(shipperId));
            }
        });
        // Makes the check icon match the initial isChecked value of true.
        mIvCheck.setSelected(isChecked);
    }

    @Override
    protected void initView() {
        // The presenter must exist before getData runs; getData skips the request while getP() is
        // null.
        setP(new FreightColletTakeOrderPresenter(this));

        initUser();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up collectors added while another screen was in front.
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof FreightCollectEvent) {
            getData();
        }
    }

    private void getData() {
        if (getP() != null) {
            getP().getDateList(shipperId);
        }
    }

    private void initRecyclerView() {
        mAdapter = new TakeORderPersonAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().size() < position) return;
                // The adapter highlight, receiverId and chooseModel all come from the same tapped
                // row, and the agreement area is shown only once some row has been picked.
                mAdapter.setPosition(position);
                receiverId = mAdapter.getData().get(position).getCyzId();
                chooseModel = mAdapter.getData().get(position);
                llAgreement.setVisibility(View.VISIBLE);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initUser() {
        // 头像
        String headPic = ConfigModuleCommon.getSUser().getHeadPic();
        GlideUtil.loadPortrait(getHostActivity(), ivHeadPortrait, headPic);

        tvName.setText(ConfigModuleCommon.getSUser().getUserName());

        // "我" 永远都是选中的
        rb.setChecked(true);

    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> list, boolean isOk, String msg) {
        // A failed load changes nothing, so the adapter keeps its old rows and chooseModel keeps
        // its old value.
        if (isOk) {
            if (!TextUtils.isEmpty(msg))
                this.isLegalInfo = msg;
            // A null or empty list also leaves the previous rows and selection. Otherwise the
            // selection resets to the first row: if a reload returns 4 rows after the user had
            // picked row 2 of 3, chooseModel becomes the new row 0.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
                mAdapter.setPosition(0);
                chooseModel = mAdapter.getData().get(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void publishResult(boolean isSuccess) {
        // On success the dialog's confirm opens the ship-order main screen, posts PublishEvent and
        // closes this screen, while cancel only closes it. A failed publish shows nothing.
        if (isSuccess) {
            if (isSuccess) {
                PublishMainDialog publishMainDialog = new PublishMainDialog(getHostActivity());
                publishMainDialog.show();
                publishMainDialog.setOnPublishMainClickListener(new PublishMainDialog.OnPublishMainClickListener() {
                    @Override
                    public void onConfirm() {
                        SRouter.nav(new ShipOrderMainRoute());
                        EventBusUtil.post(new PublishEvent());
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        }
    }

    @OnClick({R2.id.ll_check, R2.id.tvAgreement, R2.id.tvSet1, R2.id.llMe})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvAgreement) {
            //运费代收协议
            SRouter.nav(new WebViewRouterPath("运费代收协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/FreightCollect.html"));
        } else if (id == R.id.tvSet1) {
            //设置运费代收
            if (isChecked) {
                // Without a selected collector the screen stays open and only a toast is shown.
                if (chooseModel == null) {
                    showToast("无代收人,请添加后选中");
                    return;
                }
                // The choice is delivered twice: to Apollo subscribers of "SELECT_DAISHOU", and to
                // the starting activity as result code 10000 with the model under the "data"
                // extra.
                Apollo.emit("SELECT_DAISHOU", chooseModel);
                Intent intent = new Intent();
                intent.putExtra("data", chooseModel);
                setResult(10000, intent);
                FreightCollectTakeOrderActivity.this.finish();
            } else {
                ToastUtils.show("请同意《运费代收协议》");
            }
        } else if (id == R.id.ll_check) {
            // Each tap flips the agreement flag and the icon's selected state together, so they
            // always agree.
            isChecked = !isChecked;
            mIvCheck.setSelected(isChecked);
        }
    }
}
