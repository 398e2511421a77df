/*
 * A phone-number search screen for picking an account to top up. A tap on the search button hides
 * the keyboard, checks the input and calls searchPh. searchPh asks the freight data source for
 * matching users and refills dataBeanList in place. The adapter is built on that same list, so
 * notifyDataSetChanged redraws the new results. Tapping a row opens FinanceChargeDetailsActivity
 * with that row's result object.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FinanceChargeActivity extends com.torroria.ylgj.android.base.BaseActivity {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Backing list of the adapter, created before it; searchPh only clears and refills this
     * instance, never replaces it, so the adapter keeps seeing current results.
     */
    List<SearchUserFromPhoneResult.DataBean> dataBeanList;
    private SearchUserAdapter searchUserAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_finance_charge;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must exist before the adapter is constructed below, since the adapter is built on this
        // list.
        dataBeanList = new ArrayList<>();
        toolbar.backMode(this, "账户搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInput();
                String phone = phoneNumber.getText().toString().trim();
                // Checks stop at the first failure: blank input, then length; only a trimmed value
                // of exactly eleven characters reaches searchPh.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                searchPh(phone);
            }
        });
        searchUserAdapter = new SearchUserAdapter(dataBeanList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(searchUserAdapter);
        searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is the list searchPh fills, so
                // the details screen gets exactly the tapped result.
                FinanceChargeDetailsActivity.actionFinanceChargeActivity(FinanceChargeActivity.this, (SearchUserFromPhoneResult.DataBean) adapter.getData().get(position));
            }
        });
    }

    /**
     * 通过手机号搜索对应的司机和货主信息
     */
    private void searchPh(String phone) {
        bind(getDataLayer().getFreightDataSource().getUserFromPhone(phone)).subscribe(new SimpleNextObserver<SearchUserFromPhoneResult>() {
            @Override
            public void onNext(SearchUserFromPhoneResult searchUserFromPhoneResult) {
                // Cleared first so a previous search's rows disappear even when this one fails or
                // returns nothing.
                dataBeanList.clear();
                // Only state 0 with a non-empty data list counts as a hit; any other response
                // shows the server message and leaves the list empty.
                if (searchUserFromPhoneResult.state == 0 && searchUserFromPhoneResult.data != null && searchUserFromPhoneResult.data.size() > 0) {
                    dataBeanList.addAll(searchUserFromPhoneResult.data);
                } else {
                    showToast(searchUserFromPhoneResult.message);
                }
                // Runs on both branches so the cleared or refilled list is redrawn.
                searchUserAdapter.notifyDataSetChanged();
            }
        });
    }

    protected void closeInput() {
        // Hides the keyboard only when the window already has a decor view.
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(FinanceChargeActivity.this);
        }
    }

    class SearchUserAdapter extends BaseQuickAdapter<SearchUserFromPhoneResult.DataBean, BaseViewHolder> {
        public SearchUserAdapter(@Nullable List<SearchUserFromPhoneResult.DataBean> data) {
            super(R.layout.item_financecharge_searchlist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchUserFromPhoneResult.DataBean item) {
            CircleImageView iv_tx = helper.getView(R.id.iv_tx);
            // With no avatar URL the bundled placeholder is shown instead.
            if (!TextUtils.isEmpty(item.headPortrait)) {
                Glide.with(FinanceChargeActivity.this).load(item.headPortrait).into(iv_tx);
            } else {
                iv_tx.setImageResource(R.mipmap.ic_avatar_preview);
            }
            TextView type = helper.getView(R.id.type);
            // Cleared first because rows are recycled; a userType other than "0" (driver) or "1"
            // (cargo owner) leaves the label blank rather than showing another row's value.
            type.setText("");
            if (!TextUtils.isEmpty(item.userType)) {
                if ("0".equals(item.userType)) {
                    type.setText("司机");

                } else if ("1".equals(item.userType)) {
                    type.setText("货主");

                }
            }
            // Empty name or number is written as empty text for the same recycling reason.
            if (!TextUtils.isEmpty(item.userName)) {
                helper.setText(R.id.name, item.userName);
            } else {
                helper.setText(R.id.name, "");
            }
            if (!TextUtils.isEmpty(item.userTel)) {
                helper.setText(R.id.tel, item.userTel);
            } else {
                helper.setText(R.id.tel, "");
            }
        }
    }
}
