/*
 * Shows a shop's goods in a one-column list, with three sort headers: default, price and sales.
 * The fields state and sort hold the current sort and are sent with every request. page is the
 * next page to fetch. requestType decides whether a response replaces the list or is added to it.
 * Tapping a header updates state and sort, then setTextColor repaints the headers and restarts
 * from page 1 as a refresh. Scrolling to the last item and becoming visible with nothing loaded
 * yet also request a page through getGoodsList.
 */
package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseTbFragment;
import cn.torroria.tbmall.library.bean.SearchShopsGoods;

public class GoodsPagerFragment extends BaseTbFragment implements View.OnClickListener {

    private static final String ARG_TYPE = "arg_type";
    private RecyclerView ll_tb_shops_goods;
    /**
     * Updated on every scroll, so the idle check can tell whether the last item is on screen.
     */
    private int lastVisibleItem;
    private GridLayoutManager layoutManage;
    private ShopIndexAdapter mAdapter;
    private TextView tv_cp_ranking;
    private TextView tv_price;
    private ImageView img_price;
    private TextView tv_sales;
    private ImageView img_sales;
    private LinearLayout ll_price_ranking;
    private LinearLayout ll_sales_ranking;

    private String userid = "";
    private String sort = "desc"; // 默认降序
    /**
     * The user key sent with the request. It is filled from shared preferences when the tab
     * becomes visible and is empty until then.
     */
    private String state = "0";  //排序 0 默认  1 价格  2 销量
    private String users = "";
    /**
     * The next page to request. It starts at 1 and advances only after a successful response.
     */
    private int page = 1;

    public static GoodsPagerFragment newInstance() {
        Bundle bundle = new Bundle();
        GoodsPagerFragment fragment = new GoodsPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_pager_goods_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The user id is read here but is not among the values getGoodsList sends.
        userid = AuthUtil.getAuthProvider().getUserId();
        initView();
        getGoodsList();
        initRecycleView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the user key is reloaded from shared preferences. A
        // request is made only once the list exists and no page has loaded yet (page still 1).
        if (isVisibleToUser) {
            users = getActivity().getSharedPreferences("users", Activity.MODE_PRIVATE).
                    getString("user", "");
            if (page == 1 && mAdapter != null) {
                getGoodsList();
            }
        }
    }

    private void initView() {
        tv_cp_ranking = bindView(R.id.tv_cp_ranking);
        tv_price = bindView(R.id.tv_price);
        img_price = bindView(R.id.img_price);
        tv_sales = bindView(R.id.tv_sales);
        img_sales = bindView(R.id.img_sales);
        ll_price_ranking = bindView(R.id.ll_price_ranking); // 价格
        ll_sales_ranking = bindView(R.id.ll_sales_ranking);// 销量
        ll_tb_shops_goods = bindView(R.id.ll_tb_shops_goods);

        tv_cp_ranking.setOnClickListener(this);
        ll_price_ranking.setOnClickListener(this);
        ll_sales_ranking.setOnClickListener(this);
    }

