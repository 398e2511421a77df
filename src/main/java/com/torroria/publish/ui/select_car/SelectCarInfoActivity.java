/*
 * Shows a screen where the user picks vehicle types and vehicle lengths from two four-column
 * grids, then posts the picks as an event and closes. prepareItems builds both lists, each with an
 * extra "no limit" entry at index 0, and restores ticks from mCacheResult if one was passed in.
 * initRecyclerView hands those same lists to the adapters, and the click listeners flip the
 * models' checked flags in place. The getChecked helpers read the flags back from the adapters'
 * data. On confirm, the checked models are wrapped in a Result tagged with mFlag and posted
 * through EventBusUtil.
 */
package com.torroria.publish.ui.select_car;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.model.LengthItemModel;
import com.torroria.publish.model.TypeItemModel;
import com.torroria.publish.ui.adapter.LengthAdapter;
import com.torroria.publish.ui.adapter.TypeAdapter;
import com.torroria.publish.utlis.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/mpublish/select/car_type")
public class SelectCarInfoActivity extends BaseActivity {
    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.rcv_car_type)
    RecyclerView rcvCarType;
    @BindView(R2.id.rcv_car_length)
    RecyclerView rcvCarLength;

    /**
     * Each adapter is given the matching list below through setNewData, so the adapter's data and
     * the list share the same model objects.
     */
    private TypeAdapter mTypeAdapter = new TypeAdapter();
    private List<TypeItemModel> mTypeItems = new ArrayList<>();
    private LengthAdapter mLengthAdapter = new LengthAdapter();
    private List<LengthItemModel> mLengthItems = new ArrayList<>();
    @Autowired(name = "FLAG")
    String mFlag;//标志是用那个界面
    /**
     * A previous selection. When present, it replaces the default "no limit" tick with the saved
     * choices.
     */
    @Autowired(name = "result")
    SelectCarInfoActivity.Result mCacheResult;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_car_type;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("车辆类型");
        toolbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        // Lists must be filled before initRecyclerView hands them to the adapters. Both fill steps
        // read mCacheResult, so it must already be set.
        prepareItems();
        initRecyclerView();
    }

    private void prepareItems() {
        prepareCarTypeItems();
        prepareCarLengthItems();
    }

    String[] types = {
            "平板车", "高栏车", "厢式车", "冷藏车",
            "危货车", "自卸车", "面包车", "保温车",
            "低栏车", "集装箱", "仓栏车", "工程车",
            "罐式车"};

    private void prepareCarTypeItems() {
        for (String type : types) {
            TypeItemModel item = new TypeItemModel(type, false);
            mTypeItems.add(item);
        }

        // Runs after the loop, so the "no limit" entry ends up at index 0 ahead of the 13 named
        // types, for 14 items in all.
        addNoneLimitTypeItem(mTypeItems);

        //prepare checked status
        if (mCacheResult != null) {
            // Matches by car type string, not by object, because the cached models are separate
            // instances. Every entry with an equal string gets ticked. A cached "no limit" entry
            // has an empty string, so it re-ticks index 0.
            for (TypeItemModel checkedItem : mCacheResult.checkedTypeItems) {
                for (TypeItemModel item : mTypeItems) {
                    if (item.getCarType().equals(checkedItem.getCarType())) {
                        item.setChecked(true);
                    }
                }
            }
        } else {
            // With no cached result, index 0 (the "no limit" entry) starts ticked.
            mTypeItems.get(0).setChecked(true);
        }
    }

    /**
     * Value written into a type-2 length item's length when the selection is reset.
     */
    public static final double NONE = -1d;
    double[] lengths = {4.2, 4.5, 5.0, 5.2,
            6.2, 6.8, 7.2, 7.6,
            8.2, 8.6, 9.6, 11.7,
            12.5, 13d, 13.5, 14d,
            15d, 16d, 17d, 17.5,
            18,};

    /**
     * Builds 21 fixed lengths, then the "no limit" item at index 0, for 22 items.
     */
    private void prepareCarLengthItems() {
        for (double length : lengths) {
            LengthItemModel item = new LengthItemModel(length, false);
            mLengthItems.add(item);
        }
        addNoneLimitAndInputLengthItem(mLengthItems);

        //assign positions
        for (int i = 0; i < mLengthItems.size(); i++) {
            LengthItemModel item = mLengthItems.get(i);
            item.setPosition(i);
        }

        //prepare checked status
        if (mCacheResult == null || mCacheResult.checkedLengthItems == null || mCacheResult.checkedLengthItems.isEmpty()) {
            mLengthItems.get(0).setChecked(true);
            return;
        }
        for (LengthItemModel checkedItem : mCacheResult.checkedLengthItems) {
            // Looks up by the saved position. This assumes the cached items came from a list built
            // in this same order, or the wrong item, or an out-of-range index, results.
            LengthItemModel item = mLengthItems.get(checkedItem.getPosition());
            item.setChecked(true);
            // Any item other than "no limit" gets its length copied from the cached model, so a
            // length stored on that item is restored.
            if (item.getItemType() != 0)
                item.setLength(checkedItem.getLength());
        }
    }

    private void addNoneLimitTypeItem(List<TypeItemModel> items) {
        TypeItemModel item = new TypeItemModel("", false);
        // Type 0 is the "no limit" kind that the click listeners treat specially.
        item.setType(0);
        items.add(0, item);
    }

    private void addNoneLimitAndInputLengthItem(List<LengthItemModel> items) {
        LengthItemModel item = new LengthItemModel(0, false);
        item.setType(0);
        items.add(0, item);
    }

    @OnClick(R2.id.tvOk)
    public void onViewClicked() {
        // The second check runs only when at least one type is ticked. Either empty list shows a
        // toast and keeps the screen open.
        if (getCheckedTypeItems().isEmpty()) {
            ToastUtils.showShort("请选择车型");
            return;
        } else if (getCheckedLengthItems().isEmpty()) {
            ToastUtils.showShort("至少选择一个车长");
            return;
        }
        // Calls the helpers again, so the event holds fresh lists of the same model objects. The
        // lengths come sorted.
        Result result = new Result(getCheckedLengthItems(), getCheckedTypeItems());
        result.setType(mFlag);
        EventBusUtil.post(result);
        finish();
    }

    private void initRecyclerView() {
        //车辆类型
        rcvCarType.setHasFixedSize(true);
        // Four columns. canScrollVertically returning false keeps the grid from scrolling on its
        // own, so the whole grid takes part in the outer layout.
        rcvCarType.setLayoutManager(new GridLayoutManager(getHostActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvCarType.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        rcvCarType.setAdapter(mTypeAdapter);
        // With no item animator, notifyDataSetChanged redraws ticks without change animations.
        rcvCarType.setItemAnimator(null);
        mTypeAdapter.setNewData(mTypeItems);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeItemModel item = (TypeItemModel) adapter.getItem(position);
                if (item == null) return;
                handleItemClick(item);
            }

            private void handleItemClick(TypeItemModel item) {
                // Toggles the item after the switch unless a case returns early.
                switch (item.getItemType()) {
                    case 0:
                        // Tapping "no limit" when it is already ticked does nothing. Otherwise
                        // every type is cleared and the toggle below ticks it, leaving it as the
                        // only pick.
                        boolean selected = item.isChecked();
                        if (selected) return; // if selected it , don't action
                        else { // reset others
                            resetTypeChecked2Default();
                        }
                        break;
                    default:
                        // Allows at most three types. With three ticked, a fourth is refused, but
                        // tapping one of the three still passes and unticks it. Unticking the last
                        // one leaves nothing ticked, which onViewClicked then rejects.
                        if (getCheckedTypeItems().size() >= 3 && !getCheckedTypeItems().contains(item)) {
                            ToastUtils.showShort("最多选择3种车型");
                            return;
                        } else {
                            // Any named type clears "no limit", which is always at index 0.
                            TypeItemModel noLimit = mTypeAdapter.getData().get(0);
                            noLimit.setChecked(false);
                        }
                        break;
                }

                item.setChecked(!item.isChecked());
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        //车辆长度
        rcvCarLength.setHasFixedSize(true);
        rcvCarLength.setItemAnimator(null);
        rcvCarLength.setLayoutManager(new GridLayoutManager(getHostActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvCarLength.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        rcvCarLength.setAdapter(mLengthAdapter);
        mLengthAdapter.setNewData(mLengthItems);
        mLengthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LengthItemModel item = (LengthItemModel) adapter.getItem(position);
                if (item == null) return;
                switch (item.getItemType()) {
                    case 0:
                        boolean selected = item.isChecked();
                        if (selected) return; // if selected it , don't action
                        else { // reset others
                            // Clears every other length and wipes type-2 lengths to NONE. The
                            // singleton list only spares the tapped item, which is unticked at
                            // this point anyway.
                            resetLengthChecked2DefaultExcept(Collections.singletonList(item));
                        }
                        break;
                    case 1:
                        // Type-1 lengths are capped at two ticked lengths in total, counted across
                        // all kinds. Unticking is always allowed.
                        if (!item.isChecked() && getCheckedLengthItems().size() >= 2) {
                            ToastUtils.showShort("最多选择两种车长");
                            return;
                        } else {
                            LengthItemModel noLimit = mLengthAdapter.getData().get(0);
                            noLimit.setChecked(false);
                        }

                        break;
                    // Every other kind, including type 2, only clears "no limit" and has no count
                    // cap.
                    default:
                        LengthItemModel noLimit = mLengthAdapter.getData().get(0);
                        noLimit.setChecked(false);
                        break;
                }

                item.setChecked(!item.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void resetTypeChecked2Default() {
        for (TypeItemModel model : mTypeAdapter.getData()) {
            model.setChecked(false);
        }
    }

    //车型分类
    private List<TypeItemModel> getCheckedTypeItems() {
        List<TypeItemModel> checkedItems = new ArrayList<>();
        for (TypeItemModel model : mTypeAdapter.getData()) {
            if (model.isChecked()) checkedItems.add(model);
        }
        return checkedItems;
    }

    /**
     * The sort depends on LengthItemModel's natural ordering, so callers and the event get lengths
     * in that order rather than in tap order.
     */
    private List<LengthItemModel> getCheckedLengthItems() {
        List<LengthItemModel> checkedItems = new ArrayList<>();
        for (LengthItemModel model : mLengthAdapter.getData()) {
            if (model.isChecked()) checkedItems.add(model);
        }
        Collections.sort(checkedItems);// 把list排序一下
        return checkedItems;
    }

    private void resetLengthChecked2DefaultExcept(List<LengthItemModel> selectedItems) {
        for (LengthItemModel model : mLengthAdapter.getData()) {
            // A null list clears everything. Otherwise, listed items keep their flag and stored
            // length.
            if (selectedItems == null || !selectedItems.contains(model)) {
                model.setChecked(false);
                if (model.getItemType() == 2) {
                    model.setLength(NONE); // 重置输入的值
                }
            }
        }
    }

    /**
     * Serializable so it can be passed back into this screen as the "result" extra. BaseEvent lets
     * it go through EventBusUtil.post.
     */
    public static class Result extends BaseEvent implements Serializable {

        List<LengthItemModel> checkedLengthItems;
        List<TypeItemModel> checkedTypeItems;

        public Result(List<LengthItemModel> checkedLengthItems, List<TypeItemModel> checkedTypeItems) {
            this.checkedLengthItems = checkedLengthItems;
            this.checkedTypeItems = checkedTypeItems;
        }

        public List<TypeItemModel> getCheckedTypeItems() {
            return checkedTypeItems;
        }

        public void setCheckedTypeItems(List<TypeItemModel> checkedTypeItems) {
            this.checkedTypeItems = checkedTypeItems;
        }

        public List<LengthItemModel> getCheckedLengthItems() {
            return checkedLengthItems;
        }

        public void setCheckedLengthItems(List<LengthItemModel> checkedLengthItems) {
            this.checkedLengthItems = checkedLengthItems;
        }
    }

}
