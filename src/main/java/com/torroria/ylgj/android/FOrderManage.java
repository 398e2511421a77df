/*
 * Shows the signed-in user's orders in one list under three tabs: their own requirements, orders
 * in progress, and all their orders. A tab is chosen through one of three buttons owned by the
 * host activity. Choosing one sets mCurPage and calls tabChanged, which restyles the buttons,
 * clears the list and fetches that tab's data into its own JSONList. The request callback binds
 * the matching adapter only if the same tab is still selected, and the item click handler reads
 * the same list by position to open a detail screen. Pull-to-refresh, a result code of 1 from a
 * started activity and the fragment becoming visible again all reload through tabChanged.
 */
package com.torroria.ylgj.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.scx.base.router.SRouter;
import com.scx.base.util.MoneyUtil;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.widget.pullview.PullView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements Constants so the endpoint prefixes MYREQUIREMENT, EXECUTEBID and ALLBID can be used
 * unqualified when building request URLs.
 */
@Deprecated
public class FOrderManage extends BaseFragment implements Constants {

    /**
     * Passed as the tag argument of every jsonRequest call made here.
     */
    private final String TAG = "FOrderManage";

    View mLayout;
    /**
     * Its spinner is switched on at the start of every load and switched off in both the success
     * and failure callbacks.
     */
    SwipeRefreshLayout refreshLayout;

    PullView pullView;

    /**
     * One list shared by all three tabs; tabChanged removes its adapter and the request callbacks
     * set the adapter for the current tab.
     */
    ListView listView;

    /**
     * 分别存放3个tab的View组件
     */
    private List<TextView> tabtvList = new ArrayList<TextView>();
    /**
     * The three buttons are looked up in the host activity's layout, not this fragment's, and are
     * indexed 0 to 2 like the tabs; they carry the click listeners and the pressed or normal
     * backgrounds.
     */
    private List<TextView> tabivList = new ArrayList<TextView>();
    /**
     * Holds the three tab container views from this fragment's layout, in tab order.
     */
    private List<View> tabVList = new ArrayList<View>();
    /**
     * Colours are resolved once in initTab, and tabChanged applies them to the labels, so initTab
     * must run before the first tabChanged.
     */
    private int tabdefaulttxcl;
    private int tabcheckedtxcl;

    JSONList mDateSet;
    /**
     * Each list holds one tab's rows from its last successful response: tab 0 from the "rows"
     * field, tabs 1 and 2 from "bids". Each stays null until the first response for its tab, and
     * an adapter is created only after its list is set. The adapters and the click handler index
     * into these lists by list position.
     */
    JSONList mDateSet0;
    JSONList mDateSet1;
    JSONList mDateSet2;

    /**
     * Each adapter is created in the first successful response for its tab and reused for later
     * loads.
     */
    LVAdapter0 mAdapter0;
    LVAdapter1 mAdapter1;
    LVAdapter2 mAdapter2;

    //上一次和当前选中的tab下标
    private int mLastPage = 0;
    /**
     * mCurPage picks the request, the button styling and which data set the click handler reads;
     * mLastPage only decides which label loses the checked colour in tabChanged.
     */
    private int mCurPage = 0;

