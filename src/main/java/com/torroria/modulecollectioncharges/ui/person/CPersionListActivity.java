/*
 * Screen for picking a freight-collection receiver by searching, then saving the pick once the
 * agreement box is checked. A search tap goes to the presenter, which reads the query back through
 * getEditString and returns rows to searchResult, which fills the list. Tapping a row stores its
 * id in receiverId, the one piece of state shared between the list, the search callback and the
 * save button. Saving calls addCollet, and a success in addColletResult posts FreightCollectEvent
 * and closes the screen half a second later.
 */
package com.torroria.modulecollectioncharges.ui.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.RxUtil;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.event.FreightCollectEvent;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.R2;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.adapter.SearchPersionAdapter;
import com.torroria.modulecollectioncharges.weight.PayPasswordDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

@Route(path = "/feright_collect/freight_collect_route_search")
public class CPersionListActivity extends BaseActivity<SearchFreightColletContract.P> implements SearchFreightColletContract.V {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.llContent)
    LinearLayout llContent;
    @BindView(R2.id.cbSaveOften)
    CheckBox cbSaveOften;
    /**
     * Created once in initRecyclerView; each successful search replaces its data rather than
     * making a new adapter.
     */
    private SearchPersionAdapter mAdapter;
    /**
     * Holds the id of the tapped row; it stays null until a row is tapped and becomes "" after
     * each non-empty search, and TextUtils.isEmpty treats both as no selection.
     */
    private String receiverId;

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_activity_select_person;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("设置代收人");
        QMUIAlphaImageButton backBtn = toolbar.addLeftBackImageButton();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter has to exist before any click handler runs, because the search and save
        // branches send their calls to it.
        setP(new SearchFreightColletPresenter(this));
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new SearchPersionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().size() < position) {
                    return;
                }
                mAdapter.setPosition(position);
                // A later tap overwrites this value, so only the most recently tapped row is
                // submitted.
                receiverId = mAdapter.getData().get(position).getCyzId();
                Log.e("searchResult", receiverId);
            }
        });
        // Without a layout manager the RecyclerView lays out no rows, so it is set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R2.id.tvSearch, R2.id.cbSaveOften, R2.id.tvAgreement, R2.id.tvSet1})
    public void onViewClicked(View view) {
        int vId = view.getId();
        // The @OnClick annotation uses R2 ids, but the view passed in carries the runtime R ids,
        // so the comparison uses R.
        if (vId == R.id.tvSearch) {
            // The null check on getP() skips the search instead of throwing.
            if (getP() != null) {
                getP().search();
            }
        } else if (vId == R.id.cbSaveOften) {
            //不需要添加点击事件
        } else if (vId == R.id.tvAgreement) {
            // Opens the agreement page through the web view route, with its URL built on the
            // configured base URL.
            SRouter.nav(new WebViewRouterPath("运费代收协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/FreightCollect.html"));
        } else if (vId == R.id.tvSet1) {
            // The checkbox is checked before the selection, so with neither done the user only
            // sees the agreement toast.
            if (cbSaveOften.isChecked()) {
                if (!TextUtils.isEmpty(receiverId)) {
                    getP().addCollet(receiverId);
                } else {
                    ToastUtils.show("请选择用户");
                }
            } else {
                ToastUtils.show("请同意《运费代收协议》");
            }
        }
    }

    private void showPasswordDialog() {
        PayPasswordDialog dialog = new PayPasswordDialog(getHostActivity());
        dialog.setPayPasswordDialogOnClickListener(new PayPasswordDialog.PayPasswordDialogOnClickListener() {
            @Override
            public void onClick(String text) {
                getP();
            }
        });
        dialog.show();

    }

    @Override
    public String getEditString() {
        // Appending "" turns the Editable into a plain String for the presenter.
        return etSearch.getText() + "";
    }

    @Override
    public void searchResult(List<CollectSearchModel.DataBean.RowsBean> list, boolean isResult, String msg) {
        // Both calls in the shown presenter pass true; a false value would change nothing on
        // screen.
        if (isResult) {
            // The old selection is cleared because the rows it pointed at are being replaced. For
            // example, after a search returns 3 rows, saving fails with the select-user toast
            // until one of them is tapped.
            receiverId = "";
            if (list != null && list.size() > 0) {
                Log.e("searchResult", list.toString());
                llContent.setVisibility(View.VISIBLE);
                mAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("你查找的用户不存在");
                // An empty or null list hides the whole content area rather than showing an empty
                // list.
                llContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addColletResult(boolean isResult) {
        if (isResult) {
            ToastUtils.show("添加代收人成功");
            // Any event bus subscriber to FreightCollectEvent is told that a receiver was added.
            EventBusUtil.post(new FreightCollectEvent());
            // finish is called only on the emission equal to 0, which keeps the success toast
            // visible for about 500 ms before the screen closes.
            RxUtil.rxCountDownMillisecond(500).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (aLong == 0) {
                        finish();
                    }
                }
            });
        }
    }
}
