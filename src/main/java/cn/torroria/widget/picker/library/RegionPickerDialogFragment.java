/*
 * Reads the region asset once into static, insertion-ordered maps of province to city to
 * districts, and stores each place's "lng,lat" centre in sCenters under its '>'-joined path. The
 * dialog is built in code and reuses one title and one list: fill swaps in the rows of the next
 * level, and each tap pushes the name onto mStack and moves one level deeper. Picking no limit or
 * a district calls finish, which emits a RegionResult copied from mStack and closes the dialog.
 * RegionResult and Region read centres back from sCenters by the same path.
 */
package cn.torroria.widget.picker.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lsxiao.apollo.core.Apollo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Picks a province, then a city, then a district from the regions in assets/regions.txt, and
 * emits the pick on Apollo under the tag it was opened with. Optionally the first list offers
 * "不限" (no limit) or the current location, and the city list "不限"; picking the current
 * location emits an empty pick.
 */
public class RegionPickerDialogFragment extends DialogFragment {

    private static final String ARG_TAG = "tag";
    private static final String ARG_PROVINCE_NO_LIMIT = "provinceNoLimit";
    private static final String ARG_CITY_NO_LIMIT = "cityNoLimit";
    private static final String ARG_CURRENT_LOCATION = "currentLocation";
    private static final String NO_LIMIT = "不限";
    private static final String CURRENT_LOCATION = "当前位置";

    /**
     * Null until regions() has parsed the asset; after that it is shared by every picker for the
     * life of the process.
     */
    private static Map<String, Map<String, List<String>>> sRegions;
    /** Each place's centre, "lng,lat", under its names joined by '>' (province first). */
    private static final Map<String, String> sCenters = new HashMap<>();

    /**
     * Names picked so far, province first; nothing is ever popped, and the current-location choice
     * pushes nothing, so its result is empty.
     */
    private final Stack<String> mStack = new Stack<>();
    private LinearLayout mList;
    private TextView mTitle;

    public static RegionPickerDialogFragment newInstance(String tag) {
        return newInstance(tag, false, false, false);
    }

    public static RegionPickerDialogFragment newInstance(String tag, boolean provinceNoLimit) {
        return newInstance(tag, provinceNoLimit, false, false);
    }

