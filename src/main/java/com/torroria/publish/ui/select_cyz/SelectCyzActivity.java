/*
 * Lets the user search a list of carriers, then either publish to a chosen carrier or toggle
 * whether that carrier is followed. Tapping the search text asks the presenter for a page of rows,
 * which comes back through getCyzListResult into the adapter. Tapping a row's primary button
 * stores that row in item and opens a PublishCyzBuilder dialog, whose confirm and check callbacks
 * act on the stored row. On confirm, a non-empty FROM_WHERE extra sends the row id through
 * publishForWayBill; otherwise the routed PublishBody is filled in and passed to publish.
 */
package com.torroria.publish.ui.select_cyz;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.util.StringUtil;
import com.scx.base.widget.SRefreshLayout;
import com.torroria.common.model.PublishBody;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.hzd.R;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.ui.adapter.CyzInfoAdapter;
import com.torroria.publish.weight.PublishCyzBuilder;

/**
 * 指定承运
 */
@Route(path = "/mpublish/publishSH/cyzList")
public class SelectCyzActivity extends BaseToolbarActivity<SelectCyzContract.P> implements SelectCyzContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SRefreshLayout smartRefreshLayout;

    /**
     * Created in initRecyclerView, which must run after setP because the adapter constructor
     * receives getP() cast to SelectCyzPresenter.
     */
    private CyzInfoAdapter mAdapter;
    /**
     * The row whose child was clicked last; the dialog callbacks and setCollectDriverResult all
     * read it, so a later click changes which row they act on.
     */
    private CyzInfoModel.DataBean item;
    /**
     * Nothing here changes it, so every search requests page 1.
     */
    private int page = 1;

    /**
     * Any non-empty value selects the waybill path in onConfirm, but only the exact value
     * FROM_WAY_BILL switches the search box to numeric input with a phone-number hint.
     */
    @Autowired(name = "FROM_WHERE")
    String mFromWhere;
    /**
     * Handed to the presenter through getSourceId for the waybill publish request.
     */
    @Autowired(name = "SOURCE_ID")
    String mSourceId;

    /**
     * Used only on the non-waybill path; if it is null, confirming does nothing.
     */
    @Autowired(name = "publishModel")
    PublishBody publishModel;

    @Override
    protected int setLayoutResId() {
        return com.torroria.publish.R.layout.publish_activity_select_cyz;
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("指定司机");
    }

    @Override
    protected void initView() {
        super.initView();
        // Set before initRecyclerView so the adapter gets a non-null presenter.
        setP(new SelectCyzPresenter(this));
        if (!StringUtil.isEmpty(mFromWhere)) {
            if (mFromWhere.equals("FROM_WAY_BILL")) {
                etSearch.setHint("请输入司机手机号码");
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        initRecyclerView();
    }

    @OnClick({R.id.tvSearch})
    public void onViewClicked() {
        getCyzList();
    }

    private void initRecyclerView() {
        mAdapter = new CyzInfoAdapter(getHostActivity(), this, (SelectCyzPresenter) getP());
        mAdapter.bindRefreshLayout(smartRefreshLayout);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the view id is checked, so a click on any child of a row updates
                // item, even one that opens no dialog.
                item = mAdapter.getData().get(position);
                if (view.getId() == com.torroria.publish.R.id.btnPrimary) {
                    showCyzDialog();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.setAdapter(mAdapter);
        smartRefreshLayout.autoRefreshAnimationNo();
    }

    private void showCyzDialog() {
        if (item != null) {
            // Passes true only when the row's isfollow equals 1.
            PublishCyzBuilder publishCyzBuilder = new PublishCyzBuilder(this, item.getIsfollow() == 1);
            publishCyzBuilder.setOnPublishCyzClickListener(new PublishCyzBuilder.OnPublishCyzClickListener() {
                @Override
                public void onConfirm() {
                    if (!StringUtil.isEmpty(mFromWhere)) {
                        if (getP() != null) {
                            getP().publishForWayBill(item.getId());
                        }
                    } else {
                        if (publishModel != null) {
                            // Writes scope 2, the carrier id and agreement flag 1 into the routed
                            // body itself before sending it.
                            publishModel.setPublishScope("2");
                            publishModel.setCyzId(item.getId());
                            publishModel.setAgreeSignAgreement("1");
                            if (getP() != null) {
                                getP().publish(publishModel);
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void check(boolean isChecked) {
                    if (getP() != null) {
                        if (isChecked) {
                            // A checked box maps to follow flag 1 and an unchecked one to 0; the
                            // outcome comes back through setCollectDriverResult.
                            getP().setCollectDriver(item.getId(), 1);
                        } else {
                            getP().setCollectDriver(item.getId(), 0);
                        }
                    }
                }
            });
            publishCyzBuilder.setTitle("指定承运");
            publishCyzBuilder.create().show();
        }
    }

    @Override
    public String getSearchString() {
        // Concatenation turns the Editable into a String for the presenter's search query.
        return "" + etSearch.getText();
    }

    private void getCyzList() {
        if (getP() != null) {
            // Resets the adapter's paging before the request, and new rows are then appended by
            // addData in getCyzListResult.
            mAdapter.pageReset();
            getP().getCyzList(page);
        }
    }

    @Override
    public void getCyzListResult(boolean success, CyzInfoModel model, String message) {
        if (success) {
            // On success the presenter always passes the parsed model, so getData is read from a
            // non-null object.
            mAdapter.addData(model.getData());
        } else {
            mAdapter.showError(message);
        }
    }

    @Override
    public void publishResult(boolean success) {
        // A failure is not reported here; the presenter shows the server message itself.
        if (success) {
            showToast("发布成功");
            finish();
        }
    }

    @Override
    public void setCollectDriverResult(boolean success) {
        if (success) {
            // Flips the flag locally instead of reloading the list: 1 becomes 0, and 0 or any
            // other value becomes 1.
            item.setIsfollow(item.getIsfollow() == 1 ? 0 : 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSourceId() {
        return mSourceId;
    }
}
