/*
 * Shows a full-screen dialog that runs fingerprint identification and, on a match, either starts
 * an activity or shows another dialog. The two newInstance factories store their arguments in
 * static fields, not in the Bundle, so the most recent factory call decides what every instance
 * does on success. afterCreate starts identification with a limit of 3 tries and reports
 * mismatches and failures by toast. onDestroy cancels identification.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.utils.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

@Deprecated
public class FingerprintDialog extends BaseFullDialogFragment {

    //这个的跳转的Activity
    private static Class<?> openCls;
    //这个是上下文
    private static Context fingerprintDialogContext;
    //这个FragmentManager
    private static FragmentManager managerFingerprintDialog;
    //这个是DialogFragment
    private static DialogFragment baseFullDialogFragmentFingerprintDialog;

    private FingerprintIdentify fingerprintIdentify;

    //构建方法
    public static FingerprintDialog newInstance(FragmentManager managerFingerprintDialog, DialogFragment baseFullDialogFragmentFingerprintDialog) {

        Bundle args = new Bundle();
        FingerprintDialog.managerFingerprintDialog = managerFingerprintDialog;
        FingerprintDialog.baseFullDialogFragmentFingerprintDialog = baseFullDialogFragmentFingerprintDialog;
        // Cleared so onSucceed, which checks the context first, takes the dialog branch even if an
        // earlier call had set a context.
        FingerprintDialog.fingerprintDialogContext = null;
        FingerprintDialog fragment = new FingerprintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static FingerprintDialog newInstance(Context fingerprintDialogContext, Class<?> openCls) {

        Bundle args = new Bundle();
        // The application context is stored because this static field outlives the dialog and
        // should not hold an activity.
        FingerprintDialog.fingerprintDialogContext = fingerprintDialogContext.getApplicationContext();
        FingerprintDialog.openCls = openCls;

        FingerprintDialog fragment = new FingerprintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 不同的手机不同初始化的结果,所以指纹和模式识别的结果回调出来
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        fingerprintIdentify = new FingerprintIdentify(getActivity());
        // Only warns the user; identification is still started below.
        if (!fingerprintIdentify.isHardwareEnable()) {
            ToastUtil.show("您的手机不支持指纹失败");
        }

        // 3 is the limit of tries, and onNotMatch receives the number left, for example 2 after
        // the first mismatch.
        fingerprintIdentify.startIdentify(3, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                // A stored context wins over a stored manager. If neither is set, nothing happens
                // and the dialog stays open.
                if (null != fingerprintDialogContext) {
                    Intent intent = new Intent(fingerprintDialogContext, openCls);
                    startActivity(intent);
                    dismiss();
                } else if (null != managerFingerprintDialog) {
                    baseFullDialogFragmentFingerprintDialog.show(managerFingerprintDialog, null);
                    dismiss();
                }
            }

            @Override
            public void onNotMatch(int availableTimes) {
                ToastUtil.show("指纹验证失败,请重试,剩余次数" + availableTimes + "次");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                ToastUtil.show("您在连续开启指纹检查硬件模块,模块初始化失败,请再次开启指纹验证");
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                ToastUtil.show("指纹设备被锁定");
            }
        });
    }

    @Override
    public void onDestroy() {
        // fingerprintIdentify is assigned in afterCreate, so this expects afterCreate to have run
        // before the fragment is destroyed.
        fingerprintIdentify.cancelIdentify();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fingerprint;
    }


}
