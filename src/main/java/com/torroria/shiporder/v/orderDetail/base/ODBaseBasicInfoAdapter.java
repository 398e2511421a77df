/*
 * Renders order basic info rows: each E supplies a title and a value, and its itemType picks how
 * the value is shown. convert first resets the recycled holder, then applies the type. Type 1
 * shows a tag flow of strings, 2 adds a button that asks to fetch the receipt code again, 3 shows
 * bold primary-colored text, and 4 shows link text whose phone links dial; any other type is plain
 * text. Text field and link contents are filled last, only for whichever of the two is visible.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.edittext.CustomEditText;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsContract;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 某个RecyclerView列表的Adapter
 */

public class ODBaseBasicInfoAdapter extends CommonAdapter<ODBaseBasicInfoAdapter.E, ODBaseContract.V, ODBaseContract.P> {
    public ODBaseBasicInfoAdapter(Context context, ODBaseContract.V v, ODBaseContract.P p) {
        super(context, R.layout.so_item_order_basic_info, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        // A null item leaves the holder as it was from its previous bind.
        if (item == null)
            return;

        helper.setText(R.id.tvItemTitle, item.getItemTitle());

        CustomEditText tvItemContent = helper.getView(R.id.tvItemContent);
        QMUILinkTextView qmuiLinkTv = helper.getView(R.id.tvLinkView);
        // Holders are recycled, so visibility and text style are reset first: text field shown in
        // normal style, link text, tags and button hidden. Each type then changes only what differs.
        ViewUtil.setGone(tvItemContent, true);
        ViewUtil.setGone(qmuiLinkTv, false);
        helper.setGone(R.id.tagFlowLayout, false);
        helper.setGone(R.id.btn, false);
        tvItemContent.setTextColor(ColorUtils.getColor(com.scx.base.R.color.c_333333));
        tvItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Type 1 replaces the text field with tags built from getItemValueWhenItemType1; a new
        // TagAdapter is set on every bind.
        if (item.getItemType() == 1) {
            ViewUtil.setGone(tvItemContent, false);
            helper.setGone(R.id.tagFlowLayout, true);

            TagFlowLayout layout = helper.getView(R.id.tagFlowLayout);
            TagAdapter wltAdapter = new TagAdapter<String>(item.getItemValueWhenItemType1()) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = new TextView(mContext);
                    tv.setText(s);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.parseColor("#57758F"));
                    tv.setTextSize(12);
                    tv.setBackgroundResource(R.drawable.bg_tag_order_basic_info);
                    return tv;
                }

            };
            layout.setAdapter(wltAdapter);

        } else if (2 == item.getItemType()) {

            // Type 2 keeps the plain text field and also shows the button.
            helper.setGone(R.id.btn, true);
            tvItemContent.setTextColor(ColorUtils.getColor(com.scx.base.R.color.c_333333));
            tvItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // The listener is set on every bind, replacing the one left from the holder's previous
            // item.
            helper.setOnClickListener(R.id.btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showDialogTitle(getV().getHostActivity(), "提示", "是否重新获取回执码？", new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            switch (index) {
                                case 1:
                                    // getReceiptCodeAgain is called only when getP() also
                                    // implements ODNormalGoodsContract.P and action index 1 is
                                    // chosen.
                                    if (getP() instanceof ODNormalGoodsContract.P) {
                                        ((ODNormalGoodsContract.P) getP()).getReceiptCodeAgain();
                                    }
                                    break;
                            }
                        }
                    });
                }
            });

        } else if (3 == item.getItemType()) {
            // Type 3 keeps the text field and shows it bold in the primary color.
            ViewUtil.setGone(tvItemContent, true);
            tvItemContent.setTextColor(ColorUtils.getColor(com.scx.base.R.color.colorPrimary));
            tvItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else if (4 == item.getItemType()) {
            // Type 4 hides the text field and shows the link view instead.
            ViewUtil.setGone(tvItemContent, false);
            ViewUtil.setGone(qmuiLinkTv, true);
            tvItemContent.setTextColor(ColorUtils.getColor(com.scx.base.R.color.colorPrimary));
            tvItemContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Only the visible text field is filled, which covers every type except 1 and 4.
        // Editability, input type and padding are set on each bind: an enabled row gets its
        // inputType and 10dp right padding, while a disabled row gets zero padding.
        if (tvItemContent.getVisibility() == View.VISIBLE) {
            tvItemContent.setEnabled(item.isEnable());
            tvItemContent.setShowResetTextEnable(item.isEnable());
            tvItemContent.setText(item.getItemValue());
            if (item.isEnable()) {
                tvItemContent.setInputType(item.getInputType());
                tvItemContent.setPadding(0, 0, SizeUtils.dp2px(10), 0);
            } else {
                tvItemContent.setPadding(0, 0, 0, 0);
            }
        }
        // Only type 4 reaches this: the value is shown as link text, tel links open the dialer
        // with the number, and mail and web links do nothing.
        if (qmuiLinkTv.getVisibility() == View.VISIBLE) {
            qmuiLinkTv.setText(item.getItemValue());
            qmuiLinkTv.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
                @Override
                public void onTelLinkClick(String phoneNumber) {
                    // 点击电话拨打电话
                    PhoneUtils.dial(phoneNumber);
                }

                @Override
                public void onMailLinkClick(String mailAddress) {
                }

                @Override
                public void onWebUrlLinkClick(String url) {
                }
            });
        }
    }


    /**
     * One row: title, value, editability and input type, plus itemType and the string list used
     * when itemType is 1. Constructors that take no itemType leave it at 0, which convert draws as
     * plain text.
     */
    public static class E {
        private String itemTitle;//标题
        private String itemValue;//内容

        private String itemHint;//hint
        private boolean enable; //是否可编辑
        private int inputType;  //输入类型

        private int itemType;//内容类型
        private List<String> itemValueWhenItemType1;

        /**
         * Read-only plain text row with itemType 0.
         */
        public E(String itemTitle, String itemValue) {
            this.itemTitle = itemTitle;
            this.itemValue = itemValue;
            this.enable = false;
        }

        public E(String itemTitle, String itemValue, int itemType) {
            this.itemTitle = itemTitle;
            this.itemValue = itemValue;
            this.itemType = itemType;
            this.enable = false;
        }


        /**
         * Editable row with a hint and an input type; itemValue stays null, so the field starts
         * empty.
         */
        public E(String itemTitle, String itemHint, boolean enable, int inputType) {
            this.itemTitle = itemTitle;
            this.itemHint = itemHint;
            this.enable = enable;
            this.inputType = inputType;
        }

        /**
         * Tag row built from an existing list, which is kept by reference, not copied.
         */
        public E(String itemTitle, List<String> ITEMValeWhenItemType1) {
            this.itemTitle = itemTitle;
            this.itemValueWhenItemType1 = ITEMValeWhenItemType1;
            this.itemType = 1;
        }

        /**
         * The chosen overload decides the type. E("t", "a") picks the two-String constructor and
         * gives a plain text row, while E("t", "a", "b") lands here as a type 1 row with tags [a,
         * b]. The array is copied into a new ArrayList, and a null array leaves the list null.
         */
        public E(String itemTitle, String... itemValues) {
            this.itemTitle = itemTitle;
            if (itemValues != null) {
                itemValueWhenItemType1 = new ArrayList<>(Arrays.asList(itemValues));
            }
            this.itemType = 1;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public String getItemHint() {
            return itemHint;
        }

        public void setItemHint(String itemHint) {
            this.itemHint = itemHint;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public List<String> getItemValueWhenItemType1() {
            return itemValueWhenItemType1;
        }

        public void setItemValueWhenItemType1(List<String> itemValueWhenItemType1) {
            this.itemValueWhenItemType1 = itemValueWhenItemType1;
        }
    }

}
