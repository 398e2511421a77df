/*
 * Screen listing freight-collection persons. The list is reloaded on every resume and on
 * pull-to-refresh or load-more through the presenter's getDateList, whose getDateListResult
 * callback replaces the adapter data and switches between the empty-state block and the list.
 * Deleting runs from a row's delete tap to a confirm dialog, then to the presenter's
 * delFreightCollet, whose callback toasts, posts FreightCollectEvent and reloads. With type 1,
 * tapping a row's parent view emits that row under "SELECT_DAISHOU" through Apollo and closes the
 * screen. getData does nothing while no presenter is set.
 */
package com.torroria.modulecollectioncharges.ui.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.event.FreightCollectEvent;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.router.hcdh.dz.FreightCollectSearchRoute;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.R2;
import com.torroria.modulecollectioncharges.ui.adapter.PersionListAdapter;
import com.torroria.modulecollectioncharges.weight.DelDialog;

import java.util.List;

@Route(path = "/feright_collect/freight_collect_route_main")
public class FreightCollectActivity extends BaseActivity<FreightColletContract.P> implements FreightColletContract.V {
    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.tvSet1)
    TextView tvSet1;
    @BindView(R2.id.rlBtn)
    RelativeLayout rlBtn;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tvSet)
    TextView tvSet;
    @BindView(R2.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R2.id.llList)
    LinearLayout llList;


    /**
     * Created once in initRecyclerView; its contents are replaced on each successful non-empty
     * load.
     */
    private PersionListAdapter mAdapter;

    /**
     * Once the list holds this many rows the tvSet add button is hidden: 99 rows keep it visible,
     * 100 hide it.
     */
    private final int maxSize = 100;
    /**
     * 1 puts the screen in selection mode; any other value only lists and deletes.
     */
    @Autowired(name = "type")
    int type = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_activity_main;
    }

    @Override
    protected void initToolbar() {

        StatusBarUtil.immersive(getHostActivity());

        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.setTitle("运费代收");

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The intent extra overwrites the field, falling back to 0 when it is absent.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }


        // getDateList takes no page argument, so load-more requests the same whole list as
        // refresh.
        fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void initView() {
        setP(new FreightColletPresenter(this));

        initRecyclerView();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume makes changes made on screens opened from here visible when the
        // user returns.
        getData();

    }


    private void getData() {

        // Skipped silently until initView has set the presenter.
        if (getP() != null)
            getP().getDateList();
    }


    private void initRecyclerView() {
        mAdapter = new PersionListAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position, so it
                // matches what was displayed.
                CollectPersonModel.DataBean.RowsBean data = (CollectPersonModel.DataBean.RowsBean) adapter.getData().get(position);
                int i = view.getId();
                // tvDel taps arrive because PersionListAdapter registers that view for child
                // clicks.
                if (i == R.id.tvDel) {
                    // The presenter takes the row id as a string.
                    showDel(data.id + "");
                } else if (i == R.id.parent) {
                    // in selection mode, hand the chosen person back to the caller
                    if (type == 1) {
                        Apollo.emit("SELECT_DAISHOU", data);
                        finish();
                    }
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }


    private void showDel(String receiverId) {
        // The dialog is dismissed before the request is sent; the deletion happens only when its
        // confirm listener fires.
        DelDialog delDialog = new DelDialog(getHostActivity());
        delDialog.setDelDialogOnClickListener(new DelDialog.DelDialogOnClickListener() {
            @Override
            public void onClick() {
                delDialog.dismiss();

                if (getP() != null) {
                    getP().delFreightCollet(receiverId);
                }
            }
        });
        delDialog.show();
    }


    /**
     * Both buttons open the same search route, one in the empty state and one under the list.
     */
    @OnClick({R2.id.tvSet1, R2.id.tvSet})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvSet1) {
            SRouter.nav(new FreightCollectSearchRoute());

        } else if (i == R.id.tvSet) {
            SRouter.nav(new FreightCollectSearchRoute());

        }
    }

    /**
     * Both refresh animations are stopped first, so the spinner ends even when the load fails; on
     * failure the list is left as it was and msg is not shown.
     */
    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean b, String msg) {
        fresh.finishRefresh();
        fresh.finishLoadMore();

        if (b) {
            // A successful but empty or null result shows rlBtn and hides the list without
            // clearing the adapter.
            if (data != null && data.size() > 0) {
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
                rlBtn.setVisibility(View.GONE);
                llList.setVisibility(View.VISIBLE);
                if (data.size() >= maxSize) {
                    tvSet.setVisibility(View.GONE);
                } else {
                    tvSet.setVisibility(View.VISIBLE);
                }
            } else {
                rlBtn.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
            }
        }


    }

    /**
     * On success a toast is shown, FreightCollectEvent is posted for other subscribers, and the
     * list is reloaded; a failed delete changes nothing on screen.
     */
    @Override
    public void delFreightCollet(boolean b, String msg) {
        if (b) {
            ToastUtils.show("删除成功");
            EventBusUtil.post(new FreightCollectEvent());
            getData();
        }

    }
}
