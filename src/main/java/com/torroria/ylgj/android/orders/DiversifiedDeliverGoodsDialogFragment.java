/*
 * Shows a full-screen dialog with a carrier's quantity, total price and per-item freight amounts,
 * and lets the user confirm choiceHim for one order. newInstance packs the order id, prompt flag,
 * amount, total and freight list into arguments, and afterCreate reads them back and fills the
 * views. Confirm shows a loading dialog and calls the freight data source. State "0" routes to the
 * order detail screen, emits "select_the_carrier" and closes the dialog; any other state only
 * shows the message and closes. Cancel and background taps dismiss.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ChoiceHimResult;
import com.torroria.ylgj.model.GoodsPaymentDiversity;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DiversifiedDeliverGoodsDialogFragment extends BaseFullDialogFragment  {
    /**
     * Bundle keys written by newInstance and read by initData; both sides use these constants, so
     * a changed value stays consistent.
     */
    private final static String ORDER_ID = "order_id";
    private final static String IS_SHOW_TEXT = "is_show_text";
    private final static String AMOUNT = "bidweightStr";
    private final static String EXTENDED_PRICE = "total_value";
    private final static String FREIGHT_BEANS_BEAN = "freight_beans_bean";
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_extended_price)
    TextView tvExtendedPrice;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_prompt_copywriter)
    TextView tvPromptCopywriter;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;
    private String orderId;
    private String amount,totalValue;
    PaymentDiversityAdapter mPaymentDiversityAdapter;
    /**
     * Loader shown while choiceHim runs; it is made non-cancelable so the user cannot leave it
     * while the request is pending.
     */
    private MaterialDialog mDialog;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initDialog();
        initData();
        initView();
        initRecyclerView();
    }
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }
    private void initData() {
        ArrayList<GoodsPaymentDiversity.FreightBeansBean> freightBeansBeanList = getArguments().getParcelableArrayList(FREIGHT_BEANS_BEAN);
        mPaymentDiversityAdapter = new PaymentDiversityAdapter(freightBeansBeanList);
        amount=getArguments().getString(AMOUNT);
        totalValue=getArguments().getString(EXTENDED_PRICE);
        orderId = getArguments().getString(ORDER_ID);
        // getBoolean returns false when the key is absent, so the prompt stays hidden unless
        // newInstance was given true.
        boolean isShowText = getArguments().getBoolean(IS_SHOW_TEXT);
        if (isShowText){
            tvPromptCopywriter.setVisibility(View.VISIBLE);
        }else {
            tvPromptCopywriter.setVisibility(View.GONE);
        }
    }
    private void initView() {
        // A missing argument makes getString return null, and string concatenation then shows
        // "null" after the label.
        tvAmount.setText("承运数量:"+amount);
        tvExtendedPrice.setText("承运总价:"+totalValue);
    }
    private void initRecyclerView() {
        // Two columns, so five freight entries fill three rows, with the last row holding one
        // cell.
        rcvContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        rcvContent.setAdapter(mPaymentDiversityAdapter);
    }
    /**
     * Values go through the argument bundle rather than fields, so they survive fragment
     * recreation.
     */
    public static DiversifiedDeliverGoodsDialogFragment newInstance(boolean isShowText, String orderId, String amount, String totalValue, ArrayList<GoodsPaymentDiversity.FreightBeansBean> beansList){
        Bundle data = new Bundle();
        data.putString(ORDER_ID,orderId);
        data.putBoolean(IS_SHOW_TEXT,isShowText);
        data.putString(AMOUNT,amount);
        data.putString(EXTENDED_PRICE,totalValue);
        data.putParcelableArrayList(FREIGHT_BEANS_BEAN,beansList);
        DiversifiedDeliverGoodsDialogFragment diversifiedDeliverGoodsDialogFragment = new DiversifiedDeliverGoodsDialogFragment();
        diversifiedDeliverGoodsDialogFragment.setArguments(data);
        return diversifiedDeliverGoodsDialogFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_diversified_deliver_goods;
    }
    @OnClick({R.id.bt_cancel, R.id.bt_confirm, R.id.ll_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                choseHim();
                break;
            case R.id.ll_background:
                dismiss();
                break;
        }
    }
    /**
     * mDialog is dismissed in onNext and onError but not in onComplete, so only those two
     * callbacks close the loader.
     */
    private void choseHim() {
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().choiceHim(orderId))
                .subscribe(new Observer<ChoiceHimResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChoiceHimResult result) {
                        String state = result.getState();
                        mDialog.dismiss();
                        // "0" is the only success state; putting the literal first keeps a null
                        // state on the else branch instead of throwing.
                        if ("0".equals(state)) {
                            ToastUtil.show(result.getMessage());
                            SRouter.nav(new OrderDetailRoute(orderId));
                            Apollo.emit("select_the_carrier");
                            dismiss();
                        } else {
                            ToastUtil.show(result.getMessage());
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        // Any Throwable gets this same fixed toast, and the dialog stays open so
                        // confirm can be pressed again.
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Renders each freight entry as one line of name, amount and the 元 suffix, e.g. name "A" with
     * amount "120" shows "A: 120元".
     */
    private class PaymentDiversityAdapter extends BaseQuickAdapter<GoodsPaymentDiversity.FreightBeansBean, BaseViewHolder> {

        public PaymentDiversityAdapter(@Nullable List<GoodsPaymentDiversity.FreightBeansBean> data) {
            super(R.layout.item_payment_diversity_text_view,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsPaymentDiversity.FreightBeansBean item) {
            helper.setText(R.id.tv_diversification_type,item.getName()+": "+item.getAmount()+"元");
        }

    }
}
