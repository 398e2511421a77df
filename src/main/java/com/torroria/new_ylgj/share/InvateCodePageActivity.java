/*
 * Shows an invite card with a QR code for an invite-registration link, saves a snapshot of the
 * card to local storage, and on share uploads that file to object storage. afterCreate, run from
 * initView, starts a worker thread that builds the OSS service on its own Looper, then reads the
 * "invatecode" extra to fill the QR image and code text and save the card, keeping the file
 * location in path. onViewClicked uses path and ossService to start the upload. A name delivered
 * through the Apollo event "UPLOAD_IMG_PIC_RESULT" reaches getImageUrl, which stores it as the
 * share URL and opens the share route. onDestroy quits the worker Looper and releases the Apollo
 * binding.
 */
package com.torroria.new_ylgj.share;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ShareRoute;
import com.torroria.hzd.R;
import com.torroria.jmessage.util.BitmapLoader;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.js.LoadJSON;

import config.FlavorConfig;

import java.util.Hashtable;

public class InvateCodePageActivity extends BaseActivity {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.iv_sqr_code)
    ImageView ivSqrCode;
    @BindView(R.id.tv_invate_code)
    TextView tvInvateCode;
    @BindView(R.id.tv_save_pic)
    TextView tvSavePic;
    @BindView(R.id.tv_share)
    TextView tvShare;
    String url;
    String invateCode;
    /**
     * Volatile because the OSS worker thread writes it while ossPicUpload reads it on the main
     * thread.
     */
    private volatile OssService ossService;
    /**
     * ossLooper and ossDestroyed are only touched while holding this activity's monitor, so the
     * worker and onDestroy agree on whether the looper exists.
     */
    private Looper ossLooper;
    private boolean ossDestroyed;
    @BindView(R.id.ll_share_bitmap)
    LinearLayout mLlShareBitmap;
    OSS oss;
    @BindView(R.id.ll_main_content)
    LinearLayout llMainContent;
    private ApolloBinder mApolloBinder;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.rs_invate_code_main_page;
    }

    protected void afterCreate() {
        // Binding registers this activity's @Receive methods, such as getImageUrl; onDestroy
        // unbinds it.
        mApolloBinder = Apollo.bind(this);

        //初始化oss
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread gets its own Looper. loop() blocks, so the thread stays alive
                // after the client is created, until onDestroy quits the Looper.
                Looper.prepare();
                // If onDestroy has already run, the thread ends before looping; otherwise it
                // publishes its looper so a later onDestroy can quit it.
                synchronized (InvateCodePageActivity.this) {
                    if (ossDestroyed) {
                        return;
                    }
                    ossLooper = Looper.myLooper();
                }
                // initOSS runs off the main thread; until it returns ossService is null and
                // ossPicUpload skips the upload.
                ossService = initOSS("https://oss-cn-beijing.aliyuncs.com", "torroria");
                Looper.loop();
            }
        }).start();
        toolbar.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        toolbar.backMode(this, "邀请卡");
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (getIntent() != null) {

            invateCode = getIntent().getStringExtra("invatecode");
            // With a missing or empty extra no QR, text or file is made, path stays null, the save
            // button shows nothing and share stops before uploading.
            if (!TextUtils.isEmpty(invateCode)) {
                url = FlavorConfig.BASE_URL_COMMON + "ylh-api/page/ylgjInviteRegister.html?inviteCode=" + invateCode;
                ivSqrCode.setImageBitmap(creatQr(url));
                tvInvateCode.setText(invateCode);
                // The card is measured and drawn off-screen at a fixed size, so it can be saved
                // here before the screen has been laid out.
                path = BitmapLoader.saveBitmapToLocal(convertViewToBitmap(mLlShareBitmap), "invate_share");
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            }
        }


    }


    @Override
    protected void initView() {
        afterCreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 配置oss信息
     */
    public OssService initOSS(String endpoint, String bucket) {
        // An empty bucketType selects the no-argument STSGetter; any other value is passed to its
        // constructor.
        final String bucketType = Constants.STS;

        STSGetter credentialProvider = "".equals(bucketType) ? new STSGetter() : new STSGetter(bucketType);
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries after
        // an error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The client is also kept in the oss field; it is built with the application context
        // rather than the activity.
        oss = new OSSClient(this.getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssService(oss, bucket);
    }



    private String path;

    @OnClick({R.id.tv_save_pic, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_pic:
                // The file was already written in afterCreate, so saving only confirms it, and
                // only when path is set.
                if (!TextUtils.isEmpty(path)) {
                    ToastUtils.showShort("保存成功");
                }
                break;
            case R.id.tv_share:
                // On API 23 and up, a missing storage permission triggers a request with code 101
                // and an early return, so the upload runs only on a later tap once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0才用动态权限
                    String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (String perm : permissions) {
                        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                            requestPermissions(permissions, 101);
                            return;
                        }
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                ossPicUpload(path, "share");
                break;
        }
    }

    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getImageUrl(String name) throws Exception {
        Log.e("name", name);
        if (!TextUtils.isEmpty(name)) {
            SharedPreferencesUtils.saveShareUrl(InvateCodePageActivity.this, name);
            SRouter.nav(ShareRoute.createNormalShareRoute("share_integrate_bitmap"));
        }
    }

    private Bitmap creatQr(String url) {
        // 600 by 600 pixels, UTF-8, error correction level H, margin 10, black modules on white.
        int widthPix = 600;
        return createQRCodeBitmap(url, widthPix, widthPix, "UTF-8", "H", "10",
                getResources().getColor(com.scx.base.R.color.black), getResources().getColor(com.scx.base.R.color.white));
    }

    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String character_set, String error_correction, String margin, int color_black, int color_white) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // Empty content, a negative size, or a WriterException caught below each make this return
        // null.
        if (widthPix < 0 || heightPix < 0) {
            return null;
        } else {
            try {
                /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();

                // Each hint is added only when its string is non-empty, otherwise ZXing's default
                // for that option applies.
                if (!TextUtils.isEmpty(character_set)) {
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                if (!TextUtils.isEmpty(error_correction)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
                }
                if (!TextUtils.isEmpty(margin)) {
                    hints.put(EncodeHintType.MARGIN, margin);
                }

                /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
                BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

                /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
                int[] pixels = new int[widthPix * heightPix];
                // Pixels are stored row by row at y * widthPix + x; with width 600 the point x=5,
                // y=2 lands at index 1205.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                        if (bitMatrix.get(x, y)) {
                            pixels[y * widthPix + x] = color_black;//黑色色块像素设置
                        } else {
                            pixels[y * widthPix + x] = color_white;
                        }
                    }
                }

                /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                // The stride equals widthPix because rows in the array have no padding.
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public Bitmap convertViewToBitmap(View view) {

        // Measures at exactly 250 by 320 dp and lays out at the origin, so the snapshot size does
        // not depend on whether the view has been shown.
        view.measure(View.MeasureSpec.makeMeasureSpec(dpToPx(250), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dpToPx(320), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The returned bitmap is the view's drawing cache built just above.
        Bitmap bitmap = view.getDrawingCache();
        view.getContentDescription();
        return bitmap;

    }

    private int dpToPx(float dpValue) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Rounds half away from zero: at density 2.75, 250 dp gives 687.5 + 0.5 = 688, and -1 dp
        // gives -3.25, truncated to -3.
        return (int) (displayMetrics.density * dpValue + (dpValue >= 0 ? 1 : -1) * 0.5f);
    }

    public void ossPicUpload(String path, String flag) {
        LoadJSON json = new LoadJSON();
        String userId = ConfigUser.getInstance().getUserId();
        json.put("flag", flag);
        json.put("fbzId", userId);//发布者id
        // The object name joins user id, flag and current millis, so a user "42" sharing at 1000
        // ms gets "42share1000".
        String name = userId + flag + System.currentTimeMillis();
        // ossService is set on the OSS thread; until it is ready the upload is skipped.
        OssService service = ossService;
        if (service == null) {
            return;
        }
        // The upload is asynchronous; this method returns without waiting for it.
        service.asyncOssUrl(name, path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag and quitting under the same lock as the worker's check means a worker
        // that has not yet published its looper sees the flag and exits.
        synchronized (this) {
            ossDestroyed = true;
            if (ossLooper != null) {
                ossLooper.quit();
            }
        }
        // The binder is checked because afterCreate may not have run, and unbinding twice is
        // avoided.
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }
    }
}
