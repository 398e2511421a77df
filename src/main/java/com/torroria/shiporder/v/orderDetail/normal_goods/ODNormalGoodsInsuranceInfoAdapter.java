/*
 * Binds one insurance-form row on an order detail screen. It fills the plate number and goods name
 * from the order model and keeps the name, phone and goods-value fields, the radio choice and the
 * opt-in checkbox in step with the row's E item. Any change to the goods value, the insurance type
 * or the checkbox recomputes the premium. The premium is goods value times a rate from the order's
 * product list, floored at 20. It is pushed to the presenter, and then the view's carrier-info
 * adapter recomputes its total. The public helpers and the rate lookup all read item 0, so they
 * assume the bound row is the first item.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.NumberUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.widget.recyclerview.adapter.CommonMultiAdapter;
import com.torroria.common.callback.SimpleAfterTextWatcher;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailModel;

import java.text.DecimalFormat;

/**
 * 描述：普货详情保险适配器
 */
@Deprecated
public class ODNormalGoodsInsuranceInfoAdapter extends CommonMultiAdapter<ODNormalGoodsInsuranceInfoAdapter.E, ODNormalGoodsContract.V, ODNormalGoodsContract.P> {

    //综合险
    private static final int INSURANCE_TYPE_ZH = 1;
    //基本险
    private static final int INSURANCE_TYPE_JB = 2;

    //货物价值
    private SimpleAfterTextWatcher mWatcherEtGoodsValue;
    //被保人姓名
    private SimpleAfterTextWatcher mWatcherEtProtectedPersonName;

    /**
     * Watcher for the insured person's phone field. Like the other two watchers, it is created on
     * the first bind and reused on every later bind.
     */
    private SimpleAfterTextWatcher mWatcherEtProtectedPersonPhoneNumber;

    /**
     * Passes null as the initial data, so items are supplied later. Registers layout type 0, which
     * matches E.getItemType.
     */
    ODNormalGoodsInsuranceInfoAdapter(Context context, ODNormalGoodsContract.V v, ODNormalGoodsContract.P p) {
        super(context, null, v, p);
        addItemType(0, R.layout.so_include_order_insurance_of_normal_goods);
    }

    @Override
    protected void convert(final BaseViewHolder helper, E item) {
        // Binding is skipped when the item, presenter, view or host activity is missing, because
        // the handlers below call getP() and getV() without further checks.
        if (item == null || getP() == null || getV() == null || getV().getHostActivity() == null) {
            return;
        }

        if (helper.getItemViewType() == 0) {
            convertNormalInsurance(helper);
        }
    }

