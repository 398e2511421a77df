/*
 * Hosts the goods-source and system message lists as two tabs in one container, creating each
 * fragment on first selection and afterwards only hiding and showing it. Fragments are looked up
 * by tag in onCreate, so ones the FragmentManager restored after recreation are reused rather than
 * added again. The toolbar's right action marks every message read on the server and broadcasts
 * events that make both lists reload page 1. The activity answers the lists' "show" and "hide"
 * events with its loading dialog. Page start, page end and session time are reported through
 * MobclickAgent.
 */
package com.torroria.ylgj.android.infocenterfra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.ylgj.android.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 消息中心
 */
@Route(path = "/app/message_center_path")
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener, PathConstants {

    /**
     * Tab to show first: 1 for goods-source messages, 2 for system messages. init overwrites this
     * from the intent extra of the same name, defaulting to 1.
     */
    @Autowired(name = "INDEX")
    int mIndex = 1;
    private TextView btSystemmesss; // 系统消息
    private TextView btGoodsmess; // 货源消息
    private Fragment systemmessFragment; // 系统消息Fragment
    private Fragment goodsmessFragment; // 货源消息Fragment
    private ImageView cursorLeft; // Tab左边游标
    private ImageView cursorRight; // Tab右边游标
    protected FragmentManager fragmentManager;
    /**
     * Filled by MessageCenterActivity_ViewBinding; it must be bound before init runs initToolbar.
     */
    @BindView(R.id.toolbar)
    SimpleToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids come from com.torroria.hzd.R, while the toolbar id comes from
        // cn.torroria.wallet.R.
        setContentView(com.torroria.hzd.R.layout.fra_infocenter_new);
        fragmentManager = getSupportFragmentManager();
        // These are null on first creation. After a restore they hold the fragments the
        // FragmentManager re-added, under the same tags setTabSelection uses when adding them.
        goodsmessFragment = fragmentManager.findFragmentByTag("goodsmessFragment");
        systemmessFragment = fragmentManager.findFragmentByTag("systemmessFragment");
        init();
    }

    private void init() {
        // Any value other than 1 or 2 leaves both fragments hidden and none shown.
        mIndex = getIntent().getIntExtra("INDEX", 1);
        // The views are looked up before initEvent and setTabSelection use them.
        initViews();
        initEvent();
        setTabSelection(mIndex);
        initToolbar();
    }

    private void initEvent() {
        btSystemmesss.setOnClickListener(this);
        btGoodsmess.setOnClickListener(this);
    }

    private void initViews() {
        // The right button is the system tab and the left one the goods tab, matching the ids
        // checked in onClick.
        btSystemmesss = (TextView) findViewById(com.torroria.hzd.R.id._btn_right);
        btGoodsmess = (TextView) findViewById(com.torroria.hzd.R.id._btn_left);
        cursorLeft = (ImageView) findViewById(com.torroria.hzd.R.id.cursor_left);
        cursorRight = (ImageView) findViewById(com.torroria.hzd.R.id.cursor_right);
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "消息中心");
        mToolBar.rightChildText("全部已读");
        mToolBar.rightIcon(com.torroria.hzd.R.drawable.ic_all_read);
        mToolBar.getTvRightChild().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAllMessage();
            }
        });
    }

    //全部已读
    private void updateAllMessage() {
        // No request is made without a user id.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) return;
        bind(getDataLayer().getFreightDataSource().updateAllMessage(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleObservable<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        // The server's message is shown whatever the state; only state 0 triggers
                        // the reload events.
                        ToastUtils.show(resp.getMessage());
                        if (resp.getState() == 0) {
                            Apollo.emit("refresh_state");
                            // GoodsMessageInfor and SystemMessage both receive this event and
                            // reload from page 1.
                            Apollo.emit("REFRESH_MESSAGE_STATUS");
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torroria.hzd.R.id._btn_left) {
            setTabSelection(1);
        } else if (id == com.torroria.hzd.R.id._btn_right) {
            setTabSelection(2);
        }

    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction 事务Transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks are needed because each fragment is created only when its tab is first
        // chosen.
        if (goodsmessFragment != null) {
            transaction.hide(goodsmessFragment);
        }
        if (systemmessFragment != null) {
            transaction.hide(systemmessFragment);
        }
    }

    /**
     * 跳转到指定Fragment
     *
     * @param index 1：跳转到货源消息，2：跳转到系统消息
     */
    private void setTabSelection(int index) {
        // resetTab's colours are overwritten below for index 1 or 2, and remain only for other
        // values.
        resetTab();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both fragments first means only the chosen one is visible after the commit.
        hideFragments(transaction);
        switch (index) {
            case 1:
                btGoodsmess.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_orange));
                btSystemmesss.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_dark));
                cursorLeft.setVisibility(View.VISIBLE);
                cursorRight.setVisibility(View.INVISIBLE);
                // The first selection adds the fragment under its tag; later selections only show
                // the existing instance.
                if (goodsmessFragment == null) {
                    goodsmessFragment = new GoodsMessageInfor();
                    transaction.add(com.torroria.hzd.R.id.fra_infocenter_content_new, goodsmessFragment, "goodsmessFragment");
                } else {
                    transaction.show(goodsmessFragment);
                }
                break;
            case 2:
                cursorLeft.setVisibility(View.INVISIBLE);
                cursorRight.setVisibility(View.VISIBLE);
                btGoodsmess.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_dark));
                btSystemmesss.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_orange));
                if (systemmessFragment == null) {
                    systemmessFragment = new SystemMessage();
                    transaction.add(com.torroria.hzd.R.id.fra_infocenter_content_new, systemmessFragment, "systemmessFragment");
                } else {
                    transaction.show(systemmessFragment);
                }
                break;
        }
        // commit is asynchronous, so the add or show takes effect on a later pass of the main
        // thread.
        transaction.commit();
    }

    /**
     * 恢复Tab颜色
     */
    private void resetTab() {
        int red = 252;
        int green = 154;
        int blue = 97;
        btGoodsmess.setTextColor(Color.rgb(red, green, blue));
        btSystemmesss.setTextColor(Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so the two calls pair up.
        MobclickAgent.onPageStart("消息中心"); //统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息中心");
        MobclickAgent.onPause(this); //统计时长
    }

    /**
     * Called through Apollo when a list fragment starts a delete; hideDialog closes the dialog
     * again.
     */
    @Receive("show")
    public void showDialog() {
        showLoadingDialog("");
    }

    @Receive("hide")
    public void hideDialog() {
        hideLoadingDialog();
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "消息中心";
    }
}
