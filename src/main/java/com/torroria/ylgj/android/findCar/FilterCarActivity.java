/*
 * Shows a filter screen with three grids (vehicle length, vehicle type, label), each backed by its
 * own adapter that keeps the user's checks. onCreate sets the layout first, then the toolbar, then
 * the views and adapters, and only then attaches click handlers, because initEvents needs the
 * buttons that initViews looks up. The reset button asks each adapter to clear its checks. The
 * confirm button reads each adapter's checked value, returns the three values to the caller in a
 * result Intent, and also broadcasts them through Apollo before the screen closes.
 */
package com.torroria.ylgj.android.findCar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.filterCar.FilterCarLenAdapter;
import com.torroria.ylgj.adapter.filterCar.FilterCarTypeAdapter;
import com.torroria.ylgj.adapter.filterCar.FilterLabAdapter;

public class FilterCarActivity extends Activity implements View.OnClickListener {

    private GridView carLenGrid;
    private GridView carTypeGrid;
    private GridView labGrid;
    private FilterCarLenAdapter carLenAdapter;
    private FilterCarTypeAdapter carTypeAdapter;
    private FilterLabAdapter labAdapter;
    private Button resetBtn;
    private Button overBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_car);
        initToolbar();
        initViews();
        initEvents();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "筛选");
    }

    private void initViews() {
        carLenGrid = findViewById(R.id.carLenGrid);
        carTypeGrid = findViewById(R.id.carTypeGrid);
        labGrid = findViewById(R.id.labGrid);

        carLenAdapter = new FilterCarLenAdapter(this);
        carTypeAdapter = new FilterCarTypeAdapter(this);
        labAdapter = new FilterLabAdapter(this);

        carLenGrid.setAdapter(carLenAdapter);
        carTypeGrid.setAdapter(carTypeAdapter);
        labGrid.setAdapter(labAdapter);

        resetBtn = findViewById(R.id.resetBtn);
        overBtn = findViewById(R.id.overBtn);
    }

    private void initEvents() {
        resetBtn.setOnClickListener(this);
        overBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The switch matches on the view id, and any id other than these two buttons does nothing.
        switch (v.getId()) {
            case R.id.resetBtn:
                reset();
                break;
            case R.id.overBtn:
                over();
                break;
        }
    }

    private void reset() {
        carLenAdapter.resetCheckAry();
        carTypeAdapter.resetCheckAryAndRefresh();
        labAdapter.resetCheckAry();
    }

    /**
     * Builds the caller's result from the three adapters' current selections, and the receiving
     * side must read them under the keys carType, carLength and carLabel. Result code 100 is set
     * before finish() so the caller receives it together with the Intent.
     */
    private void over() {
        Bundle bundle = new Bundle();
        String carLen, carType, carLab;
        carLen = carLenAdapter.getChecked();
        carType = carTypeAdapter.getChecked();
        carLab = labAdapter.getChecked();
        bundle.putString("carType", carType);
        bundle.putString("carLength", carLen);
        bundle.putString("carLabel", carLab);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(100, intent);
        // Runs before finish(), so Apollo subscribers get the selection while this screen is still
        // open. The selection is read again from the adapters rather than taken from the bundle.
        packageFilterCondition();
        finish();
    }

    /**
     * 打包筛选项条件，并通过 Apollo 实时发送
     */
    private void packageFilterCondition() {
        String carLen, carType, carLab;
        carLen = carLenAdapter.getChecked();
        carType = carTypeAdapter.getChecked();
        carLab = labAdapter.getChecked();
        Apollo.emit("filter_condition_picked", new FilterCondition(carLen, carType, carLab));
    }

    /**
     * Event payload posted under the key filter_condition_picked. Its fields are public so
     * subscribers read them directly. The constructor is package-private, so only code in this
     * package can create one.
     */
    public static class FilterCondition {
        public String carLength, carType, carLabel;

        FilterCondition(String carLength, String carType, String carLabel) {
            this.carLength = carLength;
            this.carType = carType;
            this.carLabel = carLabel;
        }
    }
}
