/*
 * Full-screen promotional dialog whose views and click handling are wired through ButterKnife. The
 * close image and the gray backdrop dismiss it. The banner image and the invoice picture both open
 * a web-view dialog with a fixed details page. When it is destroyed, it posts a close event on the
 * Apollo bus.
 */
package com.torroria.ylgj.android.advert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.base.WebViewDialogFragment;

public class AdvertisementShowDialog extends BaseFullDialogFragment {
    /**
     * These fields are filled in by the matching view-binding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.iv_click_to_deleted)
    ImageView ivDeleted;
    @BindView(R.id.iv_click_to_show)
    ImageView ivShow;
    @BindView(R.id.iv_ticket_opening_pic)
    ImageView ivMakeInvoice;
    @BindView(R.id.ll_gray_space)
    LinearLayout ivLLGraySpace;

    @Override
    protected int getLayoutId() {
        return R.layout.advertisement_show_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /**
     * The close image and the gray backdrop dismiss the dialog, and the two images open the
     * details page.
     */
    @OnClick({R.id.iv_click_to_deleted, R.id.iv_click_to_show, R.id.iv_ticket_opening_pic,R.id.ll_gray_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_click_to_deleted:
                dismiss();
                break;
            case R.id.iv_click_to_show:
                clickToShowMessage();
                break;
            case R.id.iv_ticket_opening_pic:
                clickToShowMessage();
                break;
            case R.id.ll_gray_space:
                dismiss();
                break;
        }
    }

    private void clickToShowMessage() {
        // The web-view dialog is shown on the child fragment manager, so it belongs to this
        // dialog's lifecycle.
        String url = "http://www.freight-app.example/detail/";
        WebViewDialogFragment.newInstance(url, "奖励详情").show(getChildFragmentManager(), null);
    }

    /**
     * The close event is emitted on every destroy, however the dialog was closed, so other code
     * can react, for example by showing the next popup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭活动弹窗
        Apollo.emit("home_page_commercial_voucher_dialog_close");
    }

    /**
     * Public wrapper so other code can close the dialog.
     */
    public void close() {
        dismiss();
    }
}
