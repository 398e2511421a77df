/*
 * Runs the cargo-publishing screen: a top bar, a radio group and a view pager whose adapter gets
 * the fragment list and the titles. Routing arguments (reqId, type, cyzId, INDEX) are injected
 * into fields and forwarded into the single commodities fragment built in initView, and INDEX
 * picks the starting page both on create and on onNewIntent. Radio buttons and pager stay in step
 * both ways: a checked button moves the pager, and a settled page checks the matching button. The
 * presenter is set in initView before getLocation runs, and any PublishEvent closes the screen.
 */
package com.torroria.publish.ui.publish;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;

import cn.torroria.constants.event.BaseEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.publish.R;
import com.torroria.publish.event.PublishEvent;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishBasePImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishActivity extends BaseActivity<PublishBaseContract.P>
        implements PublishBaseContract.V, View.OnClickListener, ViewPager.OnPageChangeListener {

    @Autowired
    String reqId; // 需求id
    @Autowired
    int type;

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindViews({R.id.rb1, R.id.rb2})
    List<RadioButton> rbList;
    @BindView(R.id.vp)
    ViewPager viewPager;

    private BaseVPAdapter<String> mAdapter;
    @Autowired(name = "INDEX")
    int mToCurrentFragmentIndex;

    /**
     * Last page index pushed to the radio group; it starts at 0, so a page 0 that settles at start
     * does not re-check rb1.
     */
    private int mCurrentItem;
    private List<Fragment> fragmentList;

    @Autowired
    String cyzId;    //承运者id


    @Override
    protected int setLayoutResId() {
        return R.layout.publish_layout_rg_vp;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PublishActivity.this.finish();
                    }
                });
        // This button shares the activity's onClick, which tells it apart by topbar_right_id_1.
        toolbar.addRightTextButton("常发货源", R.id.topbar_right_id_1).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(this);
        fragmentList = new ArrayList<>();
        fragmentList.add(PublishCommoditiesFragment.newInstance(reqId, type, cyzId));
        // The presenter must be set before getLocation below, whose getP() check would otherwise
        // skip the request.
        setP(new PublishBasePImpl(this));
        mAdapter = new BaseVPAdapter<>(getSupportFragmentManager(),
                new ArrayList<String>(Arrays.asList("货源", "大宗商品")), fragmentList);
        viewPager.setAdapter(mAdapter);
        // Runs after setAdapter, so setCurrentItem(1) applies to a pager that already has its
        // adapter.
        toFragmentIndex();
        getLocation();
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Any PublishEvent, whatever it carries, ends this screen.
        if (event instanceof PublishEvent) {
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void getLocation() {
        // Location is only requested for type 0 and type 3
        if ((type == 0 || type == 3) && getP() != null)
            getP().getLocation();
    }

    private void toFragmentIndex() {
        if (mToCurrentFragmentIndex == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getExtras() != null) {
                // getInt returns 0 when the bundle has no "INDEX", so a missing key acts like the
                // default in the else branch.
                mToCurrentFragmentIndex = intent.getExtras().getInt("INDEX");
            } else {
                mToCurrentFragmentIndex = intent.getIntExtra("INDEX", 0);
            }
            // Applied again here because a reused activity that receives a new intent does not run
            // initView again.
            toFragmentIndex();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only this id is handled, so any other view using this listener does nothing.
        if (i == R.id.topbar_right_id_1) {
            SRouter.nav(new ShipOrderMainRoute("MODE_SHIP_ORDER", 2));
        }
    }

    @OnCheckedChanged({R.id.rb1, R.id.rb2})
    void onCheckChanged(CompoundButton button, boolean checked) {
        // The group also reports the button that was just unchecked; returning here avoids a
        // second page change for each switch.
        if (!checked) return;
        int id = button.getId();
        if (id == R.id.rb1) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rb2) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires many times during a drag, so the guard limits the radio update to a page that
        // has settled (no offset) at a new position; mid-drag, position is the left page even when
        // the pager snaps back. The rbList index follows page order: rb1 for page 0 and rb2 for
        // page 1.
        if (mCurrentItem == position || positionOffset != 0) return;
        mCurrentItem = position;
        rbList.get(position).setChecked(true);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public PublishBaseContract.P getHostPresenter() {
        return getP();
    }

    @Override
    public PublishBaseContract.V getHostView() {
        // The activity itself is the contract's view.
        return this;
    }

    @Override
    protected String getPageName() {
        return "发布货源";
    }
}
