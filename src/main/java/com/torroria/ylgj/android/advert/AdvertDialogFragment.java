/*
 * Full-screen promotional dialog with a close button, a tappable backdrop, a call button and a
 * "don't show again" checkbox. The checkbox only updates a field, and that value is written to the
 * default shared preferences whenever the dialog is dismissed, so whatever code later checks the
 * key sees the user's last choice.
 */
package com.torroria.ylgj.android.advert;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;

import com.torroria.app.App;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class AdvertDialogFragment extends BaseFullDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "AdvertDialogFragment";

    /**
     * Preference key that stores the checkbox state. The stored value is true when the user ticked
     * the box.
     */
    public static final String IS_NOT_SHOW_ADVERT_DIALOG_AGAIN = "show_advert_dialog";

    AppCompatCheckBox mCbNotShowAgain;

    /**
     * Defaults to false, so dismissing without touching the checkbox writes false.
     */
    private boolean mIsNotShowAgain;

    public static AdvertDialogFragment newInstance() {
        Bundle args = new Bundle();
        AdvertDialogFragment fragment = new AdvertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_advert;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        getRootView().findViewById(R.id.iv_close).setOnClickListener(this);
        getRootView().findViewById(R.id.fl_root).setOnClickListener(this);
        getRootView().findViewById(R.id.phone_layout).setOnClickListener(this);
        mCbNotShowAgain = (AppCompatCheckBox) getRootView().findViewById(R.id.cb_not_show_again);
        mCbNotShowAgain.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This write runs on every dismiss, whether from the close button, the backdrop or the
        // system. apply() saves the value asynchronously.
        PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance()).edit().putBoolean(IS_NOT_SHOW_ADVERT_DIALOG_AGAIN, mIsNotShowAgain).apply();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 半透明区域
            case R.id.fl_root:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.phone_layout:
                // ACTION_DIAL only opens the dialer with the fixed number filled in; the user
                // still has to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:400-555-0100");
                callIntent.setData(uri);
                startActivity(callIntent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_not_show_again:
                // Only records the choice; it is saved later, in onDismiss.
                mIsNotShowAgain = isChecked;
                break;
        }
    }

}
