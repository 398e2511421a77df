package com.torroria.publish.utlis;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torroria.publish.model.ProvinceModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces, their cities and districts the address picker offers, read from the app's
 * asset publish_city.json (each city's districts start with 不限).
 */
public class LocalCityDataSource {

    static final String ASSET = "publish_city.json";

    private List<ProvinceModel> mProvinces = new ArrayList<>();

    /** Reads the asset; a missing or broken one leaves the list empty. */
    public void getAllCityData(Context context) {
        try (Reader in = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            List<ProvinceModel> list = new Gson().fromJson(in, new TypeToken<List<ProvinceModel>>() {
            }.getType());
            mProvinces = list == null ? new ArrayList<ProvinceModel>() : list;
        } catch (IOException | RuntimeException e) {
            Log.w("LocalCityDataSource", "city data not readable", e);
            mProvinces = new ArrayList<>();
        }
    }

    public List<ProvinceModel> getProvinceList() {
        return mProvinces;
    }
}
