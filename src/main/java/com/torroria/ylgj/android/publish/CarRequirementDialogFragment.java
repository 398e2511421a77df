/*
 * Full-screen dialog that lets the user pick car types and car lengths from two four-column grids,
 * then posts the choice as an Apollo event under a tag supplied by the caller. prepareItems builds
 * both item lists and restores any earlier Result before initRecyclerView hands the lists to the
 * adapters, so it must run first. The click listeners, the input watchers, the focus handlers and
 * the toolbar save button all read and change the checked flags on the same item objects the
 * adapters hold, then refresh the whole grid. Each list keeps a no-limit item at index 0, and the
 * length list ends with two free-entry inputs whose typed values are checked when they lose focus.
 */
package com.torroria.ylgj.android.publish;

import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.util.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

@FragmentWithArgs
public class CarRequirementDialogFragment extends BaseFullDialogFragment {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    /**
     * Both adapters start empty. prepareItems fills the lists below, and they then become the
     * adapters' data, so adapter data and these lists are the same objects.
     */
    private TypeAdapter mTypeAdapter = new TypeAdapter();
    private List<TypeItem> mTypeItems = new ArrayList<>();
    private LengthAdapter mLengthAdapter = new LengthAdapter();
    private List<LengthItem> mLengthItems = new ArrayList<>();
    /**
     * Marks an input item with no valid typed length. It lies below the accepted 0 to 20 range, so
     * convert shows the field empty with its hint.
     */
    public static final double NONE = -1;
    public static final String ARG_CHECKED_TYPE = "arg_checked_type";
    public static final String ARG_CHECKED_LENGTH = "arg_checked_length";
    public static final String ARG_TAG = "tag";
    /**
     * Event tag that the saved Result is emitted under, read from the "tag" argument.
     */
    @Arg
    String mTag;
    @BindView(R.id.rcv_car_type)
    RecyclerView mRcvCarType;
    @BindView(R.id.rcv_car_length)
    RecyclerView mRcvCarLength;
    private Unregistrar mKeyboardUnregistrar;
    /**
     * prepareItems places these labels after the no-limit item, so type i sits at grid index i +
     * 1, giving 14 type items in all.
     */
    String[] types = new String[]
            {
                    "平板车", "高栏车", "厢式车", "冷藏车", "危货车", "自卸车", "面包车", "保温车", "低栏车",
                    "集装箱", "仓栏车", "工程车", "罐式车"
            };
    /**
     * Earlier selection passed back in to restore the checks. When it is null, only the no-limit
     * items start checked.
     */
    @Arg
    Result mCacheResult;

