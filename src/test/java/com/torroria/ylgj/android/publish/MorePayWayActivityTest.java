/*
 * Checks that the payment-mode page returns the pay parts the user picks in its several-ways mode.
 * The page loads its parts from a signed-in server. The test waits for three rows and the
 * diversity panel, then lays the list out so its rows exist as views. It switches to 多种方式, ticks
 * the oil-card row and saves. It then reads the JSON the page puts in its result intent and checks
 * the mode number and the names of the parts returned.
 */
package com.torroria.ylgj.android.publish;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment-mode page (nothing in the app opens it; started by its manifest entry): the pay
 * parts the server offers are listed, and 几种方式 saved hands back the parts ticked with the ones
 * that must always be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MorePayWayActivityTest {

    @Test
    public void severalPartsComeBackWithTheOnesThatMustBePaid() throws Exception {
        // The page asks the server for its pay parts, so a signed-in session must exist before the
        // activity is built.
        ModulesServer.signedIn();
        MorePayWayActivity page = Robolectric.buildActivity(MorePayWayActivity.class).setup().get();
        RecyclerView parts = page.findViewById(R.id.rcv_content);
        // The parts arrive asynchronously, so the test waits for both the three adapter items and
        // the diversity panel before touching any row.
        until("the pay parts", () -> parts.getAdapter().getItemCount() == 3
                && page.findViewById(R.id.ll_pay_diversity).getVisibility() == View.VISIBLE);
        // Under Robolectric a RecyclerView has no child views until it is measured and laid out; a
        // 1080×1920 frame is tall enough for all three rows.
        parts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parts.layout(0, 0, 1080, 1920);
        // Child 1 is the second row, which the first assertion confirms is the oil card.
        CheckBox oilCard = parts.getChildAt(1).findViewById(R.id.cb_defray_style);
        assertEquals("油卡", oilCard.getText().toString());

        Screens.tap(page, "多种方式");
        // The tick comes after the mode switch, so it lands in the several-ways selection.
        oilCard.performClick();
        Screens.tap(page, "保存");

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        JsonObject way = new JsonParser().parse(shadowOf(page).getResultIntent().getStringExtra("pay_way")).getAsJsonObject();
        assertEquals(2, way.get("morePayType").getAsInt());
        // The regex collapses each object to its quoted name, so the array reads ["现金","油卡"]. Cash
        // was never clicked, yet it comes back ahead of the ticked oil card.
        assertEquals("[\"现金\",\"油卡\"]", way.getAsJsonArray("paymentMethodDiversityInfoList").toString()
                .replaceAll("\\{[^}]*\"name\":(\"[^\"]*\")[^}]*}", "$1"));
    }
}
