package com.torroria.publish.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;
import com.torroria.publish.ui.SelectAddressActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.home.SendGoodsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The publish form, reached from the publish tab's 发布货源: each row the code makes tappable shows
 * its value or what it asks for, the publish buttons carry their words, and the loading-place row opens the place
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsFormTest {

    @Test
    public void theRowsShowWhatTheyAskForAndThePlaceRowOpensThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        ModulesServer.signedIn().certify();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        main.getSupportFragmentManager().findFragmentByTag(SendGoodsFragment.TAG).getView()
                .findViewById(R.id.tv_send_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishGoodsActivity.class.getName(), next.getComponent().getClassName());
        PublishGoodsActivity form = Robolectric.buildActivity(PublishGoodsActivity.class, next).setup().get();

        // The loading place starts at the device's position; the other rows ask for their value.
        assertFalse(Words.of(form.findViewById(R.id.ll_start_area)).isEmpty());
        int[] rows = {R.id.ll_end_area, R.id.ll_car_type, R.id.ll_shipment_time,
                R.id.ll_goods_info, R.id.ll_settlement, R.id.ll_freight};
        String[] words = {"请选择卸货地址", "请选择车辆要求", "请选择装货时间", "请选择货物类型",
                "请选择付费方式", "请填写运费"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(words[i], Words.of(form.findViewById(rows[i])));
        }
        assertEquals("发布货源", Words.of(form.findViewById(R.id.send_goods)));
        assertEquals("指定司机", Words.of(form.findViewById(R.id.appoint_cyz)));

        form.findViewById(R.id.ll_start_area).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), next.getComponent().getClassName());
    }
}
