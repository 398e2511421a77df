/*
 * Fetches one wallet record by the id passed in the intent and fills the detail fields once the
 * reply arrives. The controller is owned by the activity and is destroyed along with it.
 */
package cn.torroria.wallet.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * One wallet record as the server keeps it: what it was, the amount, when, and the balance after.
 */
public class WalletRecordDetailActivity extends BaseToolbarActivity {

    /**
     * Created and owned by this activity and released in onDestroy; it is not registered with any
     * presenter.
     */
    private final WalletDataController mDataController = new WalletDataController();

    public static void start(Activity activity, String detailId) {
        // The id travels as a string extra and is read back in initView under the same key.
        activity.startActivity(new Intent(activity, WalletRecordDetailActivity.class).putExtra("detailId", detailId));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.wallet_activity_record_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("明细详情");
    }

    @Override
    protected void initView() {
        super.initView();
        // Sent to the server exactly as received, even when the extra is missing.
        String detailId = getIntent().getStringExtra("detailId");
        mDataController.getPocketInfo(detailId).subscribe(new SimpleNextObserver<PocketDetailBean>() {
            @Override
            public void onNext(PocketDetailBean bean) {
                // A null reply, a non-zero state or a missing data block all show a toast and
                // leave the fields as the layout drew them. Only a null reply gets the generic
                // failure text.
                if (bean == null || bean.getState() != 0 || bean.getData() == null) {
                    showToast(bean == null ? "获取详情失败" : bean.getMessage());
                    return;
                }
                PocketDetailBean.DataBean data = bean.getData();
                ((TextView) findViewById(R.id.tv_record_money)).setText(data.getTradeMoney());
                ((TextView) findViewById(R.id.tv_record_type)).setText(data.getTradeType());
                ((TextView) findViewById(R.id.tv_record_time)).setText(data.getTradeDate());
                ((TextView) findViewById(R.id.tv_record_balance)).setText(data.getBalance() == null ? "" : "¥" + data.getBalance());
                ((TextView) findViewById(R.id.tv_record_no)).setText(data.getId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the controller before the activity itself is destroyed.
        mDataController.destroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "明细详情";
    }
}
