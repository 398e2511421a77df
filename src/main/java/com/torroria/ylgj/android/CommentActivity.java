/*
 * Screen, opened by route path, where the user scores and comments on a freight order. The oid and
 * cid route values are copied into a CommentReq along with the current user's id when the submit
 * button is pressed. commentDetail checks the form, shows a loading dialog and sends the request
 * through the data layer; the activity closes only when the answer reports success. Pressing back
 * opens a confirmation dialog instead of leaving at once.
 */
package com.torroria.ylgj.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.Map;

/**
 * 订单状态—评论
 */
@Route(path = "/order/info/fast/comment/info")
public class CommentActivity extends BaseActivity implements View.OnClickListener {

    @Autowired(name = "oid")
    String oid;
    @Autowired(name = "cid")
    String cid;
    RatingBar raScore;
    TextView tvAddr;
    TextView tvDate;
    TextView tvName, tvGoodsName;
    TextView tvWeight, tvCyzLicense;
    EditText etComment;
    Button btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_doevaluate);
        init();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only when the dialog
        // callback gets which == 1; any other value keeps the form open.
        OrderStateSettings.createDialog(this, "提示", "您还未评价，确定返回？", "返回", "去评价", new OrderStateSettings.DialogCallback() {
            @Override
            public void onPositive(@NonNull MaterialDialog dialog, int which) {
                if (which == 1) {
                    finish();
                }
            }
        }).show();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        initActionBar();
        raScore = (RatingBar) findViewById(R.id._ra_score);
        // The rating starts at 5, so the zero-score check in commentDetail fires only if the user
        // lowers it to nothing.
        raScore.setRating(5f);
        tvAddr = (TextView) findViewById(R.id._tv_addr);
        tvDate = (TextView) findViewById(R.id._tv_date);
        tvName = (TextView) findViewById(R.id._tv_name);
        tvGoodsName = (TextView) findViewById(R.id._tv_goodsname);
        tvWeight = (TextView) findViewById(R.id._tv_weight);
        tvCyzLicense = (TextView) findViewById(R.id.tv_cyzLicense);
        etComment = (EditText) findViewById(R.id._et_comment);
        btSubmit = (Button) findViewById(R.id._bt_submit);
        btSubmit.setOnClickListener(this);
    }

    private void initActionBar() {
        // The toolbar id comes from another module's R class, not this app's.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "评价");
    }

    private void commentDetail() {
        // The text is checked before the score, so an empty form shows only the text prompt;
        // TextUtils.isEmpty does not trim, so text of spaces alone passes.
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            ToastUtil.show("请输入评价内容");
            return;
        }
        if (raScore.getRating() == 0d) {
            ToastUtil.show("请为本次货运服务评分");
            return;
        }

        // The dialog shown here is hidden in both onNext and onError, so it never stays up after
        // the call ends.
        showLoadingDialog("");
        CommentReq req = new CommentReq();
        req.setAppType("1");
        req.setComment(etComment.getText().toString());
        req.setCyzId(cid);
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setFreightNum(oid);
        req.setScore(raScore.getRating());
        bind(getDataLayer().getFreightDataSource().commentOrder(req))
                .subscribe(new SimpleNextObserver<Object>() {
                    // The answer is read as a map. Only state 0 closes the activity; a refused
                    // comment leaves the form open.
                    @Override
                    public void onNext(Object o) {
                        hideLoadingDialog();
                        Object state = o instanceof Map ? ((Map<?, ?>) o).get("state") : null;
                        // The state must be a Number, so a string "0" does not count as success.
                        // The dialog is already hidden, so a refusal just returns the user to the
                        // form.
                        if (state instanceof Number && ((Number) state).intValue() == 0) {
                            ToastUtil.show("评价成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The form stays open after an error, so the user can submit again.
                        hideLoadingDialog();
                    }
                });


    }

    public void onClick(View v) {
        // The submit button is the only view given this listener.
        switch (v.getId()) {
            case R.id._bt_submit:
                commentDetail();
                break;
        }
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "评价/发表追评";
    }
}
