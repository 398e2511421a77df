package com.torroria.shiporder.v.main;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.app.AppMessageCenterRoute;
import com.torroria.hzd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Hosts two pages in one ViewPager: page 0 is ship orders and page 1 is waybills. Each page is a
 * ShipOrderTabFragment. The radio buttons and the pager keep each other in step.
 */
@Route(path = "/shiporder/main_path")
public class ShipOrderMainActivity extends BaseActivity<ShipOrderMainContract.P> implements ShipOrderMainContract.V, View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindViews({R.id.rb1, R.id.rb2})
    List<RadioButton> rbList;

    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Filled from the "MODE" extra. Only "MODE_SHIP_ORDER" opens page 0; any other value,
     * including null, opens page 1.
     */
    @Autowired(name = "MODE")
    String mode;

    private ImageButton btnMessage;

    private BaseVPAdapter<String> mAdapter;
    /**
     * Starts at 0, matching the pager's first page, so an initial selection of page 0 is skipped
     * by the guard in onPageSelected.
     */
    private int mCurrentItem;
    private QBadgeView badgeMessageCount;

    /**
     * Read from the "INDEX" extra; onNewIntent falls back to 0 when the extra is absent. Fragments
     * read it through getToCurrentFragmentIndex.
     */
    @Autowired(name = "INDEX")
    int mToCurrentFragmentIndex;

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(this);
        // onClick matches this id to open the message center; any id it does not match makes a
        // click finish the activity.
        btnMessage = toolbar.addRightImageButton(R.mipmap.s_ic_message_white, com.scx.base.R.id.topbar_right_id_2);
        btnMessage.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(this);

        List<Fragment> shipFragment = new ArrayList<>();

        shipFragment.add(ShipOrderTabFragment.newInstance(0));

        shipFragment.add(ShipOrderTabFragment.newInstance(1));

        // The titles and the fragment list must have the same length and order, since position i
        // gets title i and fragment i.
        mAdapter = new BaseVPAdapter<>(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(StringUtils.getString(R.string.ship_order), StringUtils.getString(R.string.waybill))), shipFragment);
        viewPager.setAdapter(mAdapter);
        // Creates the filter text button with its default text and shows it while page 0 is
        // current.
        showToolbarRightView(false, true, null);


        toFragmentByMode();
    }

    /**
     * Selects the page from mode; called on first layout and again on every new intent.
     */
    private void toFragmentByMode() {
        if ("MODE_SHIP_ORDER".equals(mode)) {// 货源
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
        if (mAdapter != null) {
            mAdapter.getItem(getHostActivityVPCurrentItem());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Both values are replaced so that a reused instance follows the latest intent rather
            // than the first one.
            mode = intent.getStringExtra("MODE");
            mToCurrentFragmentIndex = intent.getIntExtra("INDEX", 0);
            toFragmentByMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is re-read on every resume so the badge reflects changes made while the
        // user was on other screens.
        showUnReadMsgCount();
    }

    @Override
    protected String getPageName() {
        return StringUtils.getString(R.string.page_name_of_main);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_layout_rg_vp;
    }

    @Override
    public ShipOrderMainContract.V getHostView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.scx.base.R.id.topbar_right_id_1) {
        } else if (i == com.scx.base.R.id.topbar_right_id_2) {
            SRouter.nav(new AppMessageCenterRoute());
        } else {
            // Any other id, which includes the left back button, closes the activity.
            finish();
        }
    }

    @OnCheckedChanged({R.id.rb1, R.id.rb2})
    void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking also fires this callback; acting on it would move the pager a second time.
        if (!isChecked) {
            return;
        }
        int id = buttonView.getId();
        if (id == R.id.rb1) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rb2) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Skips repeated selection of the page already shown; mCurrentItem holds the last handled
        // position.
        if (mCurrentItem == position) {
            return;
        }
        mCurrentItem = position;
        // Indexes rbList by page position, so rb1/rb2 must stay in page order.
        rbList.get(position).setChecked(true);
        showToolbarRightView(false, getHostActivityVPCurrentItem() == 0, null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private TextView tvToolbarRight;

    @Override
    public void showToolbarRightView(boolean leftRBVisible, boolean rightRBVisible, String right) {
        // The text button is added only once and later calls only change its text; a null or empty
        // right falls back to the filter string.
        if (tvToolbarRight == null) {
            if (!StringUtil.isEmpty(right)) {
                tvToolbarRight = toolbar.addRightTextButton(right, com.scx.base.R.id.topbar_right_id_1);
            } else {
                tvToolbarRight = toolbar.addRightTextButton(R.string.filter, com.scx.base.R.id.topbar_right_id_1);
            }
            tvToolbarRight.setOnClickListener(this);
        } else {
            if (!StringUtil.isEmpty(right)) {
                tvToolbarRight.setText(right);
            } else {
                tvToolbarRight.setText(StringUtils.getString(R.string.filter));
            }
        }
        // Visibility is applied on every call, so pages other than 0 hide the button.
        ViewUtil.setVisibility(tvToolbarRight, rightRBVisible);
    }

    @Override
    public int getHostActivityVPCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public int getToCurrentFragmentIndex() {
        return mToCurrentFragmentIndex;
    }

    /**
     * 获取主页ViewPager
     */
    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public ShipOrderMainContract.P getHostPresenter() {
        return getP();
    }

    /**
     * 当前用户未读消息
     */
    private void showUnReadMsgCount() {
        // A count of 0 hides an existing badge. The badge is created lazily on the first non-zero
        // count and reused after that.
        int unReadMessageCount = ConfigModuleCommon.getSUser().getUnReadMessageCount();
        if (unReadMessageCount == 0) {
            if (badgeMessageCount == null) {
                // 没有 未读消息

            } else {
                // 隐藏未读消息
                badgeMessageCount.hide(false);
            }
        } else {
            if (badgeMessageCount == null) {
                badgeMessageCount = new QBadgeView(getHostActivity());
                badgeMessageCount.bindTarget(btnMessage)
                        .setBadgeBackgroundColor(Color.parseColor("#FF4628"))
                        .setBadgeTextSize(8, true)
                        .setShowShadow(false)
                        .setBadgeGravity(Gravity.END | Gravity.TOP);
            }
            // Counts above 99 are capped in the text: 150 shows "99+", 42 shows 42.
            if (unReadMessageCount > 99) {
                badgeMessageCount.setBadgeText("99+");
            } else {
                badgeMessageCount.setBadgeNumber(unReadMessageCount);
            }
        }
    }
}
