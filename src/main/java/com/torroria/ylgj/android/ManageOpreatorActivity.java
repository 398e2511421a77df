/*
 * Shows the current user's operators in a swipe list, with both a toolbar link and an empty-state
 * link opening the add screen. The list is requested again on every onResume, so it refreshes when
 * the user returns from adding an operator. Deletion goes through a confirm dialog: the adapter
 * callback stores the row id in deleteId, confirming calls deleteOpterator, and any server reply
 * triggers getData again. Each load result decides whether the list or the empty panel is visible.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.delatemessage.CustomSwipeListView;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.OpreatorListAdapter;
import com.torroria.ylgj.model.OpreartorListResult;

import java.util.ArrayList;
import java.util.List;

public class ManageOpreatorActivity extends com.torroria.ylgj.android.base.BaseActivity {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_manage_opreator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Sets back mode with the title, then makes the right-hand text a second way into the add
        // screen, next to the to_add view.
        toolbar.backMode(this, "操作员管理");
        toolbar.rightText("去添加");
        toolbar.getTvRight().setTextColor(Color.WHITE);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ManageOpreatorActivity.this,AddOpteratorActivity.class));
            }
        });
        dataBeans=new ArrayList<>();
        // The adapter reports a delete request with the row's id. The id goes into a field because
        // the confirm listener runs later and deleteOpterator reads it from there.
        opreatorListAdapter=new OpreatorListAdapter(this, new OpreatorListAdapter.IDelet() {
            @Override
            public void deletMsg(final String id, int pos) {
                deleteId=id;
                new SweetAlertDialog(ManageOpreatorActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("是否删除该操作员？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                deleteOpterator();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
        Lv.setAdapter(opreatorListAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
            // Loading here instead of in afterCreate reloads the list each time the screen comes
            // back to the front.
            getData();
    }
    @BindView(R.id.to_add)
    TextView toAdd;
    @BindView(R.id.non_data_panel)
    LinearLayout nonDataPanel;
    @BindView(R.id._lv)
    CustomSwipeListView Lv;
    OpreatorListAdapter opreatorListAdapter;
    List<OpreartorListResult.DataBean> dataBeans;
    /**
     * Id of the row waiting for confirmation. A newer delete request overwrites it before the
     * dialog is confirmed.
     */
    String deleteId;

    @OnClick(R.id.to_add)
    public void onViewClicked() {
        startActivity(new Intent(ManageOpreatorActivity.this,AddOpteratorActivity.class));
    }

    private void getData(){
        showLoadingDialog();
        // Requests the list for the user id held by ConfigUser, with an empty string as the second
        // argument.
        bind(getDataLayer().getFreightDataSource().getOpreatorList(ConfigUser.getInstance().getUserId(),"")).subscribe(new SimpleNextObserver<OpreartorListResult>() {
            @Override
            public void onNext(OpreartorListResult o) {
                hideLoadingDialog();
                // The list is shown only when state is 0 and at least one row came back. A
                // non-zero state, null data or an empty list all show the empty panel, and the
                // adapter keeps its old rows in that case.
                if(o.state==0&&o.data!=null&&o.data.size()>0){
                    opreatorListAdapter.resetList(o.data);
                    opreatorListAdapter.notifyDataSetChanged();
                    nonDataPanel.setVisibility(View.GONE);
                    Lv.setVisibility(View.VISIBLE);
                }else{
                    nonDataPanel.setVisibility(View.VISIBLE);
                    Lv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // A failed load looks the same as an empty result.
                nonDataPanel.setVisibility(View.VISIBLE);
                Lv.setVisibility(View.GONE);
            }
        });
    }
    private void deleteOpterator() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().deleteOpterator(deleteId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp o) {
                hideLoadingDialog();
                // The server's message is shown whatever the outcome, then the list reloads so a
                // removed row disappears.
                showToast(o.getMessage());
                getData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // On failure the list is not reloaded and the error's own message is shown.
                showToast(e.getMessage());
            }
        });
    }

}
