package com.torroria.shiporder.v.main;

import android.support.v4.view.ViewPager;

import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.p.SP;
import com.scx.base.v.SV;

/**
 * Contract of the ship-order main screen (ship orders and waybills in one pager), which its pages
 * reach as their host.
 */
public interface ShipOrderMainContract {

    interface V extends SV, FragmentActivitySVP<V, P> {
        /** Shows or hides the tool bar's right text button, with its text (null: 筛选). */
        void showToolbarRightView(boolean leftRBVisible, boolean rightRBVisible, String right);

        /** The pager page shown: 0 ship orders, 1 waybills. */
        int getHostActivityVPCurrentItem();

        /** The inner page the screen was opened on (its INDEX extra). */
        int getToCurrentFragmentIndex();

        ViewPager getViewPager();
    }

    interface P extends SP {
    }
}
