/*
 * Lists insurance policies and handles the action buttons on each row. The adapter itself is the
 * click listener for every button. Each button's tag holds its row's Insurance, so onClick knows
 * which policy was tapped. Cancel and refund go to the CallBack. Modify opens
 * AInsuranceInformation with the policy in the extras. Pay routes to the order detail only when an
 * order id exists. Report asks for confirmation and then opens the dialer. replacPolicy and
 * removePolicy edit the list by policy id and refresh it. setKeyWord controls red highlighting in
 * the order-number text.
 */
package com.torroria.ylgj.adapter.myPolicy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.android.bx.AInsuranceInformation;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;

public class MyPolicyAdapter extends BaseListAdapter implements View.OnClickListener {

    /**
     * Receives cancel and refund requests. It must be set before those buttons can be tapped,
     * because onClick calls it without a null check.
     */
    private CallBack onCallBack;

    /**
     * When null or empty, no highlighting is applied.
     */
    private String keyWord;// 关键词hightlight匹配

    public MyPolicyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_policy, null);
            holder = new Holder(convertView);
        } else {
            holder = (Holder) convertView.getTag();
            if (holder == null) {
                convertView = mInflater.inflate(R.layout.item_my_policy, null);
                holder = new Holder(convertView);
            }
        }
        InsuranceListResult.Insurance entity = (InsuranceListResult.Insurance) getItem(position);
        holder.bindData(entity);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag was set to this row's policy in Holder.bindData, so it matches the row even
        // after views are recycled.
        InsuranceListResult.Insurance insurance = (InsuranceListResult.Insurance) v.getTag();
        switch (v.getId()) {
            case R.id.cancleBtn:// 投保取消
                onCallBack.cancle(insurance);
                break;
            case R.id.modifyBtn:// 保单修改：保险二次修改协议页面
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("myPolicy", insurance);
                Intent intent = new Intent(context, AInsuranceInformation.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
                break;
            case R.id.toPayBtn:// 去支付订单详情：查单页面
                //必须有接单的信息才能点入订单详情
                if (StringUtil.isEmpty(insurance.getOrderid())) {
                    ToastUtil.show(context, "暂无接单信息，无法支付");
                    return;
                }
                SRouter.nav(new OrderDetailRoute(insurance.getOrderid()));
                break;
            case R.id.reportBtn:// 报案理赔：拨打客服电话
                // Repeated taps while the dialog is already showing do nothing, so dialogs do not
                // stack.
                if (confirmDialog != null && confirmDialog.isShowing() == true) {
                    return;
                }
                confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                confirmDialog.setTitleText("报案理赔");
                confirmDialog.setContentText("是否拨打平安保险客服电话\n95511");
                confirmDialog.setConfirmText("确认");
                confirmDialog.setCancelText("取消");
                confirmDialog.show();
                confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The field is cleared so that the next report tap builds a new dialog.
                        confirmDialog.cancel();
                        confirmDialog = null;
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel:95511"));
                        context.startActivity(i);
                    }
                });
                break;
            case R.id.refundBtn:// 理赔退费
                onCallBack.refund(insurance);
                break;
        }
    }

    /**
     * Replaces the first entry with the same id in place, so the row keeps its position. If no id
     * matches, the list is unchanged but still refreshed. A null or empty list is left alone and
     * no refresh happens. Every entry's getId must be non-null for equals.
     */
    public void replacPolicy(InsuranceListResult.Insurance policy) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (((InsuranceListResult.Insurance) list.get(i)).getId().equals(policy.getId())) {
                    list.remove(i);
                    list.add(i, policy);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first entry whose id matches, then refreshes. It expects the list to be
     * set.
     */
    public void removePolicy(InsuranceListResult.Insurance policy) {
        for (int i = 0; i < list.size(); i++) {
            if (((InsuranceListResult.Insurance) list.get(i)).getId().equals(policy.getId())) {
                list.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public CallBack getOnCallBack() {
        return onCallBack;
    }

    public void setOnCallBack(CallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Shared by all rows, so at most one report dialog is tracked at a time.
     */
    private SweetAlertDialog confirmDialog;

    private class Holder {
        private TextView numV, timeV, typeV, orderNum, lineV, carNumV, payStateV, cancleBtn, modifyBtn, toPayBtn,
                reportBtn, refundBtn;

        public Holder(View view) {
            numV = (TextView) view.findViewById(R.id.num);
            timeV = (TextView) view.findViewById(R.id.time);
            typeV = (TextView) view.findViewById(R.id.type);
            orderNum = (TextView) view.findViewById(R.id.orderNum);
            lineV = (TextView) view.findViewById(R.id.line);
            carNumV = (TextView) view.findViewById(R.id.carNum);
            payStateV = (TextView) view.findViewById(R.id.payState);
            cancleBtn = (TextView) view.findViewById(R.id.cancleBtn);
            modifyBtn = (TextView) view.findViewById(R.id.modifyBtn);
            toPayBtn = (TextView) view.findViewById(R.id.toPayBtn);
            reportBtn = (TextView) view.findViewById(R.id.reportBtn);
            refundBtn = (TextView) view.findViewById(R.id.refundBtn);

            cancleBtn.setOnClickListener(MyPolicyAdapter.this);
            modifyBtn.setOnClickListener(MyPolicyAdapter.this);
            toPayBtn.setOnClickListener(MyPolicyAdapter.this);
            reportBtn.setOnClickListener(MyPolicyAdapter.this);
            refundBtn.setOnClickListener(MyPolicyAdapter.this);
        }

        private void bindData(InsuranceListResult.Insurance insurance) {
            // A policy with no application number yet shows "未生成".
            numV.setText(StringUtil.isEmpty(insurance.getApplyPolicyNo()) ? "未生成" : insurance.getApplyPolicyNo());
            timeV.setText(insurance.getInsuranceBeginDate());
            //显示险种类别
            String type = insurance.getType();
            // The literal string "null" counts as missing. An empty, "null" or unrecognised type
            // code writes nothing to typeV.
            if (!TextUtils.isEmpty(type) && !"null".equals(type)) {
                if ("0".equals(type)) {
                    typeV.setText("险种类别：货运险");
                } else if ("1".equals(type)) {
                    typeV.setText("险种类别：货损险");
                } else if ("2".equals(type)) {
                    typeV.setText("险种类别：空驶险");
                }
            }
            //运单号
            orderNum.setText(Html.fromHtml(
                    "运单号&nbsp;&nbsp;&nbsp;&nbsp;：" + createKeyWordContent(StringUtil.isEmpty(insurance.getOrderid()) ? "暂未接单" : insurance.getOrderid())));
            lineV.setText("保险金额：" + insurance.getTotalInsuredAmount());
            carNumV.setText("车牌号：" + insurance.getLicensePlate());
            // All five buttons carry the same policy, so onClick can tell rows apart regardless of
            // which button was tapped.
            cancleBtn.setTag(insurance);
            modifyBtn.setTag(insurance);
            toPayBtn.setTag(insurance);
            reportBtn.setTag(insurance);
            refundBtn.setTag(insurance);

            //显示按钮组合
            setBtnType(insurance);
        }

        private void setBtnType(InsuranceListResult.Insurance insurance) {
            // Everything is hidden first so that a recycled row does not keep buttons from the
            // state of the policy it showed before.
            cancleBtn.setVisibility(View.GONE);
            modifyBtn.setVisibility(View.GONE);
            toPayBtn.setVisibility(View.GONE);
            reportBtn.setVisibility(View.GONE);
            refundBtn.setVisibility(View.GONE);
            // For states other than 1, payStateV is left empty.
            payStateV.setText("");
            // Only state 1 is handled. It shows the status text in green and the report button.
            // Any other state leaves every button hidden and the status empty.
            switch (Integer.valueOf(insurance.getState())) {
                case 1://已投保，可报案理赔
                    payStateV.setText("已投保 >");
                    payStateV.setTextColor(context.getResources().getColor(R.color.txcl_green));
                    reportBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. The adapter hands cancel and refund to it
     * instead of acting itself.
     */
    public interface CallBack {
        public void cancle(InsuranceListResult.Insurance insurance);

        public void refund(InsuranceListResult.Insurance insurance);
    }

    /**
     * Wraps every occurrence of the keyword in a red font tag, since String.replace covers all
     * matches. For example, keyword "12" and content "A1212" give two wrapped "12" spans. The
     * result is markup that bindData parses with Html.fromHtml.
     */
    private String createKeyWordContent(String content) {
        if (!StringUtil.isEmpty(keyWord)) {
            // 关键词按字面匹配，不作为正则
            return content.replace(keyWord, "<font color='#ff0000'>" + keyWord + "</font>");
        }
        return content;
    }

    /**
     * Takes effect only on rows bound afterwards. It does not call notifyDataSetChanged, so the
     * caller must refresh the list.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
