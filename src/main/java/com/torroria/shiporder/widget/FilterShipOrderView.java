/*
 * Shows a set of filter tabs in a RecyclerView grid inside a vertical LinearLayout, with optional
 * thin divider views above and below the grid. Styling attributes are read once at construction.
 * Then initRv builds the grid and its adapter, and addOrRemoveDivider places the dividers around
 * it. At most one tab is selected at a time, held in mIsSelectPosition. A tap toggles the
 * selection, rebinds every item so the selected one gets the selected colour and icon, and reports
 * the change to an optional listener. Setters store the new value, then rebind the items or
 * rebuild the dividers.
 */
package com.torroria.shiporder.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 看{@link FilterShipOrderView#init(AttributeSet, int)}方法，可以看默认属性
 * 如有需求：可以添加自己的属性，欢迎自行修改
 */
public class FilterShipOrderView<T> extends LinearLayout {

    private CommonAdapter<T, SV, SP> mAdapter;
    private RecyclerView mRv;
    /**
     * Stays null until a setTabData overload runs; the List overload stores the caller's list
     * itself, while the varargs overload copies the items into a new ArrayList.
     */
    private List<T> mTabData;
    /**
     * 被选中的图标和颜色
     */
    private int mIconNormalResId, mIconSelectedResId;
    private int mTextColorNormal, mTextColorSelected;
    /**
     * 显示顶部、底部的分割条
     */
    private boolean mShowDividerInTop;
    private boolean mShowDividerInBottom;
    /**
     * 记录选中的position
     */
    private int mIsSelectPosition = -1;
    /**
     * 调用{@link FilterShipOrderView#setItemViewConvertCallBack(FilterShipOrderItemView)}就可以得到回调
     * 自定义item的信息显示等
     */
    private FilterShipOrderItemView<T> mItemView;
    /**
     * 调用{@link FilterShipOrderView#setFilterSelectLisener(FilterSelectListener)}就可以得到回调
     * 得到选中、取消选中的回调
     */
    private FilterSelectListener<T> filterSelectListener;

    public FilterShipOrderView(@NonNull Context context) {
        this(context, null);
    }

    public FilterShipOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterShipOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(@Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FilterShipOrderView,
                0, 0);
        mIconNormalResId = mTypedArray.getResourceId(R.styleable.FilterShipOrderView_so_icon_normal, R.mipmap.s_ic_arrow_down_gray);
        mIconSelectedResId = mTypedArray.getResourceId(R.styleable.FilterShipOrderView_so_icon_selected, R.mipmap.s_ic_arrow_down_highlight);
        mTextColorNormal = mTypedArray.getColor(R.styleable.FilterShipOrderView_so_text_color_normal,
                ColorUtils.getColor(R.color.text_brief_color));
        mTextColorSelected = mTypedArray.getColor(R.styleable.FilterShipOrderView_so_text_color_selected,
                ColorUtils.getColor(R.color.colorPrimary));
        mShowDividerInTop = mTypedArray.getBoolean(R.styleable.FilterShipOrderView_so_show_dividing_line_in_top, false);
        mShowDividerInBottom = mTypedArray.getBoolean(R.styleable.FilterShipOrderView_so_show_dividing_line_in_bottom, false);
        // In GridLayoutManager, 0 is horizontal and 1 is vertical; spanCount counts rows in
        // horizontal mode and columns in vertical mode, so the defaults give a horizontal grid of
        // 3 rows.
        int orientation = mTypedArray.getInteger(R.styleable.FilterShipOrderView_so_orientation, 0);
        int spanCount = mTypedArray.getInteger(R.styleable.FilterShipOrderView_so_span_count, 3);

        // Every attribute has already been copied into a field or local above, so the TypedArray
        // can be returned for reuse here.
        mTypedArray.recycle();
        // Orientation is set before any divider is created, because createDivider sizes each
        // divider from getOrientation().
        setOrientation(LinearLayout.VERTICAL);
        initRv(orientation, spanCount);
        // Runs after initRv, so the top divider is inserted at index 0 above the list and the
        // bottom one is appended after it.
        addOrRemoveDivider();
    }

    private void initRv(final int orientation, int spanCount) {
        mRv = new RecyclerView(getContext());
        mRv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, false));
        mAdapter = new CommonAdapter<T, SV, SP>(getContext(), R.layout.so_item_filter) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // Only String, the boxed Integer, Long, Double and Float types and other
                // CharSequences become text; for any other type the tv text is left to the
                // mItemView callback.
                String strItem = null;
                if (item == null) {
                    // A null item binds nothing: no text, no colours and no custom callback.
                    return;
                } else if (item instanceof String) {
                    strItem = (String) item;
                } else if (item instanceof Integer) {
                    // Numbers use their default string form, e.g. 12 for an Integer and 3.0 for a
                    // Double.
                    strItem = (Integer) item + "";
                } else if (item instanceof Long) {
                    strItem = (Long) item + "";
                } else if (item instanceof Double) {
                    strItem = (Double) item + "";
                } else if (item instanceof Float) {
                    strItem = (Float) item + "";
                } else if (item instanceof CharSequence) {
                    strItem = ((CharSequence) item).toString();
                }
                if (strItem != null) {
                    helper.setText(R.id.tv, strItem);
                }
                // The highlight is decided at each bind against the single stored position, so a
                // change of selection needs a full rebind to clear the previously selected item.
                if (mIsSelectPosition == helper.getAdapterPosition()) {
                    helper.setTextColor(R.id.tv, mTextColorSelected);
                    helper.setImageResource(R.id.icon, mIconSelectedResId);
                } else {
                    helper.setTextColor(R.id.tv, mTextColorNormal);
                    helper.setImageResource(R.id.icon, mIconNormalResId);
                }
                // Runs last, so anything it sets on the holder overrides the default text, colour
                // and icon set above.
                if (mItemView != null) {
                    mItemView.convert(helper, item);

                }
            }
        };
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the selected tab clears the selection to -1, and tapping any other tab
                // moves the selection there. Example: with tab 2 selected, tapping 2 gives -1 and
                // isSelect false, then tapping 1 gives 1 and isSelect true.
                if (mIsSelectPosition == i) {
                    resetIsSelectPositionAndNotify();
                } else {
                    mIsSelectPosition = i;
                    notifyDataSetChanged();
                }
                if (filterSelectListener != null) {
                    // isSelect is computed after the update, so it is true only when this tap left
                    // tab i selected.
                    filterSelectListener.onSelectedChangeListener(mAdapter, mIsSelectPosition == i, i, mAdapter.getItem(i));
                }
            }
        });

        mRv.setAdapter(mAdapter);

        addView(mRv);
    }

    /**
     * 增加或移除分割条
     */
    protected void addOrRemoveDivider() {
        {
            // Any existing divider with this tag is removed first, so repeated calls leave at most
            // one top divider.
            String tag = "TopDivider";
            if (mShowDividerInTop) {
                removeViewByTag(tag);
                View mDividerInTop = createDivider();
                mDividerInTop.setTag(tag);
                addView(mDividerInTop, 0);
            } else {
                removeViewByTag(tag);
            }
        }
        {
            String tag = "BottomDivider";
            if (mShowDividerInBottom) {
                removeViewByTag(tag);
                View mDividerInBottom = createDivider();
                mDividerInBottom.setTag(tag);
                // Index -1 appends the divider as the last child, below the list.
                addView(mDividerInBottom, -1);
            } else {
                removeViewByTag(tag);
            }
        }
    }

    /**
     * 创建一条分割条，方向随布局方向
     */
    private View createDivider() {
        View mDivider = new View(getContext());
        mDivider.setBackgroundColor(ColorUtils.getColor(R.color.divider_background));

        if (LinearLayout.VERTICAL == getOrientation()) {
            mDivider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f)));
        } else {
            mDivider.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mDivider;
    }

    private void removeViewByTag(String tag) {
        // Walks the children from last to first, so removing one does not shift the indices still
        // to be checked.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Concatenating with an empty string turns a null tag into text, so children without a
            // tag are compared without dereferencing null.
            if (("" + tag).equals("" + getChildAt(i).getTag())) {
                removeView(getChildAt(i));
            }
        }
    }

    @NonNull
    public List<T> getTabData() {
        // When no data has been set, a new empty list is returned on each call, so changes made to
        // it are not kept.
        return mTabData == null ? new ArrayList<T>() : mTabData;
    }

    public void setTabData(T item) {
        // Replaces the entry at the selected position and rebinds. It does nothing when no tab is
        // selected or the position is past the end. Example: with selection 1 in a 3-item list,
        // the second item is replaced.
        if (mIsSelectPosition >= 0) {
            if (getTabData().size() > mIsSelectPosition) {
                getTabData().set(mIsSelectPosition, item);
                notifyDataSetChanged();
            }
        }
    }

    public FilterShipOrderView<T> setTabData(T... data) {
        mTabData = data == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(data));
        mAdapter.setNewData(mTabData);
        return this;
    }

    public FilterShipOrderView<T> setTabData(List<T> data) {
        // The caller's list is kept as is, so later changes to it appear after
        // notifyDataSetChanged.
        mTabData = data == null ? new ArrayList<T>() : data;
        mAdapter.setNewData(mTabData);
        return this;
    }

    public int getIconNormalResId() {
        return mIconNormalResId;
    }

    /**
     * Each style setter stores the value and rebinds all items, so the visible tabs pick up the
     * change at once.
     */
    public FilterShipOrderView<T> setIconNormalResId(int mIconNormalResId) {
        this.mIconNormalResId = mIconNormalResId;
        notifyDataSetChanged();
        return this;
    }

    public int getIconSelectedResId() {
        return mIconSelectedResId;
    }

    public FilterShipOrderView<T> setIconSelectedResId(int mIconSelectedResId) {
        this.mIconSelectedResId = mIconSelectedResId;
        notifyDataSetChanged();
        return this;
    }

    public int getTextColorNormal() {
        return mTextColorNormal;
    }

    public FilterShipOrderView<T> setTextColorNormal(int mTextColorNormal) {
        this.mTextColorNormal = mTextColorNormal;
        notifyDataSetChanged();
        return this;
    }

    public int getTextColorSelected() {
        return mTextColorSelected;
    }

    public void setTextColorSelected(int mTextColorSelected) {
        this.mTextColorSelected = mTextColorSelected;
        notifyDataSetChanged();
    }

    public boolean isShowDividerInTop() {
        return mShowDividerInTop;
    }

    /**
     * The divider setters rebuild the divider views immediately rather than waiting for a rebind.
     */
    public FilterShipOrderView<T> setShowDividerInTop(boolean mShowDividerInTop) {
        this.mShowDividerInTop = mShowDividerInTop;
        addOrRemoveDivider();
        return this;
    }

    public boolean isShowDividerInBottom() {
        return mShowDividerInBottom;
    }

    public FilterShipOrderView<T> setShowDividerInBottom(boolean mShowDividerInBottom) {
        this.mShowDividerInBottom = mShowDividerInBottom;
        addOrRemoveDivider();
        return this;
    }

    /**
     * Set this before the data is bound, or call notifyDataSetChanged afterwards, because the
     * callback only runs inside convert.
     */
    public FilterShipOrderView<T> setItemViewConvertCallBack(FilterShipOrderItemView itemView) {
        this.mItemView = itemView;
        return this;
    }

    public FilterShipOrderView<T> setFilterSelectLisener(FilterSelectListener<T> filterSelectLisener) {
        this.filterSelectListener = filterSelectLisener;
        return this;
    }

    /**
     * Clears the selection without rebinding, so the old highlight stays on screen until the next
     * notifyDataSetChanged.
     */
    public void resetIsSelectPosition() {
        this.mIsSelectPosition = -1;
    }

    public void resetIsSelectPositionAndNotify() {
        resetIsSelectPosition();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Guarded because the adapter only exists once initRv has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * convert receives only non-null items and runs after the default binding of each one.
     */
    public interface FilterShipOrderItemView<T> {
        void convert(BaseViewHolder helper, @NonNull T item);
    }

    /**
     * Called after every tap; isSelect is false when the tap cleared the selection, and d is the
     * tapped item taken from the adapter.
     */
    public interface FilterSelectListener<T> {
        void onSelectedChangeListener(BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter,
                                      boolean isSelect, int pos, T d);
    }

}
