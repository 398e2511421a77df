package com.torroria.ylgj.adapter.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.hzd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An operator's goods sources as OperatorManageSourceActivity lists them (type 1, 下架货源): each
 * row shows the route and the description the adapter builds; the take-down and modify buttons
 * show while the source is open and no driver has bid, and a tap reports the row.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAdapterTest {

    @Test
    public void bindsEachSourceAndReportsItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsListResult result = new Gson().fromJson("{\"state\":\"0\",\"data\":{\"rows\":["
                + "{\"requirementNum\":\"R1001\",\"requirementState\":\"0\",\"startProvince\":\"北京\","
                + "\"startAddress\":\"北京\",\"startDistrict\":\"朝阳区\",\"arriveProvince\":\"河北\","
                + "\"arriveAddress\":\"石家庄\",\"arriveDistrict\":\"长安区\",\"goodsType\":\"普货\","
                + "\"goodsNumTon\":\"3\",\"goodsNumCube\":\"5\",\"carType\":\"高栏\",\"carLength\":\"4.2\","
                + "\"carLengthMax\":\"9.6\",\"priceUnit\":\"1\",\"priceUnitShow\":\"吨\",\"price\":\"200\","
                + "\"priceType\":\"0\",\"bidCount\":\"0\",\"confirmCyzCnt\":\"0\",\"createDate\":\"2020-01-01 08:00:00\"},"
                + "{\"requirementNum\":\"R1002\",\"requirementState\":\"0\",\"startProvince\":\"山东\","
                + "\"startAddress\":\"济南\",\"arriveProvince\":\"上海\",\"arriveAddress\":\"上海\","
                + "\"goodsType\":\"建材\",\"goodsNumTon\":\"0\",\"goodsNumCube\":\"0\",\"carType\":\"不限\","
                + "\"carLength\":\"0\",\"carLengthMax\":\"20\",\"priceUnit\":\"4\",\"priceType\":\"2\","
                + "\"bidCount\":\"2\",\"confirmCyzCnt\":\"1\",\"createDate\":\"2020-01-01 08:00:00\"}]}}",
                GoodsListResult.class);
        List<String> taps = new ArrayList<>();
        GoodsAdapter adapter = new GoodsAdapter(result.getData().getRows(), new GoodsAdapter.IClick() {
            @Override
            public void cancelOrder(String id, int position) {
                taps.add("下架 " + id + " @" + position);
            }

            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position) {
                taps.add("再发 " + rowsBean.getRequirementNum());
            }

            @Override
            public void modifyOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position) {
                taps.add("修改 " + rowsBean.getRequirementNum() + " @" + position);
            }
        });
        adapter.setType(1);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View open = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("北京朝阳区", text(open, R.id.tv_from_address));
        assertEquals("河北石家庄长安区", text(open, R.id.tv_to_address));
        assertEquals("普货 | 3.0吨/5.0方 | 高栏 | 4.2米-9.6米 | 200元/吨 | 先付费", text(open, R.id.tv_content_des));
        assertEquals("已报价司机:0   已选司机:0", text(open, R.id.tv_accept_status));
        assertEquals("下架货源", text(open, R.id.tv_operate_btn));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_modify_btn).getVisibility());

        View bid = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("山东济南", text(bid, R.id.tv_from_address));
        assertEquals("建材 |  | 车型不限 | 车长不限 | 面议 | 后付费", text(bid, R.id.tv_content_des));
        assertEquals("a driver has bid: no modifying", View.GONE, bid.findViewById(R.id.tv_modify_btn).getVisibility());

        open.findViewById(R.id.tv_operate_btn).performClick();
        open.findViewById(R.id.tv_modify_btn).performClick();
        bid.findViewById(R.id.tv_operate_btn).performClick();
        assertEquals("[下架 R1001 @0, 修改 R1001 @0, 下架 R1002 @1]", taps.toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