    /**
     * Uses the same "tag" key as the builder. injectArguments reads only "tag" and "cacheResult",
     * so the checked type and length values stored here are not copied into any field by it.
     */
    public static CarRequirementDialogFragment newInstance(String tag, String checkedType, double checkedLength) {
        Bundle args = new Bundle();
        args.putString(ARG_CHECKED_TYPE, checkedType);
        args.putDouble(ARG_CHECKED_LENGTH, checkedLength);
        args.putString(ARG_TAG, tag);
        // No earlier selection: injectArguments reads a present but null "cacheResult".
        args.putSerializable("cacheResult", null);
        CarRequirementDialogFragment fragment = new CarRequirementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 21 fixed lengths. With no-limit first and two inputs last, the length list has 24 items at
     * indices 0 to 23.
     */
    double[] lengths = new double[]
            {
                    4.2, 4.5, 5.0, 5.2, 6.2, 6.8, 7.2, 7.6, 8.2, 8.6, 9.6,
                    11.7, 12.5, 13.0, 13.5, 14.0, 15.0, 16.0, 17.0, 17.5, 18.0
            };

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * prepareItems must run before initRecyclerView, which hands the filled lists to the adapters.
     */
    private void init() {
        initToolbar();
        prepareItems();
        initRecyclerView();
        // When the soft keyboard closes, focus is cleared from the last two rows, which are the
        // two inputs, so their focus-lost handler validates and stores what was typed.
        // onDestroyView undoes this registration.
        mKeyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    // getViewByPosition returns null when the row has no bound view, hence the
                    // null checks.
                    View viewByPosition = mLengthAdapter.getViewByPosition(mRcvCarLength, mLengthAdapter.getData().size() - 1, R.id.et_item);
                    if (viewByPosition != null) {
                        viewByPosition.clearFocus();
                    }
                    View viewByPosition1 = mLengthAdapter.getViewByPosition(mRcvCarLength, mLengthAdapter.getData().size() - 2, R.id.et_item);
                    if (viewByPosition1 != null) {
                        viewByPosition1.clearFocus();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mRcvCarType.setHasFixedSize(true);
        // With scrolling off, the 14 type items at four per row fill four rows, the last one only
        // partly.
        mRcvCarType.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcvCarType.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10.0F)));
        mRcvCarType.setAdapter(mTypeAdapter);
        // Without an item animator, the notifyDataSetChanged after each click redraws the checks
        // with no change animations.
        mRcvCarType.setItemAnimator(null);
        mTypeAdapter.setNewData(mTypeItems);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeItem item = (TypeItem) adapter.getItem(position);
                if (item == null) return;
                handleItemClick(item);
            }

            // Clicking no-limit does nothing if it is already on; otherwise all types are cleared
            // and the toggle below turns it on. Clicking a normal type is refused with a toast if
            // three types are already on and it is not one of them; otherwise no-limit is cleared
            // and the item toggles. For example, with three types on, clicking one of them
            // unchecks it, while clicking a fourth shows the toast.
            private void handleItemClick(TypeItem item) {
                if (item.getItemType() == TypeItem.NONE_LIMIT) {
                    if (item.checked) {
                        return;
                    } else {
                        resetTypeChecked2Default();
                    }
                } else {
                    if (getCheckedTypeItems().size() >= 3) {
                        if (!getCheckedTypeItems().contains(item)) {
                            ToastUtils.showShort("最多选择3种车型");
                            return;
                        }
                    }
                    // Index 0 is the no-limit item that addNoneLimitTypeItem inserted.
                    mTypeAdapter.getData().get(0).checked = false;
                }
                item.checked = !item.checked;
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        mRcvCarLength.setHasFixedSize(true);
        mRcvCarLength.setItemAnimator(null);
        mRcvCarLength.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcvCarLength.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10.0F)));
        mRcvCarLength.setAdapter(mLengthAdapter);
        mLengthAdapter.setNewData(mLengthItems);
        mLengthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LengthItem item = (LengthItem) adapter.getItem(position);
                if (item == null) return;
                // Runs first, so a focused input loses focus and validates before the rules below
                // change the items.
                clearFocusAndHideKeyboardWhenClickOtherItem(adapter, item);
                // A normal row clears no-limit and wipes both typed lengths to NONE before
                // toggling. No-limit clears everything else and cannot be unchecked by clicking it
                // again. An input row, in the default case, clears no-limit and the typed lengths
                // the same way a normal row does.
                switch (item.getItemType()) {
                    case LengthItem.NORMAL:
                        if (!item.checked) {
                            // Example: 4.2 and 6.8 are checked and no input is checked, so
                            // clicking 9.6 shows the toast. Unchecking 6.8 is still allowed,
                            // because the limit only applies to unchecked items.
                            if (getCheckedLengthItems().size() >= 2 && getCheckedLengthInputItems().size() == 0) {
                                ToastUtils.showShort("最多选择两种车长");
                                return;
                            }
                        }
                        mLengthAdapter.getData().get(0).checked = false;
                        for (LengthItem lengthItem : getLengthInputItems()) {
                            lengthItem.length = NONE;
                        }
                        break;
                    case LengthItem.NONE_LIMIT:
                        if (!item.checked) {
                            resetLengthChecked2DefaultExcept(Collections.singletonList(item));
                        } else return;
                        break;
                    default:
                        mLengthAdapter.getData().get(0).checked = false;
                        for (LengthItem lengthItem : getLengthInputItems()) {
                            lengthItem.length = NONE;
                        }
                        break;
                }
                // Toggling happens after the case rules, so a no-limit item that reaches this line
                // is off and becomes on.
                item.checked = !item.checked;
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Focus is cleared on the two input rows only when another row was clicked, which fires their
     * focus-lost validation. The keyboard is hidden on every click.
     */
    private void clearFocusAndHideKeyboardWhenClickOtherItem(BaseQuickAdapter adapter, LengthItem item) {
        if (!getLengthInputItems().contains(item)) {
            View viewByPosition = adapter.getViewByPosition(mRcvCarLength, adapter.getData().size() - 1, R.id.et_item);
            if (viewByPosition != null) {
                viewByPosition.clearFocus();
            }
            View viewByPosition1 = adapter.getViewByPosition(mRcvCarLength, adapter.getData().size() - 2, R.id.et_item);
            if (viewByPosition1 != null) {
                viewByPosition1.clearFocus();
            }
        }
        KeyboardUtils.hideSoftInput(getRootView());
    }

    private List<TypeItem> getCheckedTypeItems() {
        List<TypeItem> checked = new ArrayList<>();
        for (TypeItem item : mTypeAdapter.getData()) {
            if (item.checked) {
                checked.add(item);
            }
        }
        return checked;
    }

    /**
     * Sorted by length through LengthItem.compareTo, so the saved Result lists lengths in
     * ascending order, with no-limit (length 0) before any fixed length.
     */
    private List<LengthItem> getCheckedLengthItems() {
        List<LengthItem> checked = new ArrayList<>();
        for (LengthItem item : mLengthAdapter.getData()) {
            if (item.checked) {
                checked.add(item);
            }
        }
        Collections.sort(checked);
        return checked;
    }

    /**
     * Finds the input rows by their item type, not by their position.
     */
    private List<LengthItem> getLengthInputItems() {
        List<LengthItem> inputs = new ArrayList<>();
        for (LengthItem item : mLengthAdapter.getData()) {
            if (item.getItemType() == LengthItem.INPUT) {
                inputs.add(item);
            }
        }
        return inputs;
    }

    /**
     * Used to lift the two-length limit on normal rows while a typed length is checked.
     */
    private List<LengthItem> getCheckedLengthInputItems() {
        List<LengthItem> checkeds = new ArrayList<>();
        for (LengthItem input : getLengthInputItems()) {
            if (input.checked) {
                checkeds.add(input);
            }
        }
        return checkeds;
    }


    private void resetTypeChecked2Default() {
        for (TypeItem item : mTypeAdapter.getData()) {
            item.checked = false;
        }
    }

    /**
     * Unchecks every item not in excludes (a null list excludes nothing) and resets any typed
     * length to NONE. Passing the input items keeps them while clearing no-limit and all fixed
     * lengths.
     */
    private void resetLengthChecked2DefaultExcept(List<LengthItem> excludes) {
        for (LengthItem item : mLengthAdapter.getData()) {
            if (excludes == null || !excludes.contains(item)) {
                item.checked = false;
                if (item.getItemType() == LengthItem.INPUT) {
                    item.length = NONE;
                }
            }
        }
    }

    /**
     * Save needs at least one checked type and one checked length, and a checked no-limit item
     * counts for either. It then emits a new Result built from the current checks under mTag and
     * closes the dialog.
     */
    private void initToolbar() {
        mToolbar.backMode(this, "车辆要求");
        mToolbar.getTvRight().setText("保存");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCheckedTypeItems().isEmpty()) {
                    ToastUtils.showShort("请选择车型");
                } else {
                    if (getCheckedLengthItems().isEmpty()) {
                        ToastUtils.showShort("至少选择一个车长");
                    } else {
                        Apollo.emit(mTag, new Result(getCheckedLengthItems(), getCheckedTypeItems()));
                        // Lets the dialog close even after its state has been saved.
                        dismissAllowingStateLoss();
                    }

                }
            }
        });
    }

    /**
     * Types are restored by matching carType, so the no-limit item, whose carType is empty, is
     * matched by any cached item with an empty carType. Lengths are restored by using each cached
     * item's position as an index, which holds as long as the list layout stays the same.
     */
    private void prepareItems() {
        for (String string : types) {
            TypeItem simple = new TypeItem(string, false);
            mTypeItems.add(simple);
        }
        addNoneLimitTypeItem(mTypeItems);
        if (mCacheResult != null) {
            List<TypeItem> items = mCacheResult.checkedTypeItems;
            for (TypeItem cacheTypeItem : items) {
                for (TypeItem item : mTypeItems) {
                    if (item.carType.equals(cacheTypeItem.carType)) {
                        item.checked = true;
                    }
                }
            }
        } else {
            // No cached result, so only no-limit is checked.
            mTypeItems.get(0).checked = true;
        }

        for (double string : lengths) {
            mLengthItems.add(new LengthItem(string, false));
        }
        addNoneLimitAndInputLengthItem(mLengthItems);

        // position records each item's index so that a cached LengthItem can find its slot again.
        for (int i = 0; i < mLengthItems.size(); i++) {
            mLengthItems.get(i).position = i;
        }

        // A null result, null lengths or an empty length list all fall back to no-limit alone.
        if (mCacheResult == null || mCacheResult.checkedLengthItems == null || mCacheResult.checkedLengthItems.isEmpty()) {
            mLengthItems.get(0).checked = true;
        } else {
            for (LengthItem item : mCacheResult.checkedLengthItems) {
                LengthItem lengthItem = mLengthItems.get(item.position);
                lengthItem.checked = true;
                // Fixed rows already hold their length; copying matters for the inputs, which
                // carry the typed value.
                if (lengthItem.getItemType() != LengthItem.NONE_LIMIT) {
                    lengthItem.length = item.length;
                }
            }
        }

    }

    private void addNoneLimitTypeItem(List<TypeItem> target) {
        TypeItem noneLimitItem = new TypeItem("", false);
        noneLimitItem.type = TypeItem.NONE_LIMIT;
        target.add(0, noneLimitItem);
    }

    /**
     * No-limit goes first, then the two inputs go last in min, then max, order, each set with min
     * 0 and max 20.
     */
    private void addNoneLimitAndInputLengthItem(List<LengthItem> target) {
        LengthItem noneLimitItem = new LengthItem(0, false);
        noneLimitItem.type = LengthItem.NONE_LIMIT;
        target.add(0, noneLimitItem);

        LengthItem inputItem = new LengthItem(0, false);
        inputItem.type = LengthItem.INPUT;
        inputItem.min = 0;
        inputItem.max = 20;
        inputItem.hintWhenInput = "最小值";
        target.add(inputItem);

        LengthItem input2Item = new LengthItem(0, false);
        input2Item.type = LengthItem.INPUT;
        input2Item.min = 0;
        input2Item.max = 20;
        input2Item.hintWhenInput = "最大值";
        target.add(input2Item);
    }

    private void unCheckAllLengthAndCheckFirst() {
        for (LengthItem item : mLengthAdapter.getData()) {
            item.checked = false;
        }
        mLengthAdapter.getData().get(0).checked = true;
    }

    /**
     * Both type kinds share one layout; only the label differs.
     */
    private class TypeAdapter extends BaseMultiItemQuickAdapter<TypeItem, BaseViewHolder> {
        TypeAdapter() {
            super(Collections.emptyList());
            addItemType(TypeItem.NONE_LIMIT, R.layout.item_car_requirement);
            addItemType(TypeItem.NORMAL, R.layout.item_car_requirement);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeItem item) {
            helper.setChecked(R.id.cb_item, item.checked);
            if (item.getItemType() == TypeItem.NONE_LIMIT) {
                helper.setText(R.id.cb_item, "不限");
            } else {
                helper.setText(R.id.cb_item, item.carType);
            }
        }
    }

    /**
     * Input rows use their own layout with an EditText, while the other rows show a checkable
     * label.
     */
    private class LengthAdapter extends BaseMultiItemQuickAdapter<LengthItem, BaseViewHolder> {

        LengthAdapter() {
            super(Collections.emptyList());
            addItemType(LengthItem.NONE_LIMIT, R.layout.item_car_requirement);
            addItemType(LengthItem.NORMAL, R.layout.item_car_requirement);
            addItemType(LengthItem.INPUT, R.layout.item_car_requirement_input);
            setHasStableIds(true);
        }

        /**
         * LengthItem does not override hashCode, so each stable id follows the item object rather
         * than its contents.
         */
        @Override
        public long getItemId(int position) {
            return getData().get(position).hashCode();
        }

        @Override
        protected void convert(BaseViewHolder helper, LengthItem item) {

            if (helper.getItemViewType() == LengthItem.NORMAL) {
                // The value is shown through string concatenation, so 5.0 appears as "5.0".
                helper.setText(R.id.cb_item, item.length + "");
                helper.setChecked(R.id.cb_item, item.checked);
            } else if (helper.getItemViewType() == LengthItem.NONE_LIMIT) {
                helper.setText(R.id.cb_item, "不限");
                helper.setChecked(R.id.cb_item, item.checked);
            } else if (helper.getItemViewType() == LengthItem.INPUT) {
                // A recycled input view keeps the watcher from its last bind in its tag. That
                // watcher is removed before setText so that setText does not run it against an
                // earlier item, and so watchers do not pile up.
                EditText editText = helper.getView(R.id.et_item);
                Object oldWatcher = editText.getTag(R.id.et_item);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                editText.setHint(item.hintWhenInput);
                // Both NONE (-1) and 0 show as an empty field, so the hint is visible.
                if (item.length > 0) {
                    editText.setText(item.length + "");
                } else {
                    editText.setText(null);
                }
                ((LevelListDrawable) editText.getBackground()).setLevel(item.checked ? 1 : 0);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Each edit revalidates the text. A value in the range (0, 20] checks the item
                    // and stores the value; anything else unchecks it and stores NONE. Example:
                    // typing "12.5" checks it with 12.5, while "25" or "abc" unchecks it.
                    @Override
                    public void afterTextChanged(Editable s) {
                        boolean effect = checkInputLength(s.toString());
                        item.checked = effect;
                        item.length = effect ? getInputLength(s.toString()) : NONE;
                        setLengthInputChecked(effect, mLengthAdapter.getData().indexOf(item));
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_item, watcher);
                // Gaining focus clears no-limit and all fixed lengths, leaving both inputs. Losing
                // focus revalidates the field; if the value is invalid, the non-input items are
                // cleared again, and a range toast appears when the field is not empty.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            resetLengthChecked2DefaultExcept(getLengthInputItems());
                        } else {
                            EditText editText = findLengthInputItem(mLengthAdapter.getData().indexOf(item));
                            String s = editText.getText().toString();
                            boolean effect = checkInputLength(s);
                            EditText etItem = findLengthInputItem(mLengthAdapter.getData().indexOf(item));
                            item.checked = effect;
                            item.length = effect ? getInputLength(s) : NONE;
                            setLengthInputChecked(effect, mLengthAdapter.getData().indexOf(item));
                            if (!effect) {
                                resetLengthChecked2DefaultExcept(getLengthInputItems());
                                if (etItem.length() != 0) {
                                    ToastUtils.showShort("长度必须大于0且不能大于20");
                                }
                            }
                        }
                        // Rebinds every row so the cleared checks show, and convert swaps the
                        // watcher on each input row.
                        notifyDataSetChanged();
                    }
                });
            }
        }

    }

    /**
     * Returns quietly when the input row has no bound view.
     */
    private void setLengthInputChecked(boolean effect, int indexOf) {
        EditText editText = findLengthInputItem(indexOf);
        if (editText == null) return;
        LevelListDrawable drawable = (LevelListDrawable) editText.getBackground();
        drawable.setLevel(effect ? 1 : 0);
    }

    /**
     * The accepted range is above 0 and up to and including 20: 20 passes, while 0 and 20.01 fail.
     */
    private boolean checkInputLength(String str) {
        double inputLength = getInputLength(str);
        return inputLength <= 20 && inputLength > 0;
    }

    /**
     * Unparseable text, including an empty field, becomes 0, which the range check rejects.
     */
    private double getInputLength(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null when that row has no bound view.
     */
    private EditText findLengthInputItem(int position) {
        return ((EditText) mLengthAdapter.getViewByPosition(mRcvCarLength, position, R.id.et_item));
    }


    /**
     * Serializable so it can travel inside a Result in a Bundle. Without an equals override,
     * equality is identity, and the three-type limit's contains call uses that.
     */
    static class TypeItem implements MultiItemEntity, Serializable {
        static final int NONE_LIMIT = 0;
        static final int NORMAL = 1;
        private int type = NORMAL;
        String carType;
        boolean checked;

        TypeItem(String carType, boolean checked) {
            this.carType = carType;
            this.checked = checked;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * position is the item's slot in the length list and is used to restore a cached selection.
     * min, max and hintWhenInput are set only on the two input items.
     */
    static class LengthItem implements MultiItemEntity, Comparable, Serializable {
        static final int NORMAL = 1;
        static final int NONE_LIMIT = 0;
        static final int INPUT = 2;
        double length;
        double min, max;
        String hintWhenInput = null;
        boolean checked;
        int position;
        private int type = NORMAL;

        LengthItem(double length, boolean checked) {
            this.length = length;
            this.checked = checked;
        }


        @Override
        public int getItemType() {
            return type;
        }


        /**
         * Orders by length, returning 1, 0 or -1 by the sign of the difference; for example, 4.2
         * against 6.8 gives -1.
         */
        @Override
        public int compareTo(@NonNull Object o) {
            LengthItem target = (LengthItem) o;
            double a = length - target.length;
            return a > 0 ? 1 : a == 0 ? 0 : -1;
        }
    }

    /**
     * Carries the checked lengths and types back to the caller, and when passed in again as
     * cacheResult it restores them. It holds the item objects themselves.
     */
    public static class Result implements Serializable {

        public Result(List<LengthItem> checkedLengthItems, List<TypeItem> checkedTypeItems) {
            this.checkedLengthItems = checkedLengthItems;
            this.checkedTypeItems = checkedTypeItems;
        }

        List<TypeItem> checkedTypeItems;
        List<LengthItem> checkedLengthItems;

        public List<TypeItem> getCheckedTypeItems() {
            return checkedTypeItems;
        }

        public void setCheckedTypeItems(List<TypeItem> checkedTypeItems) {
            this.checkedTypeItems = checkedTypeItems;
        }

        public List<LengthItem> getCheckedLengthItems() {
            return checkedLengthItems;
        }

        public void setCheckedLengthItems(List<LengthItem> checkedLengthItems) {
            this.checkedLengthItems = checkedLengthItems;
        }
    }

    /**
     * Unregisters the keyboard listener so it no longer reaches views that are gone.
     */
    @Override
    public void onDestroyView() {
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
            mKeyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    protected String getPageName() {
        return "车辆要求";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_car_type;
    }
}
