/*
 * Hosts the mall's home fragment in R.id.fl_super_market under a titled toolbar.
 */
package cn.torroria.mall.library.ui.super_market;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.torroria.mall.library.R;
import cn.torroria.tbmall.library.base.BaseActivity;
import cn.torroria.tbmall.library.ui.home.TbMallMainFragmentNew;

/**
 * The drivers' supermarket: the mall's home as a screen of its own.
 */
public class DriverSuperMarketActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_super_market;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("司机超市");
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // already there, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_super_market, new TbMallMainFragmentNew(), TbMallMainFragmentNew.TAG)
                    .commit();
        }
    }
}
