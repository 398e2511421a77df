/*
 * Loads the app's region assets once into a shared place list and answers the shadowed search
 * calls from it. Each shadow keeps the context, query and listener handed to it and builds its
 * whole result inside the search call. It then posts the listener call to the main looper, so the
 * listener hears back only when that looper runs, never within the call. POI search, geocoding and
 * district search go through find, which filters and orders the cached places; reverse geocoding
 * uses nearest, and routes use only metres.
 */
package com.torroria.hzd.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's stand-in for AMap's web service (search, geocoding, routes), an outside server that
 * can't be had here: Robolectric shadows of the served search SDK's classes the app calls
 * (PoiSearch, GeocodeSearch, RouteSearch, DistrictSearch), answering on the main thread as the SDK does, with
 * AMap's success code 1000, from the app's own region data (the assets regions.txt and
 * publish_city.json, each place with its centre):
 * <ul>
 * <li>a POI (keyword) search or a geocode finds the provinces, cities and districts whose full
 * name (province, city, district run together) holds the keyword, within the query's city when it
 * names one; the place named exactly comes first, then the shorter names;</li>
 * <li>a reverse geocode names the district whose centre is nearest the point;</li>
 * <li>a district search gives the provinces, cities and districts named the keyword, each with its
 * centre;</li>
 * <li>a driving route runs straight through the query's points, its length the straight-line
 * distance times {@link #ROAD_FACTOR}, as one step.</li>
 * </ul>
 * The location device ({@link ShadowAMapLocationClient}) names its fix with {@link #nearest}.
 */
public final class AMapWebService {

    /** Roads run about a third longer than the straight line between two places. */
    static final double ROAD_FACTOR = 1.3;
    /**
     * Passed to each listener as the result code; the district listener takes no code.
     */
    private static final int SUCCESS = 1000;
    /**
     * One place in a regions.txt line: a name up to the bracket, then longitude and latitude split
     * by a space, such as X(116.40 39.90) giving lng 116.40 and lat 39.90.
     */
    private static final Pattern PLACE = Pattern.compile("([^(]+)\\(([-\\d.]+) ([-\\d.]+)\\)");

    /**
     * Filled on first use and shared by every shadow; nothing here clears it.
     */
    private static List<Place> sPlaces;

    private AMapWebService() {
    }

    /** A province, city or district of the region data, with its centre. */
    static final class Place {
        /**
         * A province has empty city and district, and a city has an empty district.
         */
        final String province;
        final String city;
        final String district;
        final double lat;
        final double lng;

        /**
         * Longitude comes before latitude, the order both assets write them in; point() turns them
         * back into a lat-lng LatLonPoint.
         */
        Place(String province, String city, String district, double lng, double lat) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.lat = lat;
            this.lng = lng;
        }

        /** As an address is written: a municipality's name once, then the district. */
        String address() {
            // Province P, city P, district D gives PD; province P, city C, district D gives PCD.
            return province + (city.equals(province) ? "" : city) + district;
        }

        String name() {
            // The most specific part that is not empty.
            return !district.isEmpty() ? district : !city.isEmpty() ? city : province;
        }

        LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        boolean names(String keyword) {
            // Both forms are tried, so a keyword with a municipality's name written twice still
            // matches.
            return address().contains(keyword) || (province + city + district).contains(keyword);
        }

        boolean isNamed(String keyword) {
            return address().equals(keyword) || (province + city + district).equals(keyword);
        }
    }

    /** The places of both assets, in their order, each once. */
    static synchronized List<Place> places(Context context) {
        // Synchronized, so two first searches at once load the assets only once.
        if (sPlaces == null) {
            // Keyed by province, city and district, in first-seen order, so the first copy of a
            // place wins.
            Map<String, Place> places = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("regions.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    // Comment lines and blank lines carry no places.
                    if (line.startsWith("#") || line.trim().isEmpty()) {
                        continue;
                    }
                    Matcher m = PLACE.matcher(line);
                    List<String[]> parts = new ArrayList<>();
                    while (m.find()) {
                        // Each match's name loses one leading >, : or , separator and its spaces;
                        // the first match is the province, the second its city, the rest its
                        // districts.
                        parts.add(new String[]{m.group(1).replaceAll("^[>:,]", "").trim(), m.group(2), m.group(3)});
                    }
                    String[] p = parts.get(0);
                    String[] c = parts.get(1);
                    add(places, new Place(p[0], "", "", Double.parseDouble(p[1]), Double.parseDouble(p[2])));
                    add(places, new Place(p[0], c[0], "", Double.parseDouble(c[1]), Double.parseDouble(c[2])));
                    for (String[] d : parts.subList(2, parts.size())) {
                        add(places, new Place(p[0], c[0], d[0], Double.parseDouble(d[1]), Double.parseDouble(d[2])));
                    }
                }
                // The JSON adds only places regions.txt did not already give, since add keeps the
                // first copy.
                JsonArray provinces = new JsonParser().parse(new InputStreamReader(
                        context.getAssets().open("publish_city.json"), StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement p : provinces) {
                    String province = p.getAsJsonObject().get("name").getAsString();
                    add(places, place(p.getAsJsonObject(), province, "", ""));
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                        String city = c.getAsJsonObject().get("name").getAsString();
                        add(places, place(c.getAsJsonObject(), province, city, ""));
                        for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districtList")) {
                            add(places, place(d.getAsJsonObject(), province, city,
                                    d.getAsJsonObject().get("name").getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                // A missing asset fails the first search instead of answering with no places.
                throw new IllegalStateException("the app's region data is missing from its assets", e);
            }
            sPlaces = new ArrayList<>(places.values());
        }
        return sPlaces;
    }

    private static Place place(JsonObject o, String province, String city, String district) {
        // A JSON entry with no center gives null, which add skips.
        if (!o.has("center")) {
            return null;
        }
        // The center is written as lng,lat.
        String[] lngLat = o.get("center").getAsString().split(",");
        return new Place(province, city, district, Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1]));
    }

    private static void add(Map<String, Place> places, Place place) {
        if (place != null && !places.containsKey(place.province + ">" + place.city + ">" + place.district)) {
            places.put(place.province + ">" + place.city + ">" + place.district, place);
        }
    }

    /** The places the keyword names, within the city when one is given; the exact one first. */
    static List<Place> find(Context context, final String keyword, String city) {
        List<Place> found = new ArrayList<>();
        // A null or blank keyword finds nothing without reading the assets.
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        for (Place p : places(context)) {
            // The city filter matches with names too, so it keeps the city itself and its
            // districts, and also any place whose name holds the city's text; the keyword is
            // trimmed, the city is not.
            if (p.names(keyword.trim()) && (city == null || city.isEmpty() || p.names(city))) {
                found.add(p);
            }
        }
        // Exact names first, then shorter addresses, and the sort is stable, so ties keep asset
        // order. For keyword PC among P, P>C and P>C>D, P does not match, PC comes first as named
        // exactly, then PCD.
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                if (a.isNamed(keyword.trim()) != b.isNamed(keyword.trim())) {
                    return a.isNamed(keyword.trim()) ? -1 : 1;
                }
                return a.address().length() - b.address().length();
            }
        });
        return found;
    }

    /** The district whose centre lies nearest the point. */
    static Place nearest(Context context, double lat, double lng) {
        // Only districts can win, a strict comparison keeps the earlier one on ties, and with no
        // district it gives null.
        Place best = null;
        for (Place p : places(context)) {
            if (!p.district.isEmpty() && (best == null
                    || metres(lat, lng, p.lat, p.lng) < metres(lat, lng, best.lat, best.lng))) {
                best = p;
            }
        }
        return best;
    }

    /** The great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // The haversine formula with a 6371 km earth radius; one degree of latitude comes to about
        // 111195 m. The min keeps rounding just above 1 from making asin NaN.
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static void answer(Runnable callback) {
        // Posting instead of calling keeps the answer asynchronous: the search call returns before
        // any listener runs.
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** AMap's POI search: the places the query's keyword names, one page of them. */
    @Implements(value = PoiSearch.class, isInAndroidSdk = false)
    public static class ShadowPoiSearch {
        private Context context;
        private PoiSearch.Query query;
        private PoiSearch.OnPoiSearchListener listener;

        @Implementation
        protected void __constructor__(Context context, PoiSearch.Query query) {
            // The application context is kept, so the shadow does not hold on to the calling
            // screen.
            this.context = context.getApplicationContext();
            this.query = query;
        }

        @Implementation
        protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void searchPOIAsyn() {
            List<Place> found = find(context, query.getQueryString(), query.getCity());
            // Page numbers start at 1, and the page size is 20 when none is set. With 45 found and
            // page 3, from is 40 and the page holds items 40 to 44; a page past the end is empty.
            int size = query.getPageSize() > 0 ? query.getPageSize() : 20;
            int from = Math.min(found.size(), Math.max(0, query.getPageNum() - 1) * size);
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (Place p : found.subList(from, Math.min(found.size(), from + size))) {
                PoiItem item = new PoiItem(p.address(), p.point(), p.name(), p.address());
                item.setProvinceName(p.province);
                item.setCityName(p.city);
                item.setAdName(p.district);
                pois.add(item);
            }
            // Carries the page size and the full match count, not just this page's items.
            final PoiResult result = PoiResult.createPagedResult(query, null, new ArrayList<String>(),
                    new ArrayList<SuggestionCity>(), size, found.size(), pois);
            // The listener set at search time gets the answer; with none set, the answer is
            // dropped.
            final PoiSearch.OnPoiSearchListener to = listener;
            answer(new Runnable() {
                @Override
                public void run() {
                    if (to != null) {
                        to.onPoiSearched(result, SUCCESS);
                    }
                }
            });
        }
    }

    /** AMap's geocoding: places by name, and the place a point lies in. */
    @Implements(value = GeocodeSearch.class, isInAndroidSdk = false)
    public static class ShadowGeocodeSearch {
        private Context context;
        private GeocodeSearch.OnGeocodeSearchListener listener;

        @Implementation
        protected void __constructor__(Context context) {
            this.context = context.getApplicationContext();
        }

        @Implementation
        protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void getFromLocationNameAsyn(GeocodeQuery query) {
            List<GeocodeAddress> addresses = new ArrayList<>();
            for (Place p : find(context, query.getLocationName(), query.getCity())) {
                GeocodeAddress address = new GeocodeAddress();
                address.setFormatAddress(p.address());
                address.setProvince(p.province);
                address.setCity(p.city);
                address.setDistrict(p.district);
                address.setLatLonPoint(p.point());
                // The level follows the most specific part the place has.
                address.setLevel(!p.district.isEmpty() ? "区县" : !p.city.isEmpty() ? "市" : "省");
                addresses.add(address);
            }
            final GeocodeResult result = new GeocodeResult(query, addresses);
            final GeocodeSearch.OnGeocodeSearchListener to = listener;
            answer(new Runnable() {
                @Override
                public void run() {
                    if (to != null) {
                        to.onGeocodeSearched(result, SUCCESS);
                    }
                }
            });
        }

        @Implementation
        protected void getFromLocationAsyn(RegeocodeQuery query) {
            // Answers with the nearest district however far away the point is, with China as its
            // country.
            Place p = nearest(context, query.getPoint().getLatitude(), query.getPoint().getLongitude());
            RegeocodeAddress address = new RegeocodeAddress();
            address.setCountry("中国");
            address.setProvince(p.province);
            address.setCity(p.city);
            address.setDistrict(p.district);
            address.setFormatAddress(p.address());
            final RegeocodeResult result = new RegeocodeResult(query, address);
            final GeocodeSearch.OnGeocodeSearchListener to = listener;
            answer(new Runnable() {
                @Override
                public void run() {
                    if (to != null) {
                        to.onRegeocodeSearched(result, SUCCESS);
                    }
                }
            });
        }
    }

    /** AMap's driving route: straight through the points, {@link #ROAD_FACTOR} times as long. */
    @Implements(value = RouteSearch.class, isInAndroidSdk = false)
    public static class ShadowRouteSearch {
        private RouteSearch.OnRouteSearchListener listener;

        /**
         * Routes need no region data, so the context is not kept.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setRouteSearchListener(RouteSearch.OnRouteSearchListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void calculateDriveRouteAsyn(RouteSearch.DriveRouteQuery query) {
            // The line runs from the start, through each passed-by point in order, to the end.
            List<LatLonPoint> line = new ArrayList<>();
            line.add(query.getFromAndTo().getFrom());
            if (query.getPassedByPoints() != null) {
                line.addAll(query.getPassedByPoints());
            }
            line.add(query.getFromAndTo().getTo());
            // Sums each leg's great-circle length: legs of 1000 m and 2000 m give 3000 m straight,
            // reported as 3900 m.
            double straight = 0;
            for (int i = 1; i < line.size(); i++) {
                straight += metres(line.get(i - 1).getLatitude(), line.get(i - 1).getLongitude(),
                        line.get(i).getLatitude(), line.get(i).getLongitude());
            }
            DriveStep step = new DriveStep();
            step.setPolyline(line);
            // The step and the path carry the same length, as the path has this one step only.
            step.setDistance((float) (straight * ROAD_FACTOR));
            DrivePath path = new DrivePath();
            path.setDistance((float) (straight * ROAD_FACTOR));
            path.setSteps(Collections.singletonList(step));
            final DriveRouteResult result = new DriveRouteResult();
            result.setStartPos(query.getFromAndTo().getFrom());
            result.setTargetPos(query.getFromAndTo().getTo());
            result.setDriveQuery(query);
            result.setPaths(Collections.singletonList(path));
            final RouteSearch.OnRouteSearchListener to = listener;
            answer(new Runnable() {
                @Override
                public void run() {
                    if (to != null) {
                        to.onDriveRouteSearched(result, SUCCESS);
                    }
                }
            });
        }
    }

    /** AMap's district search: the places named the query's keyword, with their centres. */
    @Implements(value = DistrictSearch.class, isInAndroidSdk = false)
    public static class ShadowDistrictSearch {
        private Context context;
        private DistrictSearchQuery query;
        private DistrictSearch.OnDistrictSearchListener listener;

        @Implementation
        protected void __constructor__(Context context) {
            this.context = context.getApplicationContext();
        }

        @Implementation
        protected void setQuery(DistrictSearchQuery query) {
            this.query = query;
        }

        @Implementation
        protected void setOnDistrictSearchListener(DistrictSearch.OnDistrictSearchListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void searchDistrictAnsy() {
            ArrayList<DistrictItem> items = new ArrayList<>();
            // Searches with no city filter, exact names first.
            for (Place p : find(context, query.getKeywords(), null)) {
                // a municipality is its province and its city, at one centre: named once
                DistrictItem last = items.isEmpty() ? null : items.get(items.size() - 1);
                // Keeps only places whose name is exactly the keyword, and skips one whose centre
                // matches the item just added. A municipality's province and city share name,
                // centre and address length, so they sort next to each other and only the province
                // is kept. Only the last item is compared.
                if (p.name().equals(query.getKeywords()) && (last == null
                        || last.getCenter().getLatitude() != p.lat || last.getCenter().getLongitude() != p.lng)) {
                    DistrictItem item = new DistrictItem();
                    item.setName(p.name());
                    item.setCenter(p.point());
                    // The same place levels as geocoding, in the district search's own words.
                    item.setLevel(!p.district.isEmpty() ? "district" : !p.city.isEmpty() ? "city" : "province");
                    items.add(item);
                }
            }
            final DistrictResult result = new DistrictResult(query, items);
            final DistrictSearch.OnDistrictSearchListener to = listener;
            answer(new Runnable() {
                @Override
                public void run() {
                    if (to != null) {
                        // District answers go out with no result code.
                        to.onDistrictSearched(result);
                    }
                }
            });
        }
    }
}
