/*
 * Shows a full-width sheet at the bottom of the screen whose rows come from the host activity's
 * presenter, reached through FragmentActivitySVP. The rows are fetched on the first show and after
 * setNeedToRefreshData(true), not on every show, so the old ways stay until the flag is set again.
 * Picking a row ticks it, reports it to the listener and closes the sheet.
 */
package cn.torroria.wallet.ui.pay_center.pay_way;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.pay_center.base.PayBaseContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.util.StringUtil;

import java.util.ArrayList;

/**
 * Bottom sheet listing the pay ways the payment allows (from the host screen's pay presenter);
 * picking one tells the listener and closes the sheet. It shows why the last payment failed when
 * there is a reason.
 */
public class PayCenterPayWayDialog extends Dialog {

    private final Activity mActivity;
    private final PayCenterWayAdapter mAdapter = new PayCenterWayAdapter(new ArrayList<PayCenterWayAdapter.Bean>());
    private final TextView mFailedReasonTv;
    private PayWaySelectListener mPayWaySelectListener;
    /**
     * True so that the first show loads the rows; it is cleared only once a presenter has been
     * found.
     */
    private boolean mNeedToRefreshData = true;

    public PayCenterPayWayDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_dialog_pay_way);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mFailedReasonTv = findViewById(R.id.tv_pay_failed_reason);
        RecyclerView recyclerView = findViewById(R.id.rv_pay_way);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position with no item is ignored.
                PayCenterWayAdapter.Bean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Ticked before the sheet closes, so reopening it shows the choice.
                mAdapter.setSelected(bean);
                if (mPayWaySelectListener != null) {
                    // The listener gets the row position as resType.
                    mPayWaySelectListener.onPayWaySelect(bean, position);
                }
                dismiss();
            }
        });
        findViewById(R.id.iv_pay_way_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPayWaySelectListener(PayWaySelectListener listener) {
        mPayWaySelectListener = listener;
    }

    /** Shown above the list; null or empty hides it. */
    public void setPayFailedReason(String reason) {
        if (StringUtil.isEmpty(reason)) {
            mFailedReasonTv.setVisibility(View.GONE);
        } else {
            mFailedReasonTv.setVisibility(View.VISIBLE);
            mFailedReasonTv.setText("上次支付失败：" + reason);
        }
    }

    /** The ways are read again from the presenter on the next show. */
    public void setNeedToRefreshData(boolean needToRefreshData) {
        mNeedToRefreshData = needToRefreshData;
    }

    @Override
    public void show() {
        if (mNeedToRefreshData) {
            PayBaseContract.P p = hostPresenter();
            if (p != null) {
                // Copies the presenter's list into a new one for the adapter. A host without a pay
                // presenter keeps the old rows and leaves the flag set, so the next show tries
                // again.
                mAdapter.setNewData(new ArrayList<>(p.getPayWayList()));
                mNeedToRefreshData = false;
            }
        }
        super.show();
    }

    private PayBaseContract.P hostPresenter() {
        // A presenter is returned only if the host is a FragmentActivitySVP and its presenter
        // implements PayBaseContract.P; otherwise the result is null.
        if (mActivity instanceof FragmentActivitySVP) {
            Object p = ((FragmentActivitySVP) mActivity).getHostPresenter();
            if (p instanceof PayBaseContract.P) {
                return (PayBaseContract.P) p;
            }
        }
        return null;
    }

    /** Lets go of the listeners when the host screen goes. */
    public void destroyAllView() {
        // Both listeners are cleared before dismissing, so a close from here runs no dismiss
        // listener.
        mPayWaySelectListener = null;
        setOnDismissListener(null);
        if (isShowing()) {
            dismiss();
        }
    }

    /** Told which way was picked; resType is its row. */
    public interface PayWaySelectListener {
        void onPayWaySelect(PayCenterWayAdapter.Bean data, int resType);
    }
}