    /**
     * A message with what 1 reloads the current tab. onHiddenChanged posts one rather than calling
     * tabChanged directly, so the reload is dispatched later and sees the mCurPage of 0 that the
     * method sets after posting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tabChanged();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The order matters: initContent sets listView and refreshLayout, initTab fills the tab lists
     * and colours, and only then can tabChanged use them to load tab 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //指定使用的fragment的layout
        mLayout = inflater.inflate(R.layout.fra_ordermanage, container, false);
        initContent();
        initTab();
        tabChanged();
        return mLayout;
    }

    /**
     * When the fragment becomes visible, the activity-level buttons get this fragment's labels and
     * listeners again, replacing whatever was set on them while it was hidden, and the selection
     * returns to tab 0. Example: hidden while on tab 2, then shown: mLastPage becomes 2 and
     * mCurPage 0, and the posted message makes tabChanged clear tab 2's checked colour and load
     * tab 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
            tabivList.get(0).setText(getString(R.string.myrequires));
            tabivList.get(1).setText(getString(R.string.doingorders));
            tabivList.get(2).setText(getString(R.string.myallorders));
            mLastPage = mCurPage;
            mCurPage = 0;
            for (int i = 0; i < tabivList.size(); i++) {
                tabivList.get(i).setOnClickListener(new TabOnClickListener(i));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A result code of 1 from an activity started by this fragment reloads the current tab; any
     * other code leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            tabChanged();
        }
    }

    /**
     * The tab labels come from this fragment's layout, but the buttons are looked up in the
     * activity, so the activity's views must already exist when this runs. Index i in every list
     * and listener corresponds to tab i.
     */
    private void initTab() {
        tabtvList.add((TextView) mLayout.findViewById(R.id.tab_0_tv));
        tabtvList.add((TextView) mLayout.findViewById(R.id.tab_1_tv));
        tabtvList.add((TextView) mLayout.findViewById(R.id.tab_2_tv));

        tabivList.add((TextView) getActivity().findViewById(R.id._btn_left));
        tabivList.add((TextView) getActivity().findViewById(R.id._btn_mid));
        tabivList.add((TextView) getActivity().findViewById(R.id._btn_right));

        tabivList.get(0).setText(getString(R.string.myrequires));
        tabivList.get(1).setText(getString(R.string.doingorders));
        tabivList.get(2).setText(getString(R.string.myallorders));

        tabVList.add(mLayout.findViewById(R.id.tab_0_li));
        tabVList.add(mLayout.findViewById(R.id.tab_1_li));
        tabVList.add(mLayout.findViewById(R.id.tab_2_li));

        for (int i = 0; i < tabivList.size(); i++) {
            tabivList.get(i).setOnClickListener(new TabOnClickListener(i));
        }
        Resources resources = getResources();
        // Unselected labels use bg_white and the selected label uses txcl_orange.
        tabdefaulttxcl = resources.getColor(R.color.bg_white);
        tabcheckedtxcl = resources.getColor(R.color.txcl_orange);
    }


