/*
 * Acts as SmartRefreshLayout's default footer factory, building a classics-style footer for each
 * refresh layout it is given.
 */
package com.torroria.app

import android.content.Context

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scx.base.R

internal object ClassicsFooterCreator : DefaultRefreshFooterCreator {

    override fun createRefreshFooter(context: Context, layout: RefreshLayout): ClassicsFooter {
        // Colors the layout first: window background as fill, grey as accent.
        layout.setPrimaryColorsId(R.color.window_background, R.color.c_999999)
        // Translate style moves the footer with the content.
        return ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
    }
}
