/*
 * Lets the user pick an address by moving the map under a fixed centre point, starting at the
 * place passed in when one is given. mModel is the one state shared by the camera callback, the
 * geocode callback and the 确定 button. Each time the camera stops, the centre's coordinates go into
 * mModel and the label. A reverse-geocode lookup then runs in the background, and its answer
 * replaces the label with a street address and fills the model's text and title. 确定 posts mModel
 * on the event bus only once a non-zero place is stored. The MapView's lifecycle is forwarded from
 * onResume, onPause and destroyAllView.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.p.SP;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_address.SelectAddressModel;

/**
 * Picks a loading ("5555") or unloading ("6666") address on the map: the place under the centre
 * mark is looked up as the map stops moving, and 确定 posts it as a SelectAddressModel.
 */
public class PublishMapSelectActivity extends BaseActivity<SP> implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Extra keys written by startMapSelectActivity and read back in initView, so the two sides
     * must use the same names.
     */
    private static final String TYPE = "type";
    private static final String LONGITUDE = "longitude";
    private static final String LATITUDE = "latitude";

    private MapView mMapView;
    private TextView mTvAddress;
    private GeocodeSearch mGeocodeSearch;
    /**
     * The single result object: the camera and geocode callbacks fill it, and the same instance is
     * posted when 确定 is tapped.
     */
    private final SelectAddressModel mModel = new SelectAddressModel();

    /** Opens the map at the place given (0, 0: where the map starts). */
    public static void startMapSelectActivity(Activity activity, String type, double longitude, double latitude) {
        // The screen is started plainly, not for a result, so the picked place reaches the caller
        // only through the event bus post.
        Intent intent = new Intent(activity, PublishMapSelectActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(LONGITUDE, longitude);
        intent.putExtra(LATITUDE, latitude);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_map_select;
    }

    @Override
    protected void initToolbar() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("地图选点");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The type is copied into the model so the posted event carries which address the caller
        // asked for.
        mModel.setType(getIntent().getStringExtra(TYPE));
        // Missing extras read as 0, so (0, 0) means no starting place: the map keeps its own start
        // and the model stays at 0, 0 until the camera settles.
        double lon = getIntent().getDoubleExtra(LONGITUDE, 0);
        double lat = getIntent().getDoubleExtra(LATITUDE, 0);
        mTvAddress = findViewById(R.id.tvAddress);
        mMapView = findViewById(R.id.mapView);
        // The map view is created with no saved state before getMap is used.
        mMapView.onCreate(null);
        AMap map = mMapView.getMap();
        map.setOnCameraChangeListener(this);
        // With lat 30.5 and lon 114.3 the model is preset and the camera jumps there at zoom 16,
        // so 确定 can post that place, with no text yet, even before the map is touched.
        if (lat != 0 || lon != 0) {
            mModel.setLatitude(lat);
            mModel.setLongitude(lon);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16));
        }
        // If the search client cannot be built, mGeocodeSearch stays null and the screen works
        // with coordinates only.
        try {
            mGeocodeSearch = new GeocodeSearch(this);
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            mGeocodeSearch = null;
        }
        findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A place at exactly 0, 0 counts as nothing picked; the toast shows and the screen
                // stays open.
                if (mModel.getLatitude() == 0 && mModel.getLongitude() == 0) {
                    showToast("请在地图上选择地址");
                    return;
                }
                // The text may still be null here when the lookup has not answered yet or has
                // failed.
                EventBusUtil.post(mModel);
                finish();
            }
        });
    }

    /**
     * Intermediate camera moves are ignored; only the settled position is used.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        mModel.setLatitude(position.target.latitude);
        mModel.setLongitude(position.target.longitude);
        // Text is cleared so an address from the previous position is never posted with the new
        // coordinates, and the label shows the raw pair, e.g. "30.5, 114.3", until the lookup
        // answers.
        mModel.setText(null);
        mTvAddress.setText(position.target.latitude + ", " + position.target.longitude);
        if (mGeocodeSearch != null) {
            // Searches within 200 metres of the centre, in AMap's coordinate system; when the
            // client is null, the label keeps the coordinates.
            mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                    new LatLonPoint(position.target.latitude, position.target.longitude), 200, GeocodeSearch.AMAP));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is AMap's success code
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            // On any failure the label keeps the coordinates and the model's text stays null.
            return;
        }
        mModel.setText(result.getRegeocodeAddress().getFormatAddress());
        // The title joins province and district with no separator, e.g. "湖北省" and "洪山区" give
        // "湖北省洪山区".
        mModel.setTitle(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getDistrict());
        mTvAddress.setText(mModel.getText());
    }

    /**
     * Forward geocoding is not used by this screen.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes after the activity and pauses before it, mirroring each other.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void destroyAllView() {
        // The null check covers teardown before initView has assigned the map view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
