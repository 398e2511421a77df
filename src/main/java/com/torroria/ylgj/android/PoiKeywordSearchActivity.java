/*
 * Lets the user find a place by keyword and return it to the calling screen. On creation it reads
 * the "flag" and "city" extras, geocodes the city to center the AMap view at zoom 11, and then
 * runs POI keyword searches in that city, started either by the search button or by typing.
 * Searches are asynchronous: each one replaces the query field, and onPoiSearched keeps only the
 * response for that current query and shows its items in the list. Tapping a list row, or the
 * button in a marker's info window, puts ADDRESS and LNL extras into a result intent and finishes
 * the activity, with result code 0 when flag is true and 1 otherwise.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torroria.hzd.R;
import com.torroria.ylgj.AMapUtil;
import com.torroria.ylgj.sundry.StringUtils;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.List;

/**
 * AMapV2地图中简单介绍poisearch搜索。
 */
public class PoiKeywordSearchActivity extends FragmentActivity
    implements AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter,
        TextWatcher,
        PoiSearch.OnPoiSearchListener,
        View.OnClickListener,
        GeocodeSearch.OnGeocodeSearchListener {
  /**
   * Stays null until onCreate takes it from the MapView; setUpMap and the callbacks rely on it
   * being set.
   */
  private AMap aMap;
  private MapView mapView;
  /**
   * Both are replaced only by a response that matches the current query, and poiItemList is what
   * the list adapter and the row click handler read.
   */
  private PoiResult poiResult; // poi返回的结果
  private List<PoiItem> poiItemList; // poi数据
  /**
   * Chooses the result code: true gives 0 and false gives 1. It defaults to true when the extra is
   * absent.
   */
  boolean flag = true;
  /**
   * onCreate overwrites this with the "city" extra, which can be null if absent; searchCity skips
   * geocoding for null or empty values, and doSearchQuery passes the value as the search region.
   */
  String city = "";
  /**
   * Filled from the adcode of the first geocoding match.
   */
  String cityCode = "";
  String selectedCity = "";
  private String keyWord = "";
  private AutoCompleteTextView searchText; // 输入搜索关键字
  private SweetAlertDialog progDialog = null; // 搜索时进度条
  /**
   * Reset to 0 on every search, so only the first page is ever requested.
   */
  private int currentPage = 0; // 当前页面，从0开始计数
  private GeocodeSearch geocoderSearch;
  private PoiSearch poiSearch;
  /**
   * Holds the latest POI request; onPoiSearched compares each response's query against it to
   * discard responses to older requests.
   */
  private PoiSearch.Query query;
  ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.poikeywordsearchactivity);
    if (aMap == null) {
      mapView = (MapView) findViewById(R.id.map);
      // The saved state is passed to the MapView before getMap is called, so the map can restore
      // itself.
      mapView.onCreate(savedInstanceState); // 此方法必须重写
      aMap = mapView.getMap();
    }
    // The extras are read before setUpMap because setUpMap starts geocoding the city right away.
    flag = getIntent().getBooleanExtra("flag", true);
    city = getIntent().getStringExtra("city");
    init();
    setUpMap();
  }

  /** 方法必须重写 */
  @Override
  public void onResume() {
    super.onResume();
    // Each lifecycle callback is forwarded to the MapView, which needs them to manage its own
    // rendering resources.
    if (mapView != null) {
      mapView.onResume();
    }
  }

  /** 方法必须重写 */
  @Override
  public void onPause() {
    super.onPause();
    if (mapView != null) {
      mapView.onPause();
    }
  }

  /** 方法必须重写 */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  private void init() {
    listView = (ListView) findViewById(R.id._lv_poilist);
    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // ADDRESS joins the title and snippet with a dot, and LNL puts longitude first; for
            // example, longitude 116.397128 and latitude 39.916527 give "(116.397128,39.916527)",
            // since %f prints six decimals.
            Bundle b = new Bundle();
            b.putString(
                "ADDRESS",
                poiItemList.get(position).getTitle() + "." + poiItemList.get(position).getSnippet());
            b.putString(
                "LNL",
                String.format(
                    "(%f,%f)",
                    poiItemList.get(position).getLatLonPoint().getLongitude(),
                    poiItemList.get(position).getLatLonPoint().getLatitude()));
            Intent intent = new Intent();
            intent.putExtras(b);
            // The result code tells the caller which mode this activity was started in: 0 when
            // flag is true, 1 otherwise.
            if (flag) setResult(0, intent);
            else setResult(1, intent);
            finish();
          }
        });

    ((ImageView) findViewById(R.id._iv_poi_back))
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                PoiKeywordSearchActivity.this.finish();
              }
            });
  }

  /** 初始化AMap对象 */
  private void setUpMap() {
    ((Button) findViewById(R.id.searchButton)).setOnClickListener(this);
    // Wires the keyword box, marker clicks and info windows to this activity, then creates the
    // geocoder before searchCity uses it.
    searchText = ((AutoCompleteTextView) findViewById(R.id.keyWord));
    searchText.addTextChangedListener(this);// 添加文本输入框监听事件
    aMap.setOnMarkerClickListener(this);// 对amap添加单击marker事件监听器
    aMap.setInfoWindowAdapter(this);// 设置amap的属性InfoWindowAdapter
    geocoderSearch = new GeocodeSearch(this);
    geocoderSearch.setOnGeocodeSearchListener(this);
    searchCity(city);
  }

  /**
   * 按照关键字查询地址，这里会搜索市中的所有区县
   *
   * @param searchKey :市
   */
  public void searchCity(String searchKey) {
    // A null or empty city skips geocoding, so the camera stays where it started and no progress
    // dialog is shown.
    if (TextUtils.isEmpty(searchKey)) return;
    showProgressDialog();
    GeocodeQuery query = new GeocodeQuery(searchKey, "");
    geocoderSearch.getFromLocationNameAsyn(query);
  }

  /**
   * 地理编码查询回调
   */
  @Override
  public void onGeocodeSearched(GeocodeResult result, int rCode) {
    // The dialog opened by searchCity is closed whatever the outcome.
    dissmissProgressDialog();
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
      if (result != null
          && result.getGeocodeAddressList() != null
          && result.getGeocodeAddressList().size() > 0) {
        // Only the first candidate is used: the camera animates to it at zoom 11.
        GeocodeAddress address = result.getGeocodeAddressList().get(0);
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 11));
        cityCode = address.getAdcode();
      } else {
        ToastUtil.show(PoiKeywordSearchActivity.this, "无法获取地址信息");
      }
    } else {
      ToastUtil.show(PoiKeywordSearchActivity.this, "无法获取地址信息");
    }
  }

  /** 逆地理编码回调 */
  @Override
  public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    // This callback only closes the progress dialog.
    dissmissProgressDialog();
  }

  /** 点击搜索按钮 */
  public void searchButton() {
    keyWord = StringUtils.checkEditText(searchText);
    // An empty keyword shows a prompt and starts no search.
    if ("".equals(keyWord)) {
      ToastUtil.show(PoiKeywordSearchActivity.this, "请输入地址");
      return;
    }
    doSearchQuery();
  }

  /** 显示进度框 */
  private void showProgressDialog() {
    // A single dialog is created and reused; setCancelable(false) stops the user from dismissing
    // it while geocoding runs.
    if (progDialog == null) progDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    progDialog.setCancelable(false);
    progDialog.setTitleText("正在搜索...");
    progDialog.show();
  }

  /** 隐藏进度框 */
  private void dissmissProgressDialog() {
    if (progDialog != null) {
      progDialog.dismiss();
    }
  }

  /**
   * 开始进行poi搜索
   */
  protected void doSearchQuery() {
    // Each call builds a new Query and PoiSearch with a page size of 20 and page 0. Earlier
    // requests are not cancelled; their responses are filtered out by the query comparison in
    // onPoiSearched.
    currentPage = 0;
    query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示查询关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
    query.setPageSize(20);// 设置每页最多返回多少条poiitem
    query.setPageNum(currentPage);// 设置查第一页

    poiSearch = new PoiSearch(this, query);
    poiSearch.setOnPoiSearchListener(this);
    poiSearch.searchPOIAsyn();
  }

  @Override
  public boolean onMarkerClick(final Marker marker) {
    marker.showInfoWindow();
    // Returning false leaves the event unconsumed, so the map's default marker handling still
    // runs.
    return false;
  }

  @Override
  public View getInfoWindow(final Marker marker) {
    // A fresh window view is inflated on each call, filled with the marker's title and snippet.
    View view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri, null);
    TextView title = (TextView) view.findViewById(org.litepal.R.id.title);
    title.setText(marker.getTitle());

    TextView snippet = (TextView) view.findViewById(R.id.snippet);
    snippet.setText(marker.getSnippet());
    ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);
    // 返回所选标记的地址和坐标
    button.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // Unlike a list row, this returns only the marker's title as ADDRESS, without the
            // snippet, plus its position as "(longitude,latitude)".
            Bundle b = new Bundle();
            b.putString("ADDRESS", marker.getTitle());
            b.putString(
                "LNL",
                String.format(
                    "(%f,%f)", marker.getPosition().longitude, marker.getPosition().latitude));
            Intent intent = new Intent();
            intent.putExtras(b);
            if (flag) setResult(0, intent);
            else setResult(1, intent);
            finish();
          }
        });

    return view;
  }

  @Override
  public View getInfoContents(Marker marker) {
    // Returning null here means only the custom view from getInfoWindow is offered.
    return null;
  }

  public void onMapClick(LatLng latLng) {}

  // 输入词变化回调
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // A search starts on every change once the trimmed text is longer than one character: "a"
    // starts none, "ab" starts one. When typing fast, several requests are in flight, but only the
    // one matching the latest query is shown.
    keyWord = s.toString().trim();
    if (keyWord.length() > 1) {
      doSearchQuery();
    }
  }

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void onPoiSearched(PoiResult result, int rCode) {
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
      if (result != null && result.getQuery() != null) { // 搜索poi的结果
        // Responses to older queries fail this check and are dropped without any message.
        if (result.getQuery().equals(query)) { // 是否是同一条
          poiResult = result;
          poiItemList = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
          List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

          // A new adapter is set on each accepted response, and it reads poiItemList directly.
          LVAdapter0 adapter = new LVAdapter0();
          listView.setAdapter(adapter);
          if (poiItemList != null && poiItemList.size() > 0) {
            // Existing map overlays are cleared only when the response contains items.
            aMap.clear();// 清理之前的图标
          } else if (suggestionCities != null && suggestionCities.size() > 0) {
            ToastUtil.show(getString(R.string.no_result));
          } else {
            ToastUtil.show(getString(R.string.no_result));
          }
        }
      } else {
        ToastUtil.show(getString(R.string.no_result));
      }
    } else if (rCode == 27) {
      ToastUtil.show(getString(R.string.error_network));
    } else if (rCode == 32) {
      ToastUtil.show(getString(R.string.error_key));
    } else {
      ToastUtil.show(getString(R.string.error_other) + rCode);
    }
  }

  @Override
  public void onClick(View v) {
    // Only the search button is handled; clicks on any other view are ignored.
    if (v.getId() == R.id.searchButton) {
      searchButton();
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem item, int rCode) {}

  /**
   * Row count and content come straight from the outer poiItemList, so each new search result
   * changes what this adapter reports.
   */
  private class LVAdapter0 extends BaseAdapter {
    LVViewHolder holder;

    @Override
    public int getCount() {
      return poiItemList.size();
    }

    @Override
    public Object getItem(int position) {
      return poiItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A row is inflated only when no recycled view is supplied, and its holder is attached as
      // the view's tag.
      if (convertView == null) {
        holder = new LVViewHolder();
        convertView = getLayoutInflater().inflate(R.layout.il_poiitem, null);
        holder.tvDetailloc = (TextView) convertView.findViewById(R.id._tv_detailloc);
        holder.tvLocName = (TextView) convertView.findViewById(R.id._tv_locname);
        convertView.setTag(holder);
      }
      // The holder is read back from the tag for both new and recycled rows, so the text views are
      // looked up only once per row view.
      holder = (LVViewHolder) convertView.getTag();
      PoiItem poi = poiItemList.get(position);
      holder.tvLocName.setText(poi.getTitle());
      holder.tvDetailloc.setText(poi.getSnippet());
      return convertView;
    }
  }

  /**
   * Caches a row's two text views so getView does not have to look them up again.
   */
  static class LVViewHolder {
    TextView tvDetailloc;
    TextView tvLocName;
  }
}