    /**
     * The options go into the arguments, where onCreateDialog and the show methods read them back.
     */
    public static RegionPickerDialogFragment newInstance(String tag, boolean provinceNoLimit, boolean cityNoLimit,
                                                         boolean currentLocation) {
        RegionPickerDialogFragment fragment = new RegionPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        args.putBoolean(ARG_PROVINCE_NO_LIMIT, provinceNoLimit);
        args.putBoolean(ARG_CITY_NO_LIMIT, cityNoLimit);
        args.putBoolean(ARG_CURRENT_LOCATION, currentLocation);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitle = row(context, "请选择省份");
        mTitle.setTextColor(Color.parseColor("#999999"));
        root.addView(mTitle);
        ScrollView scroll = new ScrollView(context);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList);
        // The list scrolls within half the screen height, e.g. 960 px on a screen 1920 px tall.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Must come after mTitle and mList are built, since fill writes into both.
        showProvinces();
        return dialog;
    }

    private void showProvinces() {
        List<String> items = new ArrayList<>();
        // Extra rows go first: the current location, then no limit, then the provinces in asset
        // order.
        if (getArguments().getBoolean(ARG_CURRENT_LOCATION)) {
            items.add(CURRENT_LOCATION);
        }
        if (getArguments().getBoolean(ARG_PROVINCE_NO_LIMIT)) {
            items.add(NO_LIMIT);
        }
        items.addAll(regions(getActivity()).keySet());
        fill("请选择省份", items, new Picked() {
            @Override
            public void onPicked(String name) {
                // The current location emits an empty result, so every name getter returns null.
                if (CURRENT_LOCATION.equals(name)) {
                    finish();
                } else if (NO_LIMIT.equals(name)) {
                    // No limit is pushed, so the result's province name is 不限 and it has no city.
                    mStack.push(name);
                    finish();
                } else {
                    mStack.push(name);
                    showCities(name);
                }
            }
        });
    }

    private void showCities(final String province) {
        List<String> items = new ArrayList<>();
        if (getArguments().getBoolean(ARG_CITY_NO_LIMIT)) {
            items.add(NO_LIMIT);
        }
        // The province came from the keys of this same map, so its cities are always found.
        items.addAll(regions(getActivity()).get(province).keySet());
        fill("请选择城市", items, new Picked() {
            @Override
            public void onPicked(String name) {
                // Pushed before the check, so a no-limit city gives the result [province, 不限].
                mStack.push(name);
                if (NO_LIMIT.equals(name)) {
                    finish();
                } else {
                    showDistricts(province, name);
                }
            }
        });
    }

    private void showDistricts(String province, String city) {
        fill("请选择区县", regions(getActivity()).get(province).get(city), new Picked() {
            @Override
            public void onPicked(String name) {
                mStack.push(name);
                finish();
            }
        });
    }

    private void finish() {
        // RegionResult copies the stack, so the emitted value keeps its names if the stack changes
        // later.
        Apollo.emit(getArguments().getString(ARG_TAG), new RegionResult(mStack));
        dismissAllowingStateLoss();
    }

    private interface Picked {
        void onPicked(String name);
    }

    /**
     * Replaces the whole list; each row's click passes that row's own text to picked.
     */
    private void fill(String title, List<String> items, final Picked picked) {
        mTitle.setText(title);
        mList.removeAllViews();
        for (final String item : items) {
            TextView row = row(getActivity(), item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picked.onPicked(item);
                }
            });
            mList.addView(row);
        }
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        // 14 dp of padding, in pixels, on every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(Color.parseColor("#333333"));
        row.setText(text);
        return row;
    }

    /** Province, then city, then its districts, in the order of the asset. */
    static synchronized Map<String, Map<String, List<String>>> regions(Context context) {
        // Parsed only on the first call; later calls return the same maps whatever context they
        // pass. Because the method is synchronized, two first calls cannot both parse.
        if (sRegions == null) {
            Map<String, Map<String, List<String>>> regions = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("regions.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    // Blank lines and lines starting with # are skipped.
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // Every other line is "province>city:district,district,...", and any part may
                    // be followed by "(lng lat)". E.g. "P(1 2)>C:D(3 4),E" gives province P with
                    // centre "1,2", city C with none, and districts D (centre "3,4" under "P>C>D")
                    // and E. A line lacking '>', or lacking ':' after it, throws on the [1] index.
                    String[] provinceRest = line.split(">", 2);
                    String[] cityDistricts = provinceRest[1].split(":", 2);
                    String province = place("", provinceRest[0]);
                    String city = place(province + ">", cityDistricts[0]);
                    Map<String, List<String>> cities = regions.get(province);
                    // The first line of a province creates its city map; later lines of the same
                    // province add cities to it.
                    if (cities == null) {
                        cities = new LinkedHashMap<>();
                        regions.put(province, cities);
                    }
                    List<String> districts = new ArrayList<>();
                    for (String d : cityDistricts[1].split(",")) {
                        districts.add(place(province + ">" + city + ">", d));
                    }
                    // A city repeated under one province replaces its earlier district list.
                    cities.put(city, districts);
                }
            } catch (IOException e) {
                // A missing asset throws; sRegions stays null, so the next call reads the asset
                // again.
                throw new IllegalStateException("regions.txt is missing from the assets", e);
            }
            // Set only once the whole file is parsed, so a failure leaves no half-filled map
            // behind.
            sRegions = regions;
        }
        return sRegions;
    }

    /** A place of the asset, "name(lng lat)": keeps its centre under parent + name, gives the name. */
    private static String place(String parent, String entry) {
        // E.g. "A(1.5 2.5)" gives the name A and stores "1.5,2.5" under parent + "A"; "B" gives B
        // and stores nothing.
        int open = entry.indexOf('(');
        String name = (open < 0 ? entry : entry.substring(0, open)).trim();
        if (open >= 0) {
            // Takes the text between '(' and the next ')' and turns spaces into commas; a '(' with
            // no ')' after it throws.
            sCenters.put(parent + name, entry.substring(open + 1, entry.indexOf(')', open)).trim().replace(' ', ','));
        }
        return name;
    }

    /**
     * The pick: the names chosen in order (province, city, district), empty when the current
     * location was chosen.
     */
    public static class RegionResult {
        /**
         * A copy of the picker's stack, taken when the result is made.
         */
        private final Stack<String> mStack = new Stack<>();

        RegionResult(Stack<String> picked) {
            mStack.addAll(picked);
        }

        public Stack<String> getStack() {
            return mStack;
        }

        public String getProvinceName() {
            // Each name is read by position and is null when fewer names were picked.
            return mStack.size() > 0 ? mStack.get(0) : null;
        }

        public String getCityName() {
            return mStack.size() > 1 ? mStack.get(1) : null;
        }

        public String getDistrictName() {
            return mStack.size() > 2 ? mStack.get(2) : null;
        }

        /** The picked names, province first. */
        public List<String> getNames() {
            // A fresh list on each call, so changing it leaves the result as it was.
            return new ArrayList<>(mStack);
        }

        public boolean hasDistrict() {
            return getDistrictName() != null;
        }

        public Region getCity() {
            // The centre is looked up under "province>city"; a no-limit city has no entry there,
            // so its Region's centre is empty.
            return getCityName() == null ? null
                    : new Region(getCityName(), sCenters.get(getProvinceName() + ">" + getCityName()));
        }

        public Region getDistrict() {
            // Looked up under the full "province>city>district" path, the same key place() stored
            // it under.
            return getDistrictName() == null ? null : new Region(getDistrictName(),
                    sCenters.get(getProvinceName() + ">" + getCityName() + ">" + getDistrictName()));
        }
    }

    /**
     * One picked place with its centre from regions.txt (the "lng,lat" the callers send on), empty
     * when the asset gives none.
     */
    public static class Region {
        private final String mName;
        private final String mCenter;

        Region(String name, String center) {
            mName = name;
            mCenter = center;
        }

        public String getName() {
            return mName;
        }

        public String getCenter() {
            // Empty rather than null when the place had no centre.
            return mCenter == null ? "" : mCenter;
        }
    }
}
