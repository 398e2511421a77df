/*
 * Full-screen dialog where the user adds a single-item photo and a total photo of the goods and
 * toggles a checkbox. Tapping either image opens a PhotoPickerDialogFragment tagged
 * TAG_SINGLE_PHOTO or TAG_TOTAL_PHOTO. The picked Uri comes back through the matching @Receive
 * method, which compresses the file, uploads it, stores the returned URL and redraws the image and
 * the tip. On any dismissal, both URLs and the checkbox state are emitted as a Result on
 * mCallbackTag. The @Arg fields are filled from the Bundle keys that
 * GoodsPhotoDialogFragmentBuilder writes.
 */
package com.torroria.ylgj.android.publish;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.BitmapUtil;
import cn.torroria.mall.library.util.CompressUtils;
import cn.torroria.mall.library.view.AspectRatioImageView;
import cn.torroria.widget.photopicker.PhotoPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.App;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.utils.PermissionUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.UUID;

@FragmentWithArgs
public class GoodsPhotoDialogFragment extends BaseFullDialogFragment {
    public static final String TAG_TOTAL_PHOTO = "GoodsPhotoDialogFragment.TAG_TOTAL";
    public static final String TAG_SINGLE_PHOTO = "GoodsPhotoDialogFragment.TAG_SINGLE";

    @BindView(R.id.iv_total)
    AspectRatioImageView mIvTotal;
    @BindView(R.id.iv_single)
    AspectRatioImageView mIvSingle;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.cb_photo)
    CheckBox mCbPhoto;

    @Arg
    public boolean mInitChecked;

    /**
     * Apollo tag on which the Result is emitted when the dialog is dismissed.
     */
    @Arg
    public String mCallbackTag;

    @Arg(required = false)
    public String mSinglePhotoUrl;

    @Arg(required = false)
    public String mTotalPhotoUrl;

    /**
     * Non-cancelable loading dialog. It is shown for each upload and dismissed on both success and
     * failure.
     */
    MaterialDialog mProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_goods_photo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initToolbar();
        initProgress();
        // initCheckbox registers the listener before renderCache sets the initial state, so a
        // change made by that setChecked already reaches the listener.
        initCheckbox();
        renderCache();
    }

    private void initCheckbox() {
        // Unchecking closes the dialog at once, and onDismiss then emits a Result with checked
        // false. Checking only refreshes the tip.
        mCbPhoto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                updateTipStatus();
            else dismiss();
        });
    }

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
        mProgress.setCancelable(false);
    }

    private void renderCache() {
        mCbPhoto.setChecked(mInitChecked);
        // Only http or https URLs are loaded. A null or other value leaves the image as the layout
        // draws it.
        if (URLUtil.isNetworkUrl(mSinglePhotoUrl))
            Glide.with(this).load(mSinglePhotoUrl).into(mIvSingle);
        if (URLUtil.isNetworkUrl(mTotalPhotoUrl))
            Glide.with(this).load(mTotalPhotoUrl).into(mIvTotal);
    }

    @Override
    protected String getPageName() {
        return "货物照片";
    }

    /**
     * The tip is shown only while the box is checked and neither URL is a network URL. For
     * example, once a total photo is uploaded, the tip hides.
     */
    private void updateTipStatus() {
        if (!mCbPhoto.isChecked())
            return;
        if (isFormValid())
            mTvTip.setVisibility(View.GONE);
        else
            mTvTip.setVisibility(View.VISIBLE);
    }

    private void initToolbar() {
        mToolbar.backMode(this, "货物照片");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Emitting before super.onDismiss means any dismissal reports the current URLs and
        // checkbox state to the caller.
        emitResult();
        super.onDismiss(dialog);
    }

    private void emitResult() {
        Apollo.emit(mCallbackTag, new Result(mSinglePhotoUrl, mTotalPhotoUrl, mCbPhoto.isChecked()));
    }

    private boolean isFormValid() {
        return URLUtil.isNetworkUrl(mSinglePhotoUrl) || URLUtil.isNetworkUrl(mTotalPhotoUrl);
    }

    @OnClick(R.id.iv_single)
    public void onSingleClick() {
        // On API 23 and above, the picker opens only if the camera permission check passes. Older
        // versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.checkCameraScanPermission(getActivity())) {
                PhotoPickerDialogFragment
                        .newInstance(TAG_SINGLE_PHOTO)
                        .show(getChildFragmentManager(), null);
            }
        } else {
            PhotoPickerDialogFragment
                    .newInstance(TAG_SINGLE_PHOTO)
                    .show(getChildFragmentManager(), null);
        }
    }

    @OnClick(R.id.iv_total)
    public void onTotalClick() {
        // Same flow as onSingleClick, but tagged for the total photo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.checkCameraScanPermission(getActivity())) {
                PhotoPickerDialogFragment
                        .newInstance(TAG_TOTAL_PHOTO)
                        .show(getChildFragmentManager(), null);
            }
        } else {
            PhotoPickerDialogFragment
                    .newInstance(TAG_TOTAL_PHOTO)
                    .show(getChildFragmentManager(), null);
        }
    }

    @Receive(TAG_SINGLE_PHOTO)
    public void onReceiveSinglePhoto(Uri uri) {
        tryUploadSinglePhoto(uri);
    }

    /**
     * On success the new URL replaces mSinglePhotoUrl, the image reloads and the tip is rechecked.
     * On error only the progress dialog closes, and the previous URL is kept.
     */
    private void tryUploadSinglePhoto(Uri uri) {
        mProgress.show();
        bind(uploadObservable(BitmapUtil.getFileFromUri(App.Companion.getInstance(), uri)))
                .subscribe(url -> {
                    mProgress.dismiss();
                    this.mSinglePhotoUrl = url;
                    Glide.with(this).load(url)
                            .into(mIvSingle);
                    updateTipStatus();
                }, throwable -> {
                    mProgress.dismiss();
                });
    }

    @Receive(TAG_TOTAL_PHOTO)
    public void onReceiveTotalPhoto(Uri uri) {
        // Unlike the single-photo path, the Uri is turned into a File here, before the upload
        // method is called.
        tryUploadTotalPhoto(BitmapUtil.getFileFromUri(App.Companion.getInstance(), uri));
    }

    private void tryUploadTotalPhoto(File file) {
        mProgress.show();
        bind(uploadObservable(file))
                .subscribe(url -> {
                    mProgress.dismiss();
                    this.mTotalPhotoUrl = url;
                    Glide.with(this).load(url)
                            .into(mIvTotal);
                    updateTipStatus();
                }, throwable -> {
                    mProgress.dismiss();
                });
    }

    /**
     * Compresses the file first, then uploads the compressed file under a random UUID key. The
     * String the upload emits is stored by callers as the photo URL.
     */
    public Observable<String> uploadObservable(File file) {
        return bind(CompressUtils.getDefaultCompressObservable(App.Companion.getInstance(), file))
                .flatMap(file1 -> bind(getDataLayer()
                        .getFreightDataSource()
                        .uploadFileToOSS(UUID.randomUUID().toString(), file1.getAbsolutePath())));
    }

    /**
     * Event payload sent on mCallbackTag. The only constructor always overwrites the default of
     * checked.
     */
    public static class Result {
        public String singlePhotoUrl;
        public String totalPhotoUrl;
        public boolean checked = true;

        public Result(String singleUrl, String totalUrl, boolean checked) {
            this.singlePhotoUrl = singleUrl;
            this.totalPhotoUrl = totalUrl;
            this.checked = checked;
        }
    }
}
