/*
 * Shows a share dialog chosen by the share mode in the routed "DATA" parameter, and finishes the
 * activity when that dialog is dismissed. onCreate reads the parameter and picks a theme before
 * the base class runs, then initView builds the dialog and initDialogDefault configures and shows
 * it. The parameter object is the shared state: the contract getters read their values from it,
 * giving the dialog and presenter the share mode, share ways and goods details.
 */
package com.torroria.new_ylgj.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.R;
import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.ui.BaseActivity;
import com.torroria.common.router.ShareRoute;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * Description : 分享功能 - 主界面
 */

@Route(path = "/share/main_path")
public class ShareMainActivity extends BaseActivity<ShareMainContract.P>
        implements ShareMainContract.V, FragmentActivitySVP<ShareMainContract.V, ShareMainContract.P>,
        DialogInterface.OnDismissListener {

    /**
     * Filled by the router annotation and also read by hand in onCreate; the contract getters
     * below dereference it without a null check.
     */
    @Autowired(name = "DATA")
    ShareRoute.Param mParam;

    private ShareBaseDialog mShareDialog;

    @Override
    protected int setLayoutResId() {
        return com.torroria.hzd.R.layout.activity_share_main;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read directly from the intent extras before super.onCreate, so the mode is known while
        // the theme can still be changed.
        if (getIntent().getExtras() != null) mParam = getIntent().getExtras().getParcelable("DATA");
        if (mParam != null)
            switch (mParam.getShareModel()) {
                case "SHARE_MODE_APP_YLGJ":
                    // setTheme only affects views inflated after it, which is why this switch runs
                    // before super.onCreate.
                    setTheme(R.style.ImmersionStatusBarTheme);
                    break;
                case "SHARE_MODE_SOURCE_GOODS":
                case "share_integrate":
                case "share_integrate_bitmap":
                    break;
                default:
                    // An unrecognised mode fails fast here, so a new mode needs a case in this
                    // switch and in initView.
                    throw new IllegalArgumentException("If you add new @ShareMode, you must implements in this class.");
            }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Each dialog-producing mode maps to one dialog class; the two integrate modes also pass
        // the stored share URL.
        switch (mParam.getShareModel()) {
            case "SHARE_MODE_APP_YLGJ":
                break;
            // 货源分享
            case "SHARE_MODE_SOURCE_GOODS":
                mShareDialog = new ShareSourceGoodsDialog(getHostActivity());
                mShareDialog.setCancelable(false);
                break;
            case "share_integrate":
                mShareDialog = new ShareIntgerDialog(this, SharedPreferencesUtils.getShareUrl(this));
                mShareDialog.setCancelable(false);
                break;
            case "share_integrate_bitmap":
                mShareDialog = new ShareBitmapDialog(this, SharedPreferencesUtils.getShareUrl(this));
                mShareDialog.setCancelable(false);
                break;
            default:
                break;
        }
        initDialogDefault();
    }

    private void initDialogDefault() {
        // Requires initView to have assigned a dialog for the current mode.
        if (mShareDialog == null)
            throw new NullPointerException("The ShareDialog not be null, please check it.");

        // These calls run after the per-mode setCancelable(false), so the shown dialog is
        // cancelable, including by a touch outside it.
        mShareDialog.setCancelable(true);
        mShareDialog.setCanceledOnTouchOutside(true);
        // Any dismissal reaches onDismiss, which closes this activity.
        mShareDialog.setOnDismissListener(this);
        mShareDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing the dialog ends the share flow by finishing the hosting activity.
        finish();
    }

    // region implements ShareMainContract.V

    @Override
    public String getShareMode() {
        return mParam.getShareModel();
    }

    @Override
    public ArrayList<String> getShareWayList() {
        return mParam.getShareWays();
    }


    @Override
    public String getReqId() {
        return mParam.getReqId();
    }

    @Override
    public String getGoodsName() {
        return mParam.getGoodsName();
    }

    @Override
    public String getStartAddress() {
        return mParam.getStartAddress();
    }

    @Override
    public String getArriveAddress() {
        return mParam.getArriveAddress();
    }

    @Override
    public String getGoodsWeight() {
        // Returns the weight already joined with its unit as one string.
        return mParam.getWeightAndWeightUnit();
    }

    @Override
    public ShareMainContract.P getHostPresenter() {
        return getP();
    }

    @Override
    public ShareMainContract.V getHostView() {
        return this;
    }
    // endregion
}