    private void initRecycleView() {
        // A grid with one column acts as a vertical list, while still offering
        // findLastVisibleItemPosition.
        layoutManage = new GridLayoutManager(getActivity(), 1);
        ll_tb_shops_goods.setLayoutManager(layoutManage);
        mAdapter = new ShopIndexAdapter(this);
        ll_tb_shops_goods.setAdapter(mAdapter);
        ll_tb_shops_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is reached
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    requestType = TYPE_LOAD_MORE;
                    getGoodsList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManage.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * Request kinds: a refresh replaces the adapter's data and a load-more appends to it.
     * setTextColor switches back to refresh.
     */
    private byte TYPE_REFRESHING = 1;
    private byte TYPE_LOAD_MORE = 2;
    private byte requestType = TYPE_REFRESHING;

    @SuppressLint("LongLogTag")
    private void getGoodsList() {
        // The page is captured at request time, so the counter moves on from the page actually
        // requested even if page changed while the request was in flight.
        final int requested = page;
        // The request sends the user key, sort state, sort direction, page number and a page size
        // of 10, all as strings.
        bind(getMallService().getShopGoods(users, state, sort, requested + "", "10"))
                .subscribe(new SimpleObservable<SearchShopsGoods>() {
                    @Override
                    public void onNext(SearchShopsGoods shopsGoods) {
                        // Only a response with state 1 changes the list or the page. Any other
                        // state leaves both as they were.
                        if (shopsGoods.getState() == 1) {
                            if (requestType == TYPE_REFRESHING) {
                                // The second argument is the number of items in this response,
                                // which the adapter uses as its total.
                                mAdapter.setDataList(shopsGoods.getData(), shopsGoods.getData().size());
                            } else {
                                mAdapter.addDateList(shopsGoods.getData(), shopsGoods.getData().size());
                            }
                            page = requested + 1; // 自动累加
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_cp_ranking == view.getId()) {
            state = "0";
            setTextColor();
        } else if (R.id.ll_price_ranking == view.getId()) {
            // 价格排序
            state = "1";
            // Each tap on the price header flips the direction. Coming from the default sort,
            // where setTextColor clears sort to "", the first tap gives "asc", because "" is not
            // "desc".
            if (sort.equals("desc")) {
                sort = "asc";
            } else {
                sort = "desc";

            }
            setTextColor();
        } else if (R.id.ll_sales_ranking == view.getId()) {
            // 销量排序
            state = "2";
            if (sort.equals("desc")) {
                sort = "asc";
            } else {
                sort = "desc";
            }
            setTextColor();
        }
    }

    /**
     * Repaints the headers for the current state: red text on the active one, and an up, down or
     * neutral arrow for its direction. It then reloads page 1 as a refresh, so every sort change
     * starts the list over.
     */
    private void setTextColor() {
        if (state.equals("0")) {
            tv_cp_ranking.setTextColor(getActivity().getResources().getColor(R.color.red));
            tv_price.setTextColor(getActivity().getResources().getColor(R.color.text_font_black));
            tv_sales.setTextColor(getActivity().getResources().getColor(R.color.text_font_black));
            img_price.setImageResource(R.drawable.list_arrow);
            img_sales.setImageResource(R.drawable.list_arrow);
            // The default sort sends an empty direction, and both arrows go back to neutral.
            sort = "";
        } else if (state.equals("1")) {
            // 价格
            if (sort.equals("desc")) {
                img_price.setImageResource(R.drawable.list_arrow_down);
            } else if (sort.equals("asc")) {
                img_price.setImageResource(R.drawable.list_arrow_up);
            } else {
                img_price.setImageResource(R.drawable.list_arrow);
            }
            tv_cp_ranking.setTextColor(getActivity().getResources().getColor(R.color.text_font_black));
            tv_price.setTextColor(getActivity().getResources().getColor(R.color.red));
            tv_sales.setTextColor(getActivity().getResources().getColor(R.color.text_font_black));
            img_sales.setImageResource(R.drawable.list_arrow);
        } else if (state.equals("2")) {
            // 销量
            if (sort.equals("desc")) {
                img_sales.setImageResource(R.drawable.list_arrow_down);
            } else if (sort.equals("asc")) {
                img_sales.setImageResource(R.drawable.list_arrow_up);
            } else {
                img_sales.setImageResource(R.drawable.list_arrow);
            }
            tv_cp_ranking.setTextColor(getActivity().getResources().getColor(R.color.text_font_black));
            tv_price.setTextColor(getActivity().getResources().getColor(R.color.text_font_black));
            tv_sales.setTextColor(getActivity().getResources().getColor(R.color.red));
            img_price.setImageResource(R.drawable.list_arrow);
        }
        requestType = TYPE_REFRESHING;
        page = 1;
        getGoodsList();
    }
}
