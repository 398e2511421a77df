/*
 * Shows the details of one insurance policy, looked up by the id and type passed in the launching
 * Intent. onCreate binds the views, builds the loading dialog, wires the click handlers and then
 * reads the extras, which starts the details request; the result fills the text fields and picks
 * the state icon and which action button shows. The button taps open confirmation dialogs, and one
 * of them can start the phone dialer. Cancel and refund submissions send a GET request with the
 * user and request ids, broadcast the updated policy on success, and change its pay state.
 */
package com.torroria.ylgj.android.bx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class AApplyDetails extends BaseActivity implements View.OnClickListener {
    private TextView applicyNum;//申请保单编号
    private ImageView payStateImg;//保单状态
    private TextView applicyPice;//投保金额
    private TextView bf;//保费
    private TextView ydh;//运单号
    private TextView bUserName;//被保险人姓名
    private TextView bPhoneNum;//被保险人手机号
    private TextView bCardType;//被保险人证件类型
    private TextView bCardNum;//被保险人证件号码
    private TextView goodsName;//货物名称
    private TextView goodsNum;//货品总重
    private TextView startTime;//运输开始时间
    private TextView arriveDays;//运输保险期限
    private TextView startAddr;//起运地
    private TextView endAddr;//目的地
    private TextView distance;//运输路线
    private TextView carNum;//车牌号码


    private Button leftBtn;
    private Button centerBtn;
    private Button rightBtn;
    /**
     * Progress dialog shown while a cancel or refund request is running; it is set back to null
     * when the request ends, so the next submission can create a new one.
     */
    private SweetAlertDialog pDialog;
    /**
     * One confirmation dialog shared by the cancel, claim and refund prompts, so only one of these
     * prompts is open at a time.
     */
    private SweetAlertDialog confirmDialog;

    private MaterialDialog mDialog;
    /**
     * Policy id from the Intent extras. It is sent with the details request and shown as the
     * waybill number, and onActivityResult replaces it before reloading.
     */
    private String id;
    /**
     * Policy type from the extras, sent with the id in the details request; a reload keeps the
     * type it already has.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applydetails);
        // The order matters: the views and the loading dialog must exist before initParams,
        // because the request it may start shows mDialog and fills these views.
        initActionBar();
        initViews();
        initDialog();
        initEvents();
        initParams();
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "保单详情");
    }

    private void initViews() {
        applicyNum = (TextView) findViewById(R.id.tv_applynumber);
        payStateImg = (ImageView) findViewById(R.id.image_applytype);
        applicyPice = (TextView) findViewById(R.id.ed_insurance_money);
        bf = (TextView) findViewById(R.id.tv_premium);
        ydh = (TextView) findViewById(R.id.tv_ydh);
        bUserName = (TextView) findViewById(R.id.tv_applypepole);
        bPhoneNum = (TextView) findViewById(R.id.tv_apply_phone);
        bCardType = (TextView) findViewById(R.id.tv_document_type);
        bCardNum = (TextView) findViewById(R.id.tv_document_numb);
        goodsName = (TextView) findViewById(R.id.tv_goods_name);
        goodsNum = (TextView) findViewById(R.id.tv_goods_weight);
        startTime = (TextView) findViewById(R.id.tv_loading_date);
        arriveDays = (TextView) findViewById(R.id.tv_usetime);
        startAddr = (TextView) findViewById(R.id.tv_staraddress);
        endAddr = (TextView) findViewById(R.id.tv_arriveaddress);
        distance = (TextView) findViewById(R.id.tv_transport_distance);
        carNum = (TextView) findViewById(R.id.tv_car_num);


        leftBtn = (Button) findViewById(R.id.leftBtn);
        centerBtn = (Button) findViewById(R.id.centerBtn);
        rightBtn = (Button) findViewById(R.id.rightBtn);

    }

    private void initEvents() {
        ydh.setOnClickListener(AApplyDetails.this);
        leftBtn.setOnClickListener(this);
        centerBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog((this));

    }

    private void initParams() {
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // Without extras, or with an empty id, no request is sent and the screen keeps its layout
        // defaults.
        if (b != null) {
            id = b.getString("id");
            type =b.getString("type");
            if (!TextUtils.isEmpty(id)) {
                getDate();
            }
        }
    }

    /**
     * Shows the loading dialog and requests the details for the current id and type; every outcome
     * closes the dialog, either in onNext or in onError.
     */
    private void getDate() {
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getInsuranceDetails(id,type)).subscribe(new Observer<InsuranceDetailsResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InsuranceDetailsResult insuranceDetailsResult) {
                mDialog.dismiss();

                // A state of "0" means success; any other state shows the server's own message as
                // a toast and leaves the fields unchanged.
                if ("0".equals(insuranceDetailsResult.getState())) {
                    setShowData(insuranceDetailsResult);
                } else {
                    ToastUtil.show(insuranceDetailsResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error ends here with a generic network-check toast, whatever the
                // real cause was.
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络!");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void setShowData(InsuranceDetailsResult result) {

        // A policy number that has not been issued yet shows the "not generated" placeholder
        // instead of an empty field.
        applicyNum.setText(StringUtil.isEmpty(result.getData().getApplyPolicyNo())?"未生成":result.getData().getApplyPolicyNo());//保单编号
        applicyPice.setText(result.getData().getTotalInsuredAmount() + "元");//投保金额
        // The actual premium is shown with two decimals, so 12.5 is shown as ¥12.50.
        bf.setText("¥" + String.format("%.2f", Double.valueOf(result.getTotalActualPremium())));//保费
        // The waybill field shows the id this screen was opened with, or a "no order taken yet"
        // placeholder when it is empty.
        ydh.setText(StringUtil.isEmpty(id)?"暂未接单":id);//运单号
        bUserName.setText(result.getData().getAppliName());// 被保人
        bPhoneNum.setText(result.getData().getTel());//被保人电话
        carNum.setText(result.getData().getLicensePlate());//车牌号
        // The data state is parsed as an integer: 0 shows the waiting icon and hides the middle
        // button, and 1 shows the insured icon and turns the middle button into the claim action.
        // Any other value leaves the icon and buttons as the layout set them.
        switch (Integer.valueOf(result.getData().getState())) {
            case 0:
                payStateImg.setImageResource(R.drawable.ic_insurance_wait);
                centerBtn.setVisibility(View.GONE);
                break;
            case 1:
                payStateImg.setImageResource(R.drawable.bx_ytb);
                centerBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("报案理赔");
                break;
        }


    }

    @Override
    public void onClick(View view) {
        // The three buttons map to cancel, claim and pay; the middle button's label may change,
        // but a tap on it always goes to compensate.
        switch (view.getId()) {
            case R.id.leftBtn://取消保单
                canclePolicy();
                break;
            case R.id.centerBtn://报案理赔
                compensate();

                break;
            case R.id.rightBtn://提交支付
                toPay();
                break;
        }
    }

    /**
     * 展示相应的按钮
     *
     * @param policy
     */
    private void showBtn(MyPolicy policy) {

        // Pay state 2 always shows the pay button and labels the middle one for editing; when the
        // action is also 7, the left and middle buttons are hidden. States 3 and 4 show the middle
        // button for a claim or a refund, and other states change nothing.
        switch (policy.getPayState()) {
            case 2:
                if (policy.getAction() == 7) {
                    leftBtn.setVisibility(View.GONE);
                    centerBtn.setVisibility(View.GONE);
                } else {
                    leftBtn.setVisibility(View.VISIBLE);
                    centerBtn.setVisibility(View.VISIBLE);
                }
                rightBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("修改保单");
                break;
            case 3:
                centerBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("报案理赔");
                break;
            case 4:
                centerBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("申请退款");
                break;
        }

    }

    private void toPay() {
    }

    private void canclePolicy() {
        // A new prompt is built only when none is showing, so a second quick tap cannot stack two
        // dialogs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("确定取消该保单？");
            confirmDialog.setConfirmText("确认");
            confirmDialog.setCancelText("取消");
            confirmDialog.show();
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Clearing the shared field after closing lets the next tap build a fresh
                    // prompt.
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            });

        }
    }


    private void modifyPolicy() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(AApplyDetails.this, AInsuranceInformation.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 61166);
    }

    private void compensate() {
        // Uses the same guard as the cancel prompt; confirming closes the dialog and then opens
        // the dialer with the number filled in.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("报案理赔");
            confirmDialog.setContentText("是否拨打太平洋保险客服电话\n95500");
            confirmDialog.setConfirmText("确认");
            confirmDialog.setCancelText("取消");
            confirmDialog.show();
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                    // ACTION_DIAL only fills in the number and waits for the user to place the
                    // call, so no call permission is needed.
                    Intent callPhone = new Intent(Intent.ACTION_DIAL);
                    callPhone.setData(Uri.parse("tel:" + "95500"));
                    startActivity(callPhone);
                }
            });
        }
    }

    private void refund() {
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("确定申请退款？");
            confirmDialog.setConfirmText("确认");
            confirmDialog.setCancelText("取消");
            confirmDialog.show();
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            });

        }
    }

    private void canclePolicy(final MyPolicy mp) {
        // Only one submission can run at a time; while the progress dialog is showing, further
        // calls do nothing.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();
            String userId = ConfigUser.getInstance().getUserId();
            String reqId = mp.getReqId();
            // Builds the query from the stored user id and the policy's request id, so user "u1"
            // with request "r9" gives "?fbzId=u1&reqId=r9".
            String par = "?fbzId=" + userId + "&reqId=" + reqId;
            jsonRequest(0, Constants.CANCLE_INSURANCE + par, null, "getAllBx", new RequestCallback() {
                @Override
                public void onRequestSuccess(Object object) {
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) object);
                    ToastUtil.show(AApplyDetails.this, json.getString("message"));
                    // Only state "0" counts as a successful cancel: it broadcasts the policy, sets
                    // its pay state to 1 and hides the middle button, while any other state just
                    // shows the message.
                    if ("0".equals(json.getString("state"))){
                        sendBS(mp, "com.torroria.ylgj.cancle_insurance_success");
                        mp.setPayState(1);
                        centerBtn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRequestFailed(int code, String message) {
                    // On failure the progress dialog closes and the policy is left unchanged.
                    pDialog.cancel();
                    pDialog = null;
                }
            });
        }
    }
    /**
     * Works like the cancel submission but calls the refund endpoint; on success it sets pay state
     * 5 and opens the refund result screen.
     */
    private void refundPolicy(final MyPolicy mp) {
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();
            String userId = ConfigUser.getInstance().getUserId();
            String reqId = mp.getReqId();
            String par = "?fbzId=" + userId + "&reqId=" + reqId;
            jsonRequest(0, Constants.REFUND_INSURANCE + par, null, "refound", new RequestCallback() {
                @Override
                public void onRequestSuccess(Object object) {
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) object);
                    ToastUtil.show(AApplyDetails.this, json.getString("message"));
                    if ("0".equals(json.getString("state"))){
                        centerBtn.setVisibility(View.GONE);

                        sendBS(mp, "com.torroria.ylgj.refund_insurance_success");
                        mp.setPayState(5);
                        centerBtn.setVisibility(View.GONE);
                        Intent intent = new Intent(AApplyDetails.this,AApplyForRefund.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onRequestFailed(int code, String message) {
                    pDialog.cancel();
                    pDialog = null;
                }
            });
        }
    }

    /**
     * Sends the policy as a Serializable extra under "myPolicy" with the given action, so
     * receivers must register for that action and read that key.
     */
    private void sendBS(MyPolicy mp, String act) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy", mp);
        intent.setAction(act);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "保单详情";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 61166, the code the edit screen is started with; a result
        // that carries a new id reloads the details with it.
        if (data != null && requestCode == 61166) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                id = bundle.getString("id");
                getDate();
            }

        }
    }
}
