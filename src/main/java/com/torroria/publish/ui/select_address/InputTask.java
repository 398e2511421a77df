/*
 * Runs AMap POI keyword searches for the address screen and writes the results straight into the
 * list adapter's backing list. A caller gets the shared instance through getInstance and calls
 * onSearch for each query. Each call replaces mSearch, and onPoiSearched later checks the returned
 * query against mSearch, so only the newest request fills the list. The adapter's list is cleared
 * and refilled in place, then notifyDataSetChanged redraws it.
 */
package com.torroria.publish.ui.select_address;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class InputTask  implements PoiSearch.OnPoiSearchListener {
    private Context mContext;
    private PoiSearch mSearch;
    private POISearchListAdapter mAdapter;
    /**
     * Shared instance, public so the owning screen can set it back to null; the next getInstance
     * then builds a new one with fresh arguments.
     */
    public static InputTask mInstance;

    private InputTask(Context context,POISearchListAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
    }

    /**
     * Double-checked creation: context and adapter are used only on the first call, and later
     * calls return the existing instance and ignore both arguments until mInstance is null again.
     */
    public static InputTask getInstance(Context context, POISearchListAdapter adapter) {
        if(mInstance  == null){
            synchronized (InputTask.class){
                if(mInstance  == null){
                    mInstance = new InputTask(context,adapter);
                }
            }
        }
        return mInstance;
    }

    public void setAdapter(POISearchListAdapter adapterPresenter) {
        this.mAdapter = adapterPresenter;
    }



    public void onSearch(String text,String cityString) {
        //text为要输入的提示信息
        //poiType 为高德提供的POI分类名
        //cityString 为城市名  上海  北京
        PoiSearch.Query  query = new PoiSearch.Query(text,"",cityString);
        // Only the first page of up to 20 hits is requested; no later page is fetched here.
        query.setPageSize(20);
        query.setPageNum(1);

        // A fresh PoiSearch per call; because mSearch is overwritten, its query becomes the
        // reference used to discard stale replies.
        mSearch = new PoiSearch(mContext,query);
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Log.d("sdfsdfsdf1---",rCode+"");
        if(poiResult!=null){
            Log.d("sdfsdfsdf1---",poiResult.getPois().size()+"");
        }
        // Any code other than 1000 leaves the current list untouched.
        if(rCode == 1000){
            if(poiResult!=null){
                PoiSearch.Query resultQuery = poiResult.getQuery();
                PoiSearch.Query currentQuery = mSearch.getQuery();
                // Drops out-of-order replies: if the user types "ab" then "abc", a reply for "ab"
                // that arrives after mSearch holds "abc" has a different query string and returns
                // here, as does a reply whose city differs.
                if(resultQuery != null && currentQuery != null
                        && (!TextUtils.equals(resultQuery.getQueryString(), currentQuery.getQueryString())
                        || !TextUtils.equals(resultQuery.getCity(), currentQuery.getCity()))){
                    return;
                }
                // This is the same list object the adapter draws from and the activity passed in,
                // so clearing and adding here changes what item clicks read by position.
                List<POISearchBean> searchBeanList = mAdapter.getSearchBeanList();
                searchBeanList.clear();
                List<PoiItem> poiItems = poiResult.getPois();
                for (PoiItem p : poiItems) {
                    LatLonPoint latLonPoint = p.getLatLonPoint();
                    double longitude = latLonPoint.getLongitude();
                    double latitude = latLonPoint.getLatitude();
                    String title = p.getTitle();
                    Log.d("sdfsdfsdf---",title);
                    String text = p.getSnippet();
                    String provinceName = p.getProvinceName();
                    // The area name from getAdName is stored as the bean's city name.
                    String cityName = p.getAdName();
                    POISearchBean bean = new POISearchBean(longitude, latitude, title ,text, provinceName ,cityName);
                    searchBeanList.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * onSearch issues only keyword searches, so this single-item callback has no work.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