    private void convertNormalInsurance(final BaseViewHolder helper) {
        // The model is captured once here. The not-protected-goods click handler reads product
        // categories from this captured model, while the premium rate is read from the presenter's
        // model.
        final OrderDetailModel model = getItem(helper.getAdapterPosition()).model;
        helper.setText(com.torroria.insurance.R.id.tvCarPlateNumberNormal, model.getBidDetail().getCyzLicense());
        helper.setText(com.torroria.insurance.R.id.tvGoodsType, model.getBidDetail().getGoodsName());

        EditText etName = helper.getView(com.torroria.insurance.R.id.etProtectedByPersonalName);
        EditText etPhone = helper.getView(com.torroria.insurance.R.id.etProtectedByPersonalPhoneNumber);
        EditText etGoodsValue = helper.getView(R.id.etGoodsValues);

        // The watcher is detached before setText. Otherwise the programmatic text would fire
        // afterTextChanged, write back into the item and recalculate. Re-adding without removing
        // would also stack a duplicate listener on every rebind.
        if (mWatcherEtGoodsValue != null) etGoodsValue.removeTextChangedListener(mWatcherEtGoodsValue);
        etGoodsValue.setText(getItem(helper.getAdapterPosition()).goodsValue);
        if (mWatcherEtGoodsValue == null)
            mWatcherEtGoodsValue = new SimpleAfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the raw text, which may not be numeric; calculateInsuranceMoney
                    // treats non-numbers as zero value.
                    getItem(helper.getAdapterPosition()).goodsValue = s.toString();
                    calculateInsuranceMoney(helper);
                }
            };
        etGoodsValue.addTextChangedListener(mWatcherEtGoodsValue);

        if (mWatcherEtProtectedPersonName != null)
            etName.removeTextChangedListener(mWatcherEtProtectedPersonName);
        etName.setText(getItem(helper.getAdapterPosition()).protectedPersonName);
        if (mWatcherEtProtectedPersonName == null)
            mWatcherEtProtectedPersonName = new SimpleAfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getItem(helper.getAdapterPosition()).protectedPersonName = s.toString();
                }
            };
        etName.addTextChangedListener(mWatcherEtProtectedPersonName);

        if (mWatcherEtProtectedPersonPhoneNumber != null)
            etPhone.removeTextChangedListener(mWatcherEtProtectedPersonPhoneNumber);
        etPhone.setText(getItem(helper.getAdapterPosition()).protectedPersonPhone);
        if (mWatcherEtProtectedPersonPhoneNumber == null)
            mWatcherEtProtectedPersonPhoneNumber = new SimpleAfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getItem(helper.getAdapterPosition()).protectedPersonPhone = s.toString();
                }
            };
        etPhone.addTextChangedListener(mWatcherEtProtectedPersonPhoneNumber);

        RadioGroup radioGroup = helper.getView(com.torroria.publish.R.id.rgInsurance);
        // Maps the checked radio id to type 1 (comprehensive) or 2 (basic). An unknown id leaves
        // the type unchanged, but the premium is still recalculated.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rbInsuranceNormalZH) {
                    getItem(helper.getAdapterPosition()).insuranceType = INSURANCE_TYPE_ZH;
                } else if (checkedId == R.id.rbInsuranceNormalBasic) {
                    getItem(helper.getAdapterPosition()).insuranceType = INSURANCE_TYPE_JB;
                }
                calculateInsuranceMoney(helper);
            }
        });
        helper.setOnClickListener(com.torroria.insurance.R.id.llNotProtectedGoods, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comprehensive shows the categories of product 0, and basic shows those of
                // product 1, each split on "、". Nothing is shown when the list is empty, or for
                // basic when there are fewer than two products.
                if (getItem(helper.getAdapterPosition()).insuranceType == INSURANCE_TYPE_ZH && !CheckUtil.checkListIsEmpty(model.getLkproducts())) {
                    getV().showNoProtectGoodsDialog("普货险（综合险）", StringUtil.stringToList(model.getLkproducts().get(0).getCartegory(), "、"));
                } else if (getItem(helper.getAdapterPosition()).insuranceType == INSURANCE_TYPE_JB && !CheckUtil.checkListIsEmpty(model.getLkproducts()) && model.getLkproducts().size() >= 2) {
                    getV().showNoProtectGoodsDialog("普货险（基本险）", StringUtil.stringToList(model.getLkproducts().get(1).getCartegory(), "、"));
                }
            }
        });
        helper.setOnClickListener(R.id.tvScanTakeInsuranceNeedKnow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a web view with a fixed title and the normal-goods notice URL constant.
                SRouter.nav(new WebViewRouterPath("投保须知及声明", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL,null,true));
            }
        });

        // The listener is cleared first so the setChecked below does not trigger the refuse dialog
        // during binding.
        helper.setOnCheckedChangeListener(R.id.cbInsuranceTitle, null);
        // Settle type "1" with pay state "1", or type "2" with pay state "0", forces the item
        // unchecked on every bind. Other combinations keep the stored choice.
        if ("1".equals(model.getBidDetail().getSettleType()) && "1".equals(model.getBidDetail().getSettlePayState()))
            getItem(helper.getAdapterPosition()).isChecked = false;
        else if ("2".equals(model.getBidDetail().getSettleType()) && "0".equals(model.getBidDetail().getSettlePayState()))
            getItem(helper.getAdapterPosition()).isChecked = false;

        helper.setChecked(R.id.cbInsuranceTitle, getItem(helper.getAdapterPosition()).isChecked);
        helper.setOnCheckedChangeListener(R.id.cbInsuranceTitle, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does not change the item here; the dialog decides. Checking stores
                // true and refreshes the whole adapter so the section rebinds visible.
                if (!isChecked) {
                    showRefuseInsuranceDialog(helper);
                } else {
                    getItem(helper.getAdapterPosition()).isChecked = true;
                    notifyDataSetChanged();
                }
            }
        });

        calculateInsuranceMoney(helper);
        // The premium section is shown only while the item is checked and is gone otherwise.
        helper.setGone(R.id.llShowInsurance, getItem(helper.getAdapterPosition()).isChecked);
    }

    /**
     * Writes the premium into the item and the label, then passes it to the presenter. The rate
     * type comes from getInsuranceNormalType, which reads item 0 rather than the bound position.
     */
    private void calculateInsuranceMoney(BaseViewHolder helper) {
        if (getItem(helper.getAdapterPosition()).isChecked) {
            String goodsMoneyStr = getItem(helper.getAdapterPosition()).goodsValue;
            // Non-numeric input becomes "0.00", which yields 0 and then the 20 minimum.
            if (!NumberUtil.isNumber(goodsMoneyStr)) {
                goodsMoneyStr = "0.00";
            }

            //默认保费比例
            double rate = 0.003;
            // The default rate of 0.003 stays when the presenter has no model or no products. It
            // also stays when type 2 is chosen but only one product exists. Any type other than 1
            // uses product 1 when at least two products exist.
            if (getP().getOrderDetailModel() != null && !CheckUtil.checkListIsEmpty(getP().getOrderDetailModel().getLkproducts())) {
                if (getInsuranceNormalType() == INSURANCE_TYPE_ZH) {
                    rate = getP().getOrderDetailModel().getLkproducts().get(0).getRate();
                } else if (getP().getOrderDetailModel().getLkproducts().size() >= 2) {
                    rate = getP().getOrderDetailModel().getLkproducts().get(1).getRate();
                }
            }

            if (!TextUtils.isEmpty(goodsMoneyStr)) {
                Double d;
                try {
                    // Example at rate 0.003: "10000" gives 30.0, formatted "30.00" and stored as
                    // 30.0. "5000" gives 15.00, which the floor below lifts to 20.0. Dividing by
                    // 1.0 leaves the value unchanged.
                    d = Double.valueOf(goodsMoneyStr) * rate / 1.0;
                } catch (NumberFormatException e) {
                    d = 0.00;
                }
                // Rounds to two decimals with DecimalFormat's default half-even mode, and the
                // stored money is parsed back from that text.
                DecimalFormat df = new DecimalFormat("0.00");
                String format = df.format(d);
                getItem(helper.getAdapterPosition()).money = Double.parseDouble(format);
                //最低保费
                if (getItem(helper.getAdapterPosition()).money < 20) {
                    getItem(helper.getAdapterPosition()).money = 20.0;
                    format = df.format(20.0);
                }
                helper.setText(com.torroria.insurance.R.id.tvProtectedMoneyNormal, "保费" + format + "元");
            } else {
                getItem(helper.getAdapterPosition()).money = 20.0;
                helper.setText(com.torroria.insurance.R.id.tvProtectedMoneyNormal, "保费:20.00元");
            }
        } else {
            // Not opted in means a premium of 0, so the presenter and the total see no insurance
            // cost.
            getItem(helper.getAdapterPosition()).money = 0;
            helper.setText(com.torroria.insurance.R.id.tvProtectedMoneyNormal, "保费:0.00元");
        }
        // The presenter receives the premium first, then the carrier-info adapter is asked to
        // recompute its total.
        getP().setInsuranceMoney(getItem(helper.getAdapterPosition()).money);
        getV().getCyzInfoAdapter().calculateTotalMoney();
    }

    /**
     * Dialog index 1 restores the item to checked, and any other index stores unchecked. Both
     * branches refresh so the checkbox and section rebind from the item.
     */
    private void showRefuseInsuranceDialog(final BaseViewHolder helper) {
        DialogUtil.showDialog(getV().getHostActivity(),
                "提示",
                "风险提示：您真的要拒绝购买保险吗，请慎重考虑！",
                "狠心拒绝", "再想想",
                false, false, 0, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            getItem(helper.getAdapterPosition()).isChecked = true;
                            notifyDataSetChanged();
                        } else {
                            getItem(helper.getAdapterPosition()).isChecked = false;
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 勾选订购保险
     */
    public void checkInsuranceNormal() {
        // Acts only when item 0 exists and is unchecked, avoiding a needless full refresh.
        if (getItem(0) != null && !getItem(0).isChecked) {
            getItem(0).isChecked = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取是否勾选订购保险
     */
    public boolean insuranceNormalIsChecked() {
        return getItem(0) != null && getItem(0).isChecked;
    }

    /**
     * 检查被保人姓名, 手机号, 货物总价 是否处于不合法
     * @return true表示都填了, 合法
     */
    public boolean checkInsuranceNormalEditTextIsCompleted() {
        // Checks run in order: name, then phone, then goods value. The first empty field shows its
        // toast and returns false. Goods value is only checked for emptiness, not for being a
        // number. With no item, the result is true.
        if (getItem(0) != null) {
            if (StringUtil.isEmpty(getItem(0).protectedPersonName)) {
                getV().showToast("请输入被保人姓名");
                return false;
            }
            if (StringUtil.isEmpty(getItem(0).protectedPersonPhone)) {
                getV().showToast("请输入被保人电话");
                return false;
            }
            if (StringUtil.isEmpty(getItem(0).goodsValue)) {
                getV().showToast("请填写货物价值");
                return false;
            }
        }
        return true;
    }

    /**
     * 获取普货险保险类型
     */
    public int getInsuranceNormalType() {
        // Falls back to type 1 (comprehensive) when there is no item.
        return getItem(0) != null ? getItem(0).insuranceType : INSURANCE_TYPE_ZH;
    }

    /**
     * Per-row form state. Text fields start empty, and insuranceType starts at 1.
     */
    public static class E implements MultiItemEntity {

        /**
         * 订单详情
         */
        public OrderDetailModel model;

        /**
         * 被保人姓名
         */
        public String protectedPersonName = "";

        /**
         * 被保人电话
         */
        public String protectedPersonPhone = "";

        /**
         * 货物总价
         */
        public String goodsValue = "";

        /**
         * Last computed premium: 0 while unchecked, otherwise at least 20 after a calculation.
         */
        public double money = 0;

        /**
         * Opt-in flag. It drives the premium, the section's visibility and the checkbox state on
         * bind.
         */
        public boolean isChecked = false;

        /**
         * 普货险保险类型
         */
        public int insuranceType = 1;

        /**
         * Only the model is set; the row starts unchecked with type 1.
         */
        E(OrderDetailModel model) {
            this.model = model;
        }

        E(OrderDetailModel model, boolean isChecked) {
            this.model = model;
            this.isChecked = isChecked;
        }

        /**
         * Pre-fills name and phone; goods value stays empty and the type stays 1.
         */
        public E(OrderDetailModel model, String protectedPersonName, String protectedPersonPhone, boolean isChecked) {
            this.model = model;
            this.protectedPersonName = protectedPersonName;
            this.protectedPersonPhone = protectedPersonPhone;
            this.isChecked = isChecked;
        }

        @Override
        public int getItemType() {
            // Always 0, matching the single layout registered in the adapter constructor.
            return 0;
        }

    }
}
