/*
 * A single shared helper builds one keyword query, starts AMap's search without waiting for it,
 * and converts the result inside the search callback. The listener is therefore usually answered
 * after onSearch has returned. It hears onPoiSearched with the converted list, or
 * onPoiSearchedFail when the code is not 1000, when the result or its POI list is null, or when
 * creating or starting the search throws.
 */
package com.torroria.publish.utlis;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torroria.common.model.SelectLocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks places up by name with AMap's POI search and hands them back as SelectLocationModels.
 */
public class POIUtlis {

    /**
     * Created on the first getInstance call; it holds no state, so all callers share one stateless
     * helper.
     */
    private static POIUtlis sInstance;

    private POIUtlis() {
    }

    /**
     * Synchronized so that two first calls made at the same moment can't create two instances.
     */
    public static synchronized POIUtlis getInstance() {
        if (sInstance == null) {
            sInstance = new POIUtlis();
        }
        return sInstance;
    }

    /** Searches the first page (20) of places named like keyword, anywhere. */
    public void onSearch(Context context, String keyword, final OnPoiListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(1);
        // Anything thrown while creating or starting the search is reported as onPoiSearchedFail,
        // so the caller still gets an answer when no search starts.
        try {
            PoiSearch search = new PoiSearch(context, query);
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // 1000 is AMap's success code
                    if (rCode != 1000 || result == null || result.getPois() == null) {
                        listener.onPoiSearchedFail();
                        return;
                    }
                    // One model per PoiItem, in AMap's order; an empty POI list reaches
                    // onPoiSearched as an empty list, not as a failure.
                    List<SelectLocationModel> list = new ArrayList<>();
                    for (PoiItem p : result.getPois()) {
                        SelectLocationModel m = new SelectLocationModel();
                        m.setProvince(p.getProvinceName());
                        m.setCity(p.getCityName());
                        m.setArea(p.getAdName());
                        m.setCode(p.getAdCode());
                        m.setAddress(p.getSnippet());
                        // An item without a point keeps whatever lat and lon SelectLocationModel
                        // starts with.
                        LatLonPoint point = p.getLatLonPoint();
                        if (point != null) {
                            m.setLat(point.getLatitude());
                            m.setLon(point.getLongitude());
                        }
                        list.add(m);
                    }
                    listener.onPoiSearched(list);
                }

                // onSearch only calls searchPOIAsyn, so this single-item callback is left empty.
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                }
            });
            search.searchPOIAsyn();
        } catch (Exception e) {
            listener.onPoiSearchedFail();
        }
    }

    /** Told the places found, or that the search failed. */
    public interface OnPoiListener {
        void onPoiSearched(List<SelectLocationModel> list);

        void onPoiSearchedFail();
    }
}
