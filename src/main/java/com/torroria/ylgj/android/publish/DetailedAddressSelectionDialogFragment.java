/*
 * Full-screen dialog that searches AMap points of interest in one city and sends the chosen
 * address out as an Apollo event. A query can start in two ways: typing in the toolbar's edit
 * text, after a 600 ms debounce, or tapping the right-hand search text. gaodeSDKQuery then
 * switches the state layout to loading and starts an async search. Its callback, onPoiSearched,
 * fills the adapter or shows the empty or error view. Tapping a row turns the PoiItem into a
 * DeliverDetailedChooseData, emits it on "deliver_select_detailed_address" and dismisses.
 * getArguments() is read without a null check, so the fragment relies on the Bundle that
 * newInstance sets.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.capa.CapaLayout;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.DeliverDetailedChooseData;
import com.torroria.ylgj.utils.AppContext;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DetailedAddressSelectionDialogFragment extends BaseFullDialogFragment implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rcv_address_pick)
    RecyclerView mRcvAddressPick;
    @BindView(R.id.state_layout)
    CapaLayout mStateLayout;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolBar;
    private AddressAdapter mAddressAdapter;

    /**
     * isStart is copied into the emitted result, cityName limits the search to that city, and
     * cityChoice is used only in the label text.
     */
    public static DetailedAddressSelectionDialogFragment newInstance(boolean isStart, String cityName, String cityChoice) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStart", isStart);
        bundle.putString("cityName", cityName);
        bundle.putString("cityChoice", cityChoice);
        DetailedAddressSelectionDialogFragment dialogFragment = new DetailedAddressSelectionDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_address_pick;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // iniToolbar runs first so that the toolbar is already in input mode when
        // initEditTextSearch subscribes to its edit text.
        iniToolbar();
        initStateLayout();
        initRecyclerView();
        initEditTextSearch();
    }

    private void iniToolbar() {
        mToolBar.backMode(this, "");
        mToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView left) {
                dismiss();
            }
        });
        mToolBar.inputMode();
        mToolBar.getEtCenter().setHint("请输入如 重庆 物流中心");
        mTvCity.setText(String.format("当前选择城市 %s", getArguments().getString("cityChoice")));
        etCenter = mToolBar.getEtCenter();
        mToolBar.getTvRight().setText("搜索");
        mToolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All spaces are removed, so "重庆 物流" is searched as "重庆物流". A query that is empty
                // after this does nothing.
                String query = mToolBar.getEtCenter().getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(query))
                    gaodeSDKQuery(query);
            }
        });
        showKeyboard(etCenter);
    }

    private void initStateLayout() {
        mStateLayout.toContent();
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view re-reads the current text and passes it on without
                // the empty check that the search button makes.
                String query = mToolBar.getEtCenter().getText().toString().replace(" ", "");
                gaodeSDKQuery(query);
            }
        });
        // The empty view is cast to ViewGroup. Only its direct TextView children get the
        // no-results message.
        ViewGroup ll = (ViewGroup) mStateLayout.getEmptyView();
        for (int i = 0; i < ll.getChildCount(); i++) {
            View child = ll.getChildAt(i);
            if (child instanceof TextView)
                ((TextView) child).setText("很抱歉，搜索不到您输入的地址");
        }
    }

    private void initRecyclerView() {
        mAddressAdapter = new AddressAdapter(R.layout.item_address_pick, new ArrayList<>());
        mRcvAddressPick.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null)
                    handleItemClick(adapter, position);
            }
        });
        mRcvAddressPick.setLayoutManager(new LinearLayoutManager(AppContext.get()));
        mRcvAddressPick.setAdapter(mAddressAdapter);
    }

    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        // Returns early if a click arrives while the list is empty or the item at that position is
        // null.
        if (adapter.getData().size() == 0) {
            return;
        }
        PoiItem tip = (PoiItem) adapter.getItem(position);
        if (tip == null) {
            return;
        }
        DeliverDetailedChooseData data = new DeliverDetailedChooseData();
        // Copies the isStart argument so the receiver can tell which address this pick belongs to.
        // Coordinates and the snippet come from the chosen POI.
        data.setStart(getArguments().getBoolean("isStart"));
        data.setLatitude(tip.getLatLonPoint().getLatitude());
        data.setLongitude(tip.getLatLonPoint().getLongitude());
        data.setDetailed(tip.getSnippet());
        Apollo.emit("deliver_select_detailed_address", data);
        dismiss();
    }

    private void gaodeSDKQuery(String keyWord) {
        // Shows the loading state until onPoiSearched swaps in results, the empty view or the
        // error view.
        mStateLayout.toLoad();
        // The second argument is the POI category, left empty. The third is the city taken from
        // the cityName argument.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", getArguments().getString("cityName"));
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // rCode 1000 is treated as success. A success with a null result or zero POIs falls
        // through to the else branch.
        if (rCode == 1000 && result != null && result.getPois().size() > 0) {
            ArrayList<PoiItem> pioItems = result.getPois();
            // setNewData replaces the previous list, so each search shows only its own results.
            mAddressAdapter.setNewData(pioItems);
            mStateLayout.toContent();
        } else {
            // No usable result: show the empty view for no matches, otherwise the error view
            if (rCode == 1000) {
                mStateLayout.toEmpty();
            } else {
                mStateLayout.toError();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Makes the field focusable and requests focus before showing the soft input. A null field is
     * ignored.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            KeyboardUtils.showSoftInput(editText);
        }
    }

    private void closeKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard that iniToolbar opened when the dialog is destroyed.
        closeKeyboard();
    }

    /**
     * Set in iniToolbar from the toolbar and used there only to open the keyboard.
     */
    private EditText etCenter;

    private void initEditTextSearch() {
        // Each text change is mapped to a String and debounced by 600 ms. Typing "abc" quickly
        // therefore triggers one search, for "abc". The subscriber removes spaces and searches
        // only when something remains.
        bind(RxTextView.textChanges(mToolBar.getEtCenter())
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .debounce(600, TimeUnit.MILLISECONDS))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String query) throws Exception {
                        if (!TextUtils.isEmpty(query.replace(" ", "")))
                            gaodeSDKQuery(query.replace(" ", ""));
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "发货选择地址";
    }

}
