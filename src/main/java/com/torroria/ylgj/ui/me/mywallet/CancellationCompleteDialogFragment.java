/*
 * Full-screen dialog for the finished wallet cancellation: after creation it gives its toolbar a
 * back button and the page title, and a tap on the confirm text broadcasts the Apollo event
 * "write_off_completion" for any subscriber to handle.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

/*
注销完成界面
 */
public class CancellationCompleteDialogFragment extends BaseFullDialogFragment {
    /**
     * Bound from the cn.torroria.wallet resources, while the confirm text and the layout come from
     * com.torroria.hzd.
     */
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(com.torroria.hzd.R.id.tv_makesure)
    TextView tvMakesure;

    @Override
    public void afterCreate(Bundle savedState) {
        initToolBar();

    }

    private void initToolBar() {
        toolbar.backMode(this,"注销完成");
    }

    @Override
    public int getLayoutId() {
        return com.torroria.hzd.R.layout.fragment_dialog_cancellation_complete;
    }

    @Override
    protected String getPageName() {
        return "注销完成";
    }

    @OnClick(com.torroria.hzd.R.id.tv_makesure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.torroria.hzd.R.id.tv_makesure:
                // The event carries no payload, and the fragment does not dismiss itself here; it
                // only emits the event.
                Apollo.emit("write_off_completion");
                break;
        }
    }

}
