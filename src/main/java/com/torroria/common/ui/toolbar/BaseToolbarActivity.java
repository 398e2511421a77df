package com.torroria.common.ui.toolbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.p.SP;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.R;

/**
 * Base of the screens with the standard top bar: the bar with id topBar in the screen's layout,
 * or one put above the layout when it has none. The bar gets a back button that closes the
 * screen and clears the status bar; subclasses set its title and buttons.
 *
 * @param <P> the screen's presenter
 */
public abstract class BaseToolbarActivity<P extends SP> extends BaseActivity<P> implements View.OnClickListener {

    protected QMUITopBarLayout toolbar;

    @Override
    protected View createContentView(int layoutResId) {
        View content = super.createContentView(layoutResId);
        if (content.findViewById(R.id.topBar) instanceof QMUITopBarLayout) {
            return content;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        QMUITopBarLayout bar = new QMUITopBarLayout(this);
        bar.setId(R.id.topBar);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    protected void initToolbar() {
        toolbar = findViewById(R.id.topBar);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
    }

    /** Clicks of the views the screen listens to; subclasses handle their own. */
    @Override
    public void onClick(View v) {
    }

    public QMUITopBarLayout getToolbar() {
        return toolbar;
    }
}
