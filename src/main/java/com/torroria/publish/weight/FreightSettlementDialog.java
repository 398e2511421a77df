package com.torroria.publish.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.torroria.publish.R;
import com.torroria.publish.model.SettlementSelectModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Asks how the freight is settled: paid first (0), part first with the rest by a date (1), or all
 * after by a date (2). The last two are offered only when the shipper was granted them
 * (setApplySettle). 确定 hands the choice to the listener.
 */
public class FreightSettlementDialog extends Dialog {

    private OnFreightSettlementClickListener mListener;
    private String mShipperId;
    private String mStartTime;
    private String mDefaultTime;
    private boolean mPartAllowed;
    private boolean mAfterAllowed;
    private String mAfterDate;
    private RadioButton mRbPart;
    private RadioButton mRbAfter;
    private EditText mEtTime;

    public FreightSettlementDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_dialog_settlement);
        final RadioGroup rg = findViewById(R.id.rgSettlement);
        final EditText etRate = findViewById(R.id.etRate);
        mRbPart = findViewById(R.id.rbPart);
        mRbAfter = findViewById(R.id.rbAfter);
        mEtTime = findViewById(R.id.etTime);
        applyState();
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = rg.getCheckedRadioButtonId();
                int type = checked == R.id.rbPart ? 1 : checked == R.id.rbAfter ? 2 : 0;
                String rate = etRate.getText().toString().trim();
                String time = mEtTime.getText().toString().trim();
                if (type == 1 && TextUtils.isEmpty(rate)) {
                    toast("请填写预付比例");
                    return;
                }
                if (type != 0 && TextUtils.isEmpty(time)) {
                    toast("请填写结算日期");
                    return;
                }
                // The loading time carries an hour, so a date on the loading day itself is accepted.
                if (type != 0 && !TextUtils.isEmpty(mStartTime) && time.compareTo(mStartTime) < 0 && !mStartTime.startsWith(time)) {
                    toast("结算日期不能早于装货时间");
                    return;
                }
                // mAfterDate is the granted delay in days, counted from the loading day.
                String latest = type == 2 ? latestDate() : null;
                if (latest != null && time.compareTo(latest) > 0) {
                    toast("结算日期不能晚于" + latest);
                    return;
                }
                SettlementSelectModel model = new SettlementSelectModel();
                model.setType(type);
                model.setRate(type == 1 ? rate : "");
                model.setTime(type == 0 ? "" : time);
                dismiss();
                if (mListener != null) {
                    mListener.onSureClickListener(model);
                }
            }
        });
    }

    private String latestDate() {
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mAfterDate) || !TextUtils.isDigitsOnly(mAfterDate)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(mStartTime));
            calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(mAfterDate));
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void applyState() {
        if (mRbPart == null) {
            return;
        }
        mRbPart.setEnabled(mPartAllowed);
        mRbAfter.setEnabled(mAfterAllowed);
        if (TextUtils.isEmpty(mEtTime.getText()) && !TextUtils.isEmpty(mDefaultTime != null ? mDefaultTime : mStartTime)) {
            mEtTime.setText(mDefaultTime != null ? mDefaultTime : mStartTime);
        }
    }

    /** The shipper the settlement is for (an operator may publish for him). */
    public void setShipperId(String shipperId) {
        mShipperId = shipperId;
    }

    public String getShipperId() {
        return mShipperId;
    }

    /** The loading time; the settlement date can't be before it. */
    public void setStartTime(String startTime) {
        mStartTime = startTime;
        applyState();
    }

    /** The settlement date offered first. */
    public void setDefaultTime(String defaultTime) {
        mDefaultTime = defaultTime;
        applyState();
    }

    /**
     * Which settlements the shipper was granted: after arrival (afterAllowed, with its longest
     * delay in days) and part first (partAllowed).
     */
    public void setApplySettle(boolean afterAllowed, boolean partAllowed, String afterDate, String partDate) {
        mAfterAllowed = afterAllowed;
        mAfterDate = afterDate;
        mPartAllowed = partAllowed;
        applyState();
    }

    public void setOnFreightClickListener(OnFreightSettlementClickListener listener) {
        mListener = listener;
    }

    /** Told the settlement chosen. */
    public interface OnFreightSettlementClickListener {
        void onSureClickListener(SettlementSelectModel settlementSelectModel);
    }
}
