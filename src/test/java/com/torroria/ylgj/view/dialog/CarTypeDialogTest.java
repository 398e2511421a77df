package com.torroria.ylgj.view.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.widget.GridView;
import android.widget.TextView;

import com.torroria.hzd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The old publish form's car-type picker: a grid of the types, the current one marked, taps reported. */
@RunWith(RobolectricTestRunner.class)
public class CarTypeDialogTest {

    @Test
    public void listsTheTypesMarksTheCurrentOneAndReportsATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] types = {"平板", "高栏", "厢式"};
        CarTypeDialog dialog = new CarTypeDialog(activity, "高栏", types);
        List<String> picked = new ArrayList<>();
        dialog.setCallBack(picked::add);
        dialog.show();
        ShadowLooper.idleMainLooper();

        GridView grid = dialog.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        int marked = ContextCompat.getColor(activity, R.color.cl_font_bg1);
        int plain = ContextCompat.getColor(activity, R.color.cl_black);
        for (int i = 0; i < types.length; i++) {
            TextView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.btn);
            assertEquals(types[i], cell.getText().toString());
            assertEquals(i == 1 ? marked : plain, cell.getCurrentTextColor());
        }

        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals("[厢式]", picked.toString());
    }
}
