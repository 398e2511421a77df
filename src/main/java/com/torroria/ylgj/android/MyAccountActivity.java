/*
 * Shows one month of payment records with their total, and a summary of the user's bank account.
 * onCreate calls init to find the views and set the current month, then request to load that
 * month's records and loadData to load the bank account. The left and right panels move the month
 * back or forward by one through dateFormat, which also rewrites mcurrDate before the records are
 * fetched again. Pull-to-refresh fetches the same month again. Each successful response replaces
 * mListData, which the list adapter reads on every row.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rlBank, rlLeft, rlRight;
    TextView tvBank, tvCardno, tvDate, tvMoney;
    ListView lv;
    /**
     * mcurrDate holds the selected month as a "yyyy-MM" string; init, dateFormat, the refresh
     * listener and onClick all read or write it.
     */
    String mcurrDate, mfTotalMoney;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LVAdapter mLVAdapter;
    /**
     * Replaced on each successful records response; LVAdapter reads this field directly, so there
     * is no copy inside the adapter.
     */
    JSONList mListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myaccount);
        // init must run first because it sets mcurrDate and finds the views that both request
        // callbacks write to.
        init();
        request(mcurrDate);
        loadData();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "运费记录");
    }

    private void loadData() {
        // The user id from ConfigUser is sent as the fbzId query parameter, just as request does.
        String param = "?fbzId=" + ConfigUser.getInstance().getUserId();
        jsonRequest(0, GET_BANK_INFO + param, null, "getCode", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((JSONObject) result);
                String res = json.getString("state");
                // Only a state of "0" updates the bank views; any other state leaves them as they
                // are.
                if (res.equals("0")) {
                    String bankAccount = json.getString("accountId");
                    String bankAccountName = json.getString("accountName");
                    String bankName = json.getString("bankName");
                    String bankNewAccount = json.getString("bankAccount");
                    // The masked number is built from the last four characters of accountId, not
                    // from the bankAccount field, so an accountId ending in 5678 shows "**** ****
                    // **** 5678".
                    if (!CharacterCheck.isNull(bankAccount)) {
                        tvBank.setText(bankName);
                        String hideBankAccount = "**** **** **** "
                                + bankAccount.substring(bankAccount.length() - 4);
                        tvCardno.setText(hideBankAccount);
                    } else {
                        // With no account id, the bank row shows a prompt to add a bank account,
                        // and its click still opens AMyCollectionAccount.
                        tvBank.setText("点此添加银行账户");
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String tips) {

            }
        });
    }

    private void init() {
        initToolbar();
        lv = (ListView) findViewById(R.id._lv);
        rlBank = (RelativeLayout) findViewById(R.id._rl_bank);
        rlBank.setOnClickListener(this);
        rlLeft = (RelativeLayout) findViewById(R.id._rl_left);
        rlLeft.setOnClickListener(this);
        rlRight = (RelativeLayout) findViewById(R.id._rl_right);
        rlRight.setOnClickListener(this);
        tvBank = (TextView) findViewById(R.id._tv_bank);
        tvDate = (TextView) findViewById(R.id._tv_date);
        tvCardno = (TextView) findViewById(R.id._tv_cardno);
        // The same "yyyy-MM" pattern is used here, in dateFormat and in the request query, so the
        // label, mcurrDate and the server parameter always match.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        tvDate.setText(f.format(new Date()));
        mcurrDate = f.format(new Date());
        tvMoney = (TextView) findViewById(R.id._tv_money);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_orange);
        // A refresh loads mcurrDate again; both request callbacks stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(mcurrDate);
            }
        });
    }

    /**
     * Parses a "yyyy-MM" month, moves it back one month when type is true and forward one month
     * otherwise, then stores the result in mcurrDate and returns it. Calendar handles the year
     * boundary, so going back from January gives December of the year before.
     */
    public String dateFormat(String date, boolean type) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        Date mDate = null;
        try {
            mDate = f.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(mDate);
        if (type)
            c.add(Calendar.MONTH, -1);
        else
            c.add(Calendar.MONTH, 1);
        Date d = c.getTime();
        // Callers depend on this side effect, because they pass mcurrDate to request right after
        // setting the label.
        mcurrDate = f.format(d);
        return f.format(d);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._rl_bank:
                startActivity(new Intent(this, AMyCollectionAccount.class));
                break;
            case R.id._rl_left:
                // The left panel goes to the previous month and the right panel to the next; no
                // bound stops the user from moving past the current month.
                tvDate.setText(dateFormat(mcurrDate, true));
                request(mcurrDate);
                break;
            case R.id._rl_right:
                tvDate.setText(dateFormat(mcurrDate, false));
                request(mcurrDate);
                break;
        }
    }

    private void request(String date) {
        String param = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&date=" + date;
        jsonRequest(0, ACCOUNT + param, null, "MyAccount", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((JSONObject) result);
                String res = json.getString("state");
                if (res.equals("0")) {
                    // The adapter reads mListData by field, so replacing it and then calling
                    // notifyDataSetChanged is enough to show the new rows.
                    mListData = new JSONList(json.getString("rows"));
                    mfTotalMoney = json.getString("totalMoney");

                    // totalMoney goes through a double and is rounded half-up to two places, then
                    // printed as a double, which drops trailing zeros: "100" shows as "100.0" and
                    // "12.5" shows as "12.5".
                    BigDecimal b = new BigDecimal(Double.valueOf(mfTotalMoney)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvMoney.setText(String.valueOf(b.doubleValue()));
                    // The adapter is created only on the first success, so getCount never runs
                    // before mListData is set.
                    if (mLVAdapter == null) {
                        mLVAdapter = new LVAdapter();
                        lv.setAdapter(mLVAdapter);
                    } else {
                        mLVAdapter.notifyDataSetChanged();
                    }
                }
                // The spinner stops whatever the state value is, including when the list is left
                // unchanged.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestFailed(int code, String tips) {
                // On failure the server's tips text is shown in an error dialog, and the old list
                // stays on screen.
                new SweetAlertDialog(MyAccountActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(tips).show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking starts here and ends in onPause, under the same page name that
        // getPageName returns.
        MobclickAgent.onPageStart("运费记录"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运费记录");
        MobclickAgent.onPause(this);
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "运费记录";
    }

    private class LVAdapter extends BaseAdapter {
        /**
         * One holder field is shared by all rows; getView reloads it from the row's tag each time,
         * so it always refers to the row being bound.
         */
        LVHolder holder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row layout is inflated only when there is no recycled view; its holder is
            // stored as the view's tag for later reuse.
            if (convertView == null) {
                holder = new LVHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.il_trade, null);
                holder.tvType = (TextView) convertView.findViewById(R.id._tv_type);
                holder.tvLoadName = (TextView) convertView.findViewById(R.id._tv_loadname);
                holder.tvPay = (TextView) convertView.findViewById(R.id._tv_pay);
                holder.tvDate = (TextView) convertView.findViewById(R.id._tv_date);
                holder.tvDepature = (TextView) convertView.findViewById(R.id._tv_depature);
                holder.tvNum = (TextView) convertView.findViewById(R.id._tv_num);
                convertView.setTag(holder);
            }
            holder = (LVHolder) convertView.getTag();
            JSON item = mListData.getObject(position);
            // orderPay is a nested JSON string that is parsed on its own; its detail field fills
            // the departure text.
            JSON orderPay = new JSON(item.getString("orderPay"));
            holder.tvLoadName.setText(item.getString("payPerson"));
            holder.tvDepature.setText(orderPay.getString("detail"));
            // The amount is shown as the raw payTotal string followed by the yuan character.
            holder.tvPay.setText(item.getString("payTotal") + "元");
            holder.tvType.setText(item.getString("payType"));
            holder.tvDate.setText(item.getString("payTime"));
            holder.tvNum.setText(item.getString("orderId"));
            return convertView;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row's JSON; the row is read from
            // mListData in getView.
            return position;
        }

        @Override
        public int getCount() {
            return mListData.length();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    static class LVHolder {
        TextView tvType, tvLoadName, tvPay, tvDate, tvDepature, tvNum;
    }

}
