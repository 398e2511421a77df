/*
 * Full-screen dialog that asks the backend whether the current user's wallet can be cancelled and
 * shows the result. afterCreate sets up the toolbar, the reason list and the loading/error state
 * layout, then starts the request. Tapping the error view sends the same request again. The
 * walletState from the reply is kept in a field and decides what the close button does: it
 * dismisses the dialog when cancellation is blocked, and it opens the withdrawal password dialog
 * when cancellation is allowed.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CancellationPurseResult;
import com.torroria.ylgj.ui.me.mywallet.adapter.CauseListAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
注销钱包
 */
public class CancellationPurseDialogFragment extends BaseFullDialogFragment {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    String isCancle;

    /**
     * Starts at 0, which equals NOT_CAN_CANCLE, so a tap on the close button before any reply
     * arrives simply dismisses the dialog.
     */
    private int walletState;

    /**
     * These match the walletState values in the server reply; any other value leaves the texts as
     * they are and makes the close button do nothing.
     */
    public static final int CAN_CANCLE=1;
    public static final int NOT_CAN_CANCLE=0;



    /**
     * Created with an empty list; the reasons are filled in by setNewData once a reply says the
     * wallet cannot be cancelled.
     */
    CauseListAdapter mAdapter = new CauseListAdapter(new ArrayList<>());

    public static CancellationPurseDialogFragment newInstance() {
        Bundle args = new Bundle();
        CancellationPurseDialogFragment fragment = new CancellationPurseDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedState) {
        initToolbar();
        initRecyclerView();
        initStateLayout();
        // Runs last, because the reply handler writes to the list adapter and the state layout
        // that the previous calls set up.
        initData();

    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the error view starts a fresh request and shows the loading state
                // again.
                initData();
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "注销钱包");
    }

    private void initData() {
        stateLayout.toLoad();
        // The request is keyed by the user id held in the ConfigUser singleton.
        bind(getDataLayer().getFreightDataSource().getCancellationPurse(ConfigUser.getInstance().getUserId()))
                .subscribe(new Observer<CancellationPurseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CancellationPurseResult value) {
                        // A reply state of 0 counts as success; any other state shows the error
                        // view, just as a failed request does.
                        if (value.getState() == 0) {
                            stateLayout.toContent();
                            walletState = value.getWalletState();
                            if(walletState==NOT_CAN_CANCLE){//不能注销原因
                                recyclerview.setVisibility(View.VISIBLE);
                                List<String> list = value.getInfo();
                                // With a null or empty list, the list view stays visible but empty
                                // and the texts keep their earlier content.
                                if( list!= null&&list.size()>0){
                                    tvTips.setText("为确保您的资金安全，注销前需保证钱包无余额，且没有未完成的订单");
                                    tvReason.setText("更换实名认证前,系统会注销当前钱包,由于以下原因,您的钱包无法注销:");
                                    tvClose.setText("关闭");
                                    mAdapter.setNewData(list);
                                }
                            } else if(walletState==CAN_CANCLE){//可以注销
                                // The list is hidden because an allowed cancellation has no
                                // blocking reasons to show.
                                recyclerview.setVisibility(View.GONE);
                                tvTips.setText("您的钱包余额为零，且没有未完成的订单，可以注销");
                                tvReason.setText("更换实名认证前,系统会注销钱包,确定注销钱包吗?");
                                // The button label changes here as well, which matches
                                // onViewClicked opening the password dialog for this state.
                                tvClose.setText("更换实名");
                            }
                        } else {
                            stateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        switch (walletState) {
            case NOT_CAN_CANCLE://不能注销钱包
              dismiss();
                break;
            case CAN_CANCLE://去注销钱包，弹出密码框
                    // The password dialog opens on top of this one, and this dialog stays open
                    // underneath.
                    new CashWithDrawalPasswordDialog().show(getFragmentManager(),null);

                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_cancellation_purse_ok;
    }

    @Override
    protected String getPageName() {
        return "注销页面";
    }
}