    /**
     * Clears the list first so the previous tab's rows are not shown while the new tab loads. It
     * then moves the checked colour from mLastPage to mCurPage and starts the one request chosen
     * by mCurPage.
     */
    private void tabChanged() {
        listView.setAdapter(null);
        tabtvList.get(mLastPage).setTextColor(tabdefaulttxcl);
        tabtvList.get(mCurPage).setTextColor(tabcheckedtxcl);

        // Every tab asks for page 1 with up to 1000 rows, so there is no paging. For a user id of
        // 42 the suffix is ?fbzId=42&page=1&rows=1000, appended to the tab's endpoint constant.
        String url = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&page=1&rows" + "=1000";
        refreshLayout.setRefreshing(true);
        switch (this.mCurPage) {
            // Each case presses its own button and resets the other two, because the previous tab
            // could be either of them.
            case 0:
                //我的需求
                tabivList.get(mCurPage).setBackgroundDrawable(getResources().getDrawable(R.drawable.left_press));
                tabivList.get(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.mid_normal));//正常状态
                tabivList.get(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.right_normal));//正常状态
                tabivList.get(mCurPage).setTextColor(tabcheckedtxcl);
                tabivList.get(1).setTextColor(tabdefaulttxcl);
                tabivList.get(2).setTextColor(tabdefaulttxcl);
                jsonRequest(0, MYREQUIREMENT + url, null, TAG
                        , new RequestCallback() {

                            @Override
                            public void onRequestSuccess(Object responseObj) {
                                refreshLayout.setRefreshing(false);
                                JSON json = new JSON((JSONObject) responseObj);
                                // The list is stored before the tab check, so a late response
                                // still updates tab 0's data, but it is shown only if tab 0 is
                                // still current when the response arrives.
                                mDateSet0 = new JSONList(json.getString("rows"));
                                if (mCurPage != 0) return;
                                if (mAdapter0 == null) {
                                    mAdapter0 = new LVAdapter0();
                                    // setAdapter is needed in both branches because tabChanged
                                    // removed the list's adapter at the start of the load.
                                    listView.setAdapter(mAdapter0);
                                } else {
                                    listView.setAdapter(mAdapter0);
                                    mAdapter0.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onRequestFailed(int errorCode, String message) {
                                // A failure only stops the spinner; the list stays empty because
                                // its adapter was removed.
                                refreshLayout.setRefreshing(false);
                            }
                        });
                break;
            case 1:
                //正在执行
                tabivList.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.left_normal));//正常状态
                tabivList.get(mCurPage).setBackgroundDrawable(getResources().getDrawable(R.drawable.mid_press));
                tabivList.get(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.right_normal));//正常状态
                tabivList.get(0).setTextColor(tabdefaulttxcl);
                tabivList.get(mCurPage).setTextColor(tabcheckedtxcl);
                tabivList.get(2).setTextColor(tabdefaulttxcl);
                jsonRequest(0, EXECUTEBID + url, null, TAG
                        , new RequestCallback() {

                            @Override
                            public void onRequestSuccess(Object responseObj) {
                                refreshLayout.setRefreshing(false);
                                JSON json = new JSON((JSONObject) responseObj);
                                // This tab reads its rows from "bids" rather than "rows".
                                mDateSet1 = new JSONList(json.getString("bids"));
                                if (mCurPage != 1) return;
                                if (mAdapter1 == null) {
                                    mAdapter1 = new LVAdapter1();
                                    listView.setAdapter(mAdapter1);
                                } else {
                                    listView.setAdapter(mAdapter1);
                                    mAdapter1.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onRequestFailed(int errorCode, String message) {
                                refreshLayout.setRefreshing(false);
                            }
                        });
                break;
            case 2:
                //我的所有运单
                tabivList.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.left_normal));//正常状态
                tabivList.get(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.mid_normal));//正常状态
                tabivList.get(mCurPage).setBackgroundDrawable(getResources().getDrawable(R.drawable.right_press));
                tabivList.get(0).setTextColor(tabdefaulttxcl);
                tabivList.get(1).setTextColor(tabdefaulttxcl);
                tabivList.get(mCurPage).setTextColor(tabcheckedtxcl);
                jsonRequest(0, ALLBID + url, null, TAG
                        , new RequestCallback() {

                            @Override
                            public void onRequestSuccess(Object responseObj) {
                                refreshLayout.setRefreshing(false);
                                JSON json = new JSON((JSONObject) responseObj);
                                mDateSet2 = new JSONList(json.getString("bids"));
                                // This is the same late-response guard as the other tabs: tab 2's
                                // data is kept but not shown if another tab is current.
                                if (mCurPage != 2) return;
                                if (mAdapter2 == null) {
                                    mAdapter2 = new LVAdapter2();
                                    listView.setAdapter(mAdapter2);
                                } else {
                                    listView.setAdapter(mAdapter2);
                                    mAdapter2.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onRequestFailed(int errorCode, String message) {
                                refreshLayout.setRefreshing(false);
                            }
                        });
                break;
        }

    }

    /**
     * Pull-to-refresh reloads whichever tab is current, with the same request as selecting it.
     */
    private void initContent() {
        refreshLayout = (SwipeRefreshLayout) mLayout.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tabChanged();
            }
        });

        listView = (ListView) mLayout.findViewById(R.id._lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current tab's data set, which matches the rows shown
                // because the adapter on the list is the one for mCurPage, built from that same
                // list.
                switch (mCurPage) {
                    case 0:
                        SRouter.nav(new SourceDetailRoute(mDateSet0.getObject(position).getString("id")));
                        break;
                    case 1:
                        SRouter.nav(new OrderDetailRoute(mDateSet1.getObject(position).getString("id")));
                        break;
                    case 2:
                        // A finished transport (orderStateShow equal to 运输结束) opens
                        // OrderDetailActivity with the row id under the extra "bidId". Every other
                        // state goes through the router to the order detail route, as tab 1 does.
                        if ("运输结束".equals(mDateSet2.getObject(position).getString("orderStateShow"))) {
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("bidId", mDateSet2.getObject(position).getString("id"));
                            startActivity(intent);
                        } else {
                            SRouter.nav(new OrderDetailRoute(mDateSet2.getObject(position).getString("id")));
                        }
                        break;
                }
            }
        });

    }

    /**
     * There is one listener per button, each holding the tab index it selects.
     */
    private class TabOnClickListener implements View.OnClickListener {
        private int index;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Tapping the selected tab does nothing, so there is no reload and mLastPage keeps its
            // value.
            if (mCurPage == index) {
                return;
            }
            mLastPage = mCurPage;
            mCurPage = index;
            tabChanged();
        }

    }

    /**
     * Binds tab 0 rows. A row view is inflated once and its holder is kept in the view's tag.
     * Visibilities are set in each branch because a recycled row keeps the previous row's state.
     */
    private class LVAdapter0 extends BaseAdapter {

        /**
         * Reassigned on each getView from the view's tag, so it only refers to the row currently
         * being bound.
         */
        LVViewHolder0 holder;

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                holder = new LVViewHolder0();
                final LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.il_ordermanage_myrequire, null);
                holder.tvDepature = (TextView) view.findViewById(R.id._tv_depature);
                holder.tvDest = (TextView) view.findViewById(R.id._tv_dest);
                holder.tvSourceType = (TextView) view.findViewById(R.id._tv_sourcetype);
                holder.tvWeight = (TextView) view.findViewById(R.id._tv_weight);
                holder.tvPrice = (TextView) view.findViewById(R.id._tv_price);
                holder.liPrice = view.findViewById(R.id._li_price);
                holder.tvPriceDiscusspersonally = (TextView) view.findViewById(R.id._tv_price_discusspersonally);
                holder.tvDeliveryTime = (TextView) view.findViewById(R.id._tv_deliverytime);
                holder.tvQuality = (TextView) view.findViewById(R.id._tv_quality);
                holder.tvConfirmNum = (TextView) view.findViewById(R.id._tv_confirmNum);
                holder.tvFilishWeight = (TextView) view.findViewById(R.id.finishWeight);
                holder.tvUnit = (TextView) view.findViewById(R.id._tv_unit);
                holder.tvPublishScope = (TextView) view.findViewById(R.id._tv_publish_scope);
                view.setTag(holder);
            }
            holder = (LVViewHolder0) view.getTag();

            final JSON json = mDateSet0.getObject(i);
            // If the data set gives no object at i, the view is returned without new text, as
            // inflated or recycled.
            if (json == null) return view;
            holder.tvDeliveryTime.setText(json.getString("createDate"));
            holder.tvSourceType.setText(json.getString("goodsName"));
            String reqType = json.getString("reqType");
            // reqType "0" shows quantities in tons (吨) and any other value shows them in cubic
            // metres (方). Both total and finished amounts pass through
            // MoneyUtil.formatToStringHalfUp with a scale argument of 2.
            if ("0".equals(reqType)) {
                holder.tvWeight.setText("共" + MoneyUtil.formatToStringHalfUp(json.getString("weight"), 2) + "吨");
                holder.tvFilishWeight.setText(MoneyUtil.formatToStringHalfUp(json.getString("finishWeight"), 2) + "吨");
            } else {
                holder.tvWeight.setText("共" + MoneyUtil.formatToStringHalfUp(json.getString("weight"), 2) + "方");
                holder.tvFilishWeight.setText(MoneyUtil.formatToStringHalfUp(json.getString("finishWeight"), 2) + "方");
            }
            String priceType = json.getString("priceType");
            // priceType "0" shows the price with the tax-included suffix and the unit view. "1"
            // replaces the price row with the negotiable label. Any other value shows the price
            // with a per-ton or per-cubic-metre suffix chosen by reqType and hides the unit view.
            if ("0".equals(priceType)) {
                holder.tvPriceDiscusspersonally.setVisibility(View.GONE);
                holder.tvPrice.setText(json.getString("price") + "(含税)");
                holder.liPrice.setVisibility(View.VISIBLE);
                holder.tvUnit.setVisibility(View.VISIBLE);
            } else if ("1".equals(priceType)) {
                holder.tvPriceDiscusspersonally.setVisibility(View.VISIBLE);
                holder.liPrice.setVisibility(View.GONE);
            } else {
                if ("0".equals(reqType)) {
                    holder.tvPrice.setText(json.getString("price") + "元/吨");
                } else {
                    holder.tvPrice.setText(json.getString("price") + "元/方");
                }
                holder.tvPriceDiscusspersonally.setVisibility(View.GONE);
                holder.liPrice.setVisibility(View.VISIBLE);
                holder.tvUnit.setVisibility(View.GONE);
            }
            // Each address is the region and detail joined by a dot; for example, startAddress A
            // and startAddressDetail B show as A.B.
            holder.tvDepature.setText(json.getString("startAddress") + "." + json.getString("startAddressDetail"));
            holder.tvDest.setText(json.getString("arriveAddress") + "." + json.getString("arriveAddressDetail"));
            holder.tvPublishScope.setText(json.getString("publishScopeShow"));
            // bidCyzCnt and confirmCyzCnt are shown as received, without formatting.
            holder.tvQuality.setText(json.getString("bidCyzCnt"));
            holder.tvConfirmNum.setText(json.getString("confirmCyzCnt"));
            return view;
        }

        @Override
        public int getCount() {
            // Reads mDateSet0 on each call, so replacing the list and calling notifyDataSetChanged
            // is enough to change the row count.
            return mDateSet0.length();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the row; the click handler looks rows up in the
            // data set instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

    }

    /**
     * Holds the view references for one tab 0 row and is stored in the row's tag.
     */
    static class LVViewHolder0 {
        TextView
                tvAddress,
                tvDepature,
                tvDest,
                tvSourceType,
                tvWeight,
                tvDeliveryTime,
                tvQuality,
                tvConfirmNum,
                tvFilishWeight,
                tvPublishScope,
                tvPriceDiscusspersonally,
                tvUnit,
                tvPrice;
        View liPrice;
    }


    /**
     * Binds tab 1 rows with the same inflate-once, tag-held holder pattern as LVAdapter0.
     */
    private class LVAdapter1 extends BaseAdapter {

        LVViewHolder1 holder;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                holder = new LVViewHolder1();
                final LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.il_ordermanage_doingorder, null);
                holder.tvOrderNum = (TextView) view.findViewById(R.id._tv_ordernum);
                holder.tvSourceType = (TextView) view.findViewById(R.id._tv_sourcetype);
                holder.tvWeight = (TextView) view.findViewById(R.id._tv_weight);
                holder.tvAddress = (TextView) view.findViewById(R.id._tv_address);
                holder.tvUnloadAddress = (TextView) view.findViewById(R.id._tv_unloadaddress);
                holder.tvPrice = (TextView) view.findViewById(R.id._tv_price);
                holder.liPrice = view.findViewById(R.id._li_price);
                holder.tvPriceDiscussperSonally = (TextView) view.findViewById(R.id._tv_price_discusspersonally);
                holder.tvDeliveryTime = (TextView) view.findViewById(R.id._tv_deliverytime);
                holder.tvAddress = (TextView) view.findViewById(R.id._tv_address);
                holder.tvOrderState = (TextView) view.findViewById(R.id._tv_orderstate);
                holder.tvLocalAddress = (TextView) view.findViewById(R.id._tv_localaddress);
                holder.tvUnit = (TextView) view.findViewById(R.id._tv_unit);
                view.setTag(holder);
            }
            holder = (LVViewHolder1) view.getTag();

            final JSON json = mDateSet1.getObject(i);
            if (json == null) return view;

            holder.tvDeliveryTime.setText(json.getString("deliverTime"));
            holder.tvOrderState.setText(json.getString("orderStateShow"));
            holder.tvSourceType.setText(json.getString("goodsName"));
            // Unlike tab 0, the quantity is bidWeight shown unformatted; the unit is chosen by
            // reqType in the same way.
            if ("0".equals(json.getString("reqType"))) {
                holder.tvWeight.setText(json.getString("bidWeight") + "吨");
            } else {
                holder.tvWeight.setText(json.getString("bidWeight") + "方");
            }
            holder.tvOrderNum.setText(json.getString("bidId"));
            String payTotal = json.getString("payTotal");
            // When CharacterCheck.isNull judges payTotal missing, the row shows the negotiable
            // label instead of the price row.
            if (CharacterCheck.isNull(payTotal)) {
                holder.tvPriceDiscussperSonally.setVisibility(View.VISIBLE);
                holder.liPrice.setVisibility(View.GONE);
            } else {
                holder.tvPriceDiscussperSonally.setVisibility(View.GONE);
                holder.tvPrice.setText(payTotal);
                holder.liPrice.setVisibility(View.VISIBLE);
            }
            holder.tvAddress.setText(json.getString("startAddress") + "." + json.getString("startAddressDetail"));
            holder.tvUnloadAddress.setText(json.getString("arriveAddress") + "." + json.getString("arriveAddressDetail"));

            // Without a current location, the row shows a fixed text meaning the position has not
            // been obtained yet.
            if (CharacterCheck.isNull(json.getString("curLocation"))) {
                holder.tvLocalAddress.setText("暂未获取到位置");
            } else {
                holder.tvLocalAddress.setText(json.getString("curLocation"));
            }
            return view;
        }

        @Override
        public int getCount() {
            // Counts mDateSet1, the list this adapter's rows come from.
            return mDateSet1.length();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

    }

    /**
     * Holds the view references for one tab 1 row.
     */
    static class LVViewHolder1 {
        TextView tvAddress, tvDepature,
                tvOrderNum, tvSourceType, tvWeight, tvUnloadAddress, tvDeliveryTime
                , tvUnit
                , tvPrice, tvPriceDiscussperSonally, tvOrderState, tvLocalAddress;
        View liPrice;
    }

    /**
     * Binds tab 2 rows like LVAdapter1, plus a location row whose visibility depends on
     * orderState.
     */
    private class LVAdapter2 extends BaseAdapter {

        LVViewHolder2 holder;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                holder = new LVViewHolder2();
                final LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.il_ordermanage_myallorder, null);
                holder.tvOrderNum = (TextView) view.findViewById(R.id._tv_ordernum);
                holder.tvSourceType = (TextView) view.findViewById(R.id._tv_sourcetype);
                holder.tvWeight = (TextView) view.findViewById(R.id._tv_weight);
                holder.tvAddress = (TextView) view.findViewById(R.id._tv_address);
                holder.tvUnloadAddress = (TextView) view.findViewById(R.id._tv_unloadaddress);
                holder.tvPrice = (TextView) view.findViewById(R.id._tv_price);
                holder.liPrice = view.findViewById(R.id._li_price);
                holder.tvPriceDiscusspersonally = (TextView) view.findViewById(R.id._tv_price_discusspersonally);
                holder.tvDeliveryTime = (TextView) view.findViewById(R.id._tv_deliverytime);
                holder.tvOrderState = (TextView) view.findViewById(R.id._tv_orderstate);
                holder.tvLocalAddress = (TextView) view.findViewById(R.id._tv_localaddress);
                holder.llLocation = view.findViewById(R.id._ll_location);
                view.setTag(holder);
            }
            holder = (LVViewHolder2) view.getTag();

            final JSON json = mDateSet2.getObject(i);
            if (json == null) return view;

            holder.tvDeliveryTime.setText(json.getString("deliverTime"));
            holder.tvOrderState.setText(json.getString("orderStateShow"));
            holder.tvSourceType.setText(json.getString("goodsName"));
            if ("0".equals(json.getString("reqType"))) {
                holder.tvWeight.setText(json.getString("bidWeight") + "吨");
            } else {
                holder.tvWeight.setText(json.getString("bidWeight") + "方");
            }
            holder.tvOrderNum.setText(json.getString("bidId"));
            String payTotal = json.getString("payTotal");
            if (CharacterCheck.isNull(payTotal)) {
                holder.tvPriceDiscusspersonally.setVisibility(View.VISIBLE);
                // Only the price text is hidden here and liPrice keeps its visibility; the other
                // branch makes both visible again.
                holder.tvPrice.setVisibility(View.GONE);
            } else {
                holder.tvPriceDiscusspersonally.setVisibility(View.GONE);
                holder.tvPrice.setText(payTotal);
                // 复用的条目可能隐藏过价格
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.liPrice.setVisibility(View.VISIBLE);
            }
            holder.tvAddress.setText(json.getString("startAddress") + "." + json.getString("startAddressDetail"));
            holder.tvUnloadAddress.setText(json.getString("arriveAddress") + "." + json.getString("arriveAddressDetail"));

            if (CharacterCheck.isNull(json.getString("curLocation"))) {
                holder.tvLocalAddress.setText("暂未获取到位置");
            } else {
                holder.tvLocalAddress.setText(json.getString("curLocation"));
            }

            String orderState = json.getString("orderState");
            // orderState 4, 5 or 6 hides the location row. Any other value, including a missing
            // one, shows it, which also resets a recycled row that had the location hidden.
            if ("4".equals(orderState) || "5".equals(orderState) || "6".equals(orderState)) {
                holder.llLocation.setVisibility(View.GONE);
            } else {
                holder.llLocation.setVisibility(View.VISIBLE);
            }
            return view;
        }

        @Override
        public int getCount() {
            // Counts mDateSet2, the list this adapter's rows and the tab 2 click handler both
            // read.
            return mDateSet2.length();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

    }

    /**
     * Holds the view references for one tab 2 row, including the location row that is shown or
     * hidden by orderState.
     */
    static class LVViewHolder2 {
        TextView tvAddress, tvDepaTure,
                tvOrderNum, tvSourceType, tvWeight, tvUnloadAddress, tvDeliveryTime,
                tvDest, tvPrice,
                tvPriceDiscusspersonally, tvOrderState, tvLocalAddress;
        View liPrice, llLocation;
    }

}
