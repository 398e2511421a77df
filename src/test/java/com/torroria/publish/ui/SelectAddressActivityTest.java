package com.torroria.publish.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The place picker, opened from the home tab's location row, lists the provinces of the app's
 * city data (assets/publish_city.json), the first one chosen with its cities and districts.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    /** The text of the list's row at the position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position, int text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(text)).getText().toString();
    }

    @Test
    public void theHomeLocationRowOpensThePickerWithTheProvinces() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SHOW_AGREE_NOTICE", true).commit();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_home_loaction).performClick();

        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, route).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView provinces = picker.findViewById(R.id.rvProvince);
        assertEquals(10, provinces.getAdapter().getItemCount());
        assertEquals("北京市", row(provinces, 0, R.id.tvProvince));
        assertEquals("天津市", row(provinces, 1, R.id.tvProvince));
        assertEquals("北京市", row(picker.findViewById(R.id.rvCity), 0, R.id.tvCity));
        assertEquals("东城区", row(picker.findViewById(R.id.rvArea), 1, R.id.tvArea));
    }
}
