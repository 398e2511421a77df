package com.torroria.ylgj.android.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.OrderListSearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An order row of the search results shows the day of delivery from the server's timestamp (in
 * milliseconds), and no day when the order has none.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListSearchAdapterTest {

    private static String deliveryDay(String deliverTime) {
        OrderListSearchResult.BidsBean row = new Gson().fromJson("{\"goodsName\":\"钢材\",\"accept\":\"30\","
                + "\"unit\":\"吨\",\"carLen\":\"9.6\",\"totalAddTax\":\"1200.5\",\"deliverTime\":"
                + new Gson().toJson(deliverTime) + "}", OrderListSearchResult.BidsBean.class);
        List<OrderListSearchResult.BidsBean> rows = new ArrayList<>(Arrays.asList(row));
        OrderListSearchAdapter adapter = new OrderListSearchAdapter(rows, false);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.getView(R.id.tv_time)).getText().toString();
    }

    @Test
    public void theDeliveryDayComesFromTheTimestamp() {
        // 2024-12-18 12:00 UTC: the same day from UTC-11 to UTC+11.
        assertEquals("2024-12-18", deliveryDay("1734523200000"));
        assertEquals("", deliveryDay(""));
        assertEquals("", deliveryDay(null));
    }
}
