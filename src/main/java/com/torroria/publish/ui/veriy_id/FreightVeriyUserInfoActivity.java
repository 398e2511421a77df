/*
 * Collects a legal person's name and ID number, checks both locally, then sends them through
 * PublishDataController with a loading dialog shown. The server's message is always toasted, and
 * the screen closes only when the returned state is "0". Otherwise it stays open so the user can
 * correct the input and submit again. The controller lives as long as the screen and is destroyed
 * with it.
 */
package com.torroria.publish.ui.veriy_id;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.SP;
import com.scx.base.ui.BaseActivity;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.R;
import com.torroria.publish.model.SaveLegalInfoRequest;
import com.torroria.publish.model.SaveLegalInfoResult;
import com.torroria.publish.ui.PublishDataController;

/**
 * Where a company shipper fills in its legal person (name and ID number) before publishing with
 * freight collection; 提交 saves them for the shipper of the fbzid extra (the signed-in one when
 * there is none) and closes the screen once the server accepts.
 */
@Route(path = "/mpublish/publish/veriy_id/veryinfo")
public class FreightVeriyUserInfoActivity extends BaseActivity<SP> {

    /**
     * One controller per screen, released in destroyAllView.
     */
    private final PublishDataController mController = new PublishDataController();
    private EditText mEtName;
    private EditText mEtIdNo;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_veriy_info;
    }

    @Override
    protected void initToolbar() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("法人信息");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mEtName = findViewById(R.id.etLegalName);
        mEtIdNo = findViewById(R.id.etLegalIdNo);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Both fields are trimmed, so a name of only spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        String idNo = mEtIdNo.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入法人姓名");
            return;
        }
        // Only the length is checked: 17 digits followed by X passes, while 17 digits alone are
        // rejected.
        if (idNo.length() != 18) {
            showToast("请输入18位身份证号");
            return;
        }
        String fbzId = getIntent().getStringExtra("fbzid");
        SaveLegalInfoRequest req = new SaveLegalInfoRequest();
        // With no fbzid extra, or an empty one, the signed-in user's id is sent instead.
        req.setUserId(TextUtils.isEmpty(fbzId) ? ConfigModuleCommon.getSUser().getUserId() : fbzId);
        req.setLegalName(name);
        req.setLegalIdNo(idNo);
        showLoadingDialog();
        mController.saveLegalData(req, new SimpleNextObserver<SaveLegalInfoResult>() {
            @Override
            public void onNext(SaveLegalInfoResult result) {
                // The dialog is hidden first on both the success and error paths, so it never
                // stays up after a reply.
                hideLoadingDialog();
                showToast(result.getMessage());
                // Any state other than "0" keeps the form open with the entered values for another
                // try.
                if ("0".equals(result.getState())) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                // After hiding the dialog, the error is left to SimpleNextObserver's own handling.
                super.onError(e);
            }
        });
    }

    @Override
    public void destroyAllView() {
        // Releases the controller when the screen is torn down.
        mController.destroy();
    }
}
