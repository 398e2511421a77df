/*
 * Shows a full-screen dialog to confirm receipt of an order, optionally with a deduction amount
 * and reason, and sends the result to a freight data source. newInstance packs the order ids, the
 * settlement type and fields copied from a JSON record into the arguments. afterCreate sets up the
 * background, a loading dialog and the money input. Clicks toggle the deduction row, cancel, or
 * confirm; confirm validates the inputs when isComplete is set, then calls httpBuckleLoss, which
 * picks one of two endpoints by settlement type. On a successful reply it broadcasts the order
 * number, opens CommentActivity with the stored arguments and closes itself.
 */
package com.torroria.ylgj.android.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.CommentActivity;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.GoodsTypeListResult;
import com.torroria.ylgj.model.GoodsTypeListResultNew;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class ConfirmreceiptDialogFragment extends BaseFullDialogFragment {


    @BindView(R.id.et_enterTheAmount)
    EditText etEnterTheAmount;
    @BindView(R.id.img_selecte)
    ImageView imgSelecte;
    @BindView(R.id.et_inputReason)
    EditText etInputReason;
    @BindView(R.id.linear_inputDeductionAndAmount)
    LinearLayout linearInputDeductionAndAmount;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirmReceipt)
    TextView tvConfirmReceipt;
    @BindView(R.id.relativeLayoutBackgroud)
    RelativeLayout relativeLayoutBackgroud;
    private MaterialDialog dialog;

    /**
     * Requires a non-null json. Each listed key is read once with getString and stored as a string
     * in the arguments Bundle, which the fragment can read back after the system recreates it.
     * fbzId, orderNo and settleType come directly from the caller.
     */
    public static ConfirmreceiptDialogFragment newInstance(JSON json, String settleType, String fbzId, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("fbzId", fbzId);
        bundle.putString("orderNo", orderNo);
        bundle.putString("settleType", settleType);
        bundle.putString("cyzId", json.getString("cyzId"));
        bundle.putString("deliverTime", json.getString("deliverTime"));
        bundle.putString("bidTime", json.getString("bidTime"));
        bundle.putString("goodsName", json.getString("goodsName"));
        bundle.putString("startAddress", json.getString("startAddress"));
        bundle.putString("arriveAddress", json.getString("arriveAddress"));
        bundle.putString("weight", json.getString("weight"));
        bundle.putString("cyzName", json.getString("cyzName"));
        bundle.putString("cyzLicense", json.getString("cyzLicense"));
        ConfirmreceiptDialogFragment fragment = new ConfirmreceiptDialogFragment();
        fragment.setArguments(bundle);
        Log.d("ss", fbzId + "....." + orderNo);
        return fragment;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Runs after the layout is bound, since each step uses a bound view or the activity. The
        // loading dialog must exist before any confirm click, because determineTheBuckleLoss shows
        // it unconditionally.
        initBiew();
        initDialog();
        MoneyImportUtils.initMoneyEditText(etEnterTheAmount);
    }

    private void initBiew() {
        // Alpha runs from 0 to 255, so 200 leaves the background about 78% opaque. This assumes
        // the view has a background drawable, since getBackground returns null otherwise.
        relativeLayoutBackgroud.getBackground().setAlpha(200);
    }

    private void initDialog() {
        dialog = OrderStateSettings.createLoadingDialog(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_confirmreceipt;
    }

    //标志是否选中
    boolean isSelecte = false;
    //是否符合标准
    boolean isComplete = false;

    /**
     * The image tap flips two flags together. Starting from isSelecte false, the first tap hides
     * the deduction row and clears isComplete, the second shows it and sets isComplete, and so on
     * alternately. isComplete decides whether confirm validates the two inputs.
     */
    @OnClick({R.id.img_selecte, R.id.tv_cancel, R.id.tv_confirmReceipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_selecte:
                if (isSelecte) {
                    imgSelecte.setImageResource(R.drawable.individual_center_deduction_yellow);
                    linearInputDeductionAndAmount.setVisibility(View.VISIBLE);
                    isSelecte = false;
                    isComplete = true;
                } else {
                    imgSelecte.setImageResource(R.drawable.individual_center_deduction_gray);
                    linearInputDeductionAndAmount.setVisibility(View.GONE);
                    isSelecte = true;
                    isComplete = false;
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirmReceipt:
                determineTheBuckleLoss();
                break;

        }
    }

    double buckleLossAmount;
    String buckleLossCauses;

    /**
     * 对扣损进行判断
     */
    protected void determineTheBuckleLoss() {
        // The loading dialog is shown before validation, so every early return below must dismiss
        // it again.
        dialog.show();
        String fbzId = getArguments().getString("fbzId");
        String orderNo = getArguments().getString("orderNo");

        // With isComplete set, both inputs must be non-blank after trimming; a blank one shows a
        // toast and stops without a request. isComplete stays false until a tap has shown the row.
        if (isComplete) {
            if (TextUtils.isEmpty(etEnterTheAmount.getText().toString().trim())) {
                ToastUtil.show(getActivity(), "请输入扣损金额！");
                dialog.dismiss();
                return;
            }
            if (TextUtils.isEmpty(etInputReason.getText().toString().trim())) {
                ToastUtil.show(getActivity(), "请输入扣损原因！");
                dialog.dismiss();
                return;
            }
            httpBuckleLoss(fbzId, orderNo);
        } else {
            // When the input row is hidden, the fields are not checked here, and httpBuckleLoss()
            // sends no deduction for them.
            httpBuckleLoss(fbzId, orderNo);
        }
    }

    private void httpBuckleLoss(String fbzId, String orderNo) {

        // A hidden row or an empty amount is sent as 0. Text that Double.valueOf cannot parse
        // throws NumberFormatException.
        boolean deductionShown = linearInputDeductionAndAmount.getVisibility() == View.VISIBLE;
        if (!deductionShown || TextUtils.isEmpty(etEnterTheAmount.getText().toString().trim())) {
            buckleLossAmount = 0f;
        } else {

            buckleLossAmount = Double.valueOf(etEnterTheAmount.getText().toString().trim());
        }
        Log.d("buckleLossAmount", buckleLossAmount + "");
        // The reason is sent as an empty string whenever the row is hidden, matching the zero
        // amount.
        buckleLossCauses = deductionShown ? etInputReason.getText().toString().trim() : "";
        String settleType = getArguments().getString("settleType");
        // settleType "1" or "2" selects orderBuckleLossNew, which replies with
        // GoodsTypeListResultNew. Any other value, including null when the argument is absent,
        // selects orderBuckleLoss. Both branches then handle the reply the same way.
        if (!"1".equals(settleType) && !"2".equals(settleType)) {
            // The request goes through the base class's bind before subscription. onSubscribe
            // ignores the Disposable, so this observer never cancels the call itself.
            bind(getDataLayer().getFreightDataSource().orderBuckleLoss(fbzId, orderNo, buckleLossAmount, buckleLossCauses))
                    .subscribe(new Observer<GoodsTypeListResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(GoodsTypeListResult goodsTypeList) {
                            dialog.dismiss();
                            // A state of 1 is treated as a refusal: its message is toasted and the
                            // fragment stays open so the user can edit and retry. Any other state
                            // counts as success.
                            if (goodsTypeList.getState() == 1) {
                                ToastUtil.show(getActivity(), goodsTypeList.getMessage());
                            } else {
                                // Publishes the order number under this event name so that
                                // subscribers elsewhere can react to the completed receipt before
                                // the comment screen opens.
                                Apollo.emit("confirm_the_buckle_loss", orderNo);
                                // The extras copy the stored arguments, with two differences.
                                // orderNo is sent under the key orderId, and addr carries the
                                // integer resource id R.id.addr, not an address string.
                                Intent intent = new Intent(getContext(), CommentActivity.class);
                                intent.putExtra("fbzId", getArguments().getString("fbzId"));
                                intent.putExtra("cyzId", getArguments().getString("cyzId"));
                                intent.putExtra("orderId", getArguments().getString("orderNo"));
                                intent.putExtra("addr", R.id.addr);
                                intent.putExtra("deliverTime", getArguments().getString("deliverTime"));
                                intent.putExtra("bidTime", getArguments().getString("bidTime"));
                                intent.putExtra("goodsName", getArguments().getString("goodsName"));
                                intent.putExtra("startAddress", getArguments().getString("startAddress"));
                                intent.putExtra("arriveAddress", getArguments().getString("arriveAddress"));
                                intent.putExtra("weight", getArguments().getString("weight"));
                                intent.putExtra("cyzName", getArguments().getString("cyzName"));
                                intent.putExtra("cyzLicense", getArguments().getString("cyzLicense"));
                                startActivity(intent);
                                // Dismissed only after startActivity, because the extras above are
                                // read from getArguments first.
                                dismiss();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure only closes the loading dialog; no message is shown and
                            // the fragment stays open.
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            bind(getDataLayer().getFreightDataSource().orderBuckleLossNew(fbzId, orderNo, buckleLossAmount, buckleLossCauses))
                    .subscribe(new Observer<GoodsTypeListResultNew>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(GoodsTypeListResultNew goodsTypeList) {
                            dialog.dismiss();
                            // Same rule as the other branch: state 1 toasts the server message,
                            // and anything else broadcasts, opens CommentActivity and closes.
                            if (goodsTypeList.getState() == 1) {
                                ToastUtil.show(getActivity(), goodsTypeList.getMessage());
                            } else {
                                Apollo.emit("confirm_the_buckle_loss", orderNo);
                                Intent intent = new Intent(getContext(), CommentActivity.class);
                                intent.putExtra("fbzId", getArguments().getString("fbzId"));
                                intent.putExtra("cyzId", getArguments().getString("cyzId"));
                                intent.putExtra("orderId", getArguments().getString("orderNo"));
                                intent.putExtra("addr", R.id.addr);
                                intent.putExtra("deliverTime", getArguments().getString("deliverTime"));
                                intent.putExtra("bidTime", getArguments().getString("bidTime"));
                                intent.putExtra("goodsName", getArguments().getString("goodsName"));
                                intent.putExtra("startAddress", getArguments().getString("startAddress"));
                                intent.putExtra("arriveAddress", getArguments().getString("arriveAddress"));
                                intent.putExtra("weight", getArguments().getString("weight"));
                                intent.putExtra("cyzName", getArguments().getString("cyzName"));
                                intent.putExtra("cyzLicense", getArguments().getString("cyzLicense"));
                                startActivity(intent);
                                dismiss();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // As above, an error only hides the loading dialog.
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
