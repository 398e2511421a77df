/*
 * Shows a full-width sheet docked at the bottom of the screen that lets the user take a photo or
 * pick one from the gallery, then uploads the result through an OSS client. A camera shot is
 * written to a file in the external cache directory, while a gallery pick arrives as a URI. In
 * both cases onActivityResult hands off to doPhotos, which resolves a file path, decodes a
 * downsampled bitmap, compresses the file and calls upDatePaht. upDatePaht uses the "flag" extra
 * to choose an upload method. The OSS client is built on a separate thread that owns its own
 * Looper, and onDestroy ends that thread.
 */
package com.torroria.ylgj.widget.picselect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.util.CheckUtil;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.util.GetAbsortPath;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.sundry.EncUtil;
import com.torroria.ylgj.utils.PermissionUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.MToast;
import com.torroria.ylgj.widget.picselect.compress.CompressMImpl;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照、 相册选择照片
 */
public class APicSelect extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched again in doPhotos to tell a
     * camera result from a gallery result.
     */
    private static final int PIC_FROM_TAKE = 1;
    private static final int PIC_FROM_PICK = 2;
    /**
     * Camera output file; it is saved in onSaveInstanceState and restored in onCreate, so the path
     * survives if the activity is recreated while the camera app is in front.
     */
    File tempFile = null;
    /**
     * Absolute path of the chosen image; first resolved from the URI, then replaced by the
     * compressed file's path before upload.
     */
    private String mPicPath;
    private Intent mIntent;
    private Uri mPhotoUri;
    private CompressMImpl mCompressMImpl;
    private MToast mMToast;
    private View liContent;
    /**
     * Assigned on the background thread in onCreate; it stays null until initOSS returns, and each
     * upload method dereferences it.
     */
    private OssService ossService;
    /**
     * Selects the upload branch in upDatePaht; it is read from the launching intent's extras and
     * may be null.
     */
    private String flag = "";
    private String reqId = "";
    private String strnum = null;
    /**
     * Both fields are volatile because the background thread and the main thread each write one
     * and read the other.
     */
    private volatile Looper mOssLooper;
    private volatile boolean mDestroyed;

    //获取缩略图片
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Returns the decode divisor as the larger of the rounded height and width ratios; the
        // result can be any integer, not only a power of two.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A failed bounds decode leaves outWidth and outHeight at -1, so this test fails and the
        // divisor stays 1.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);


            // Example with 3000x4000 against 480x800: widthRatio = round(6.25) = 6 and heightRatio
            // = round(5.0) = 5, so 6 is chosen and both sides shrink to within the bounds.
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_popup_picselect);
        // Cleared here and only filled in onActivityResult, so an upload never reuses a value from
        // an earlier launch.
        this.strnum = null;
        mCompressMImpl = new CompressMImpl(this);
        // Restores the camera target after a process or configuration recreation; without it, a
        // camera result would have no file to read.
        if (savedInstanceState != null)
            tempFile = (File) savedInstanceState.getSerializable("file");
        //设置布局属性
        WindowManager m = this.getWindowManager();
        // The window wraps its content height, spans the full width and is pinned to the bottom,
        // which makes the activity look like a bottom sheet.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        liContent = findViewById(R.id._li_content);
        mIntent = new Intent();
        // A single toast instance whose icon and text are reset before each show.
        mMToast = MToast.makeMToast(this, 0, "", 6000);
        findViewById(R.id._bt_galllery).setOnClickListener(this);
        findViewById(R.id._bt_camera).setOnClickListener(this);
        findViewById(R.id._bt_cancel).setOnClickListener(this);
        // Each extra is null if the caller did not supply it.
        flag = getIntent().getStringExtra("flag");
        reqId = getIntent().getStringExtra("reqId");
        // Looper.prepare gives this thread a message queue for the OSS client; Looper.loop then
        // blocks until onDestroy quits the looper, which ends the thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                // The looper is published before initOSS runs, so onDestroy can quit it even while
                // the client is still being built.
                mOssLooper = Looper.myLooper();
                ossService = initOSS("https://oss-cn-beijing.aliyuncs.com", "torroria");

                // If onDestroy already ran during initOSS, the loop is skipped and the thread ends
                // at once.
                if (!mDestroyed) {
                    Looper.loop();
                }
            }
        }).start();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._bt_camera:
                // 6.0以上版本打开相机检测相机权限
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean checkResult = PermissionUtils.checkCameraScanPermission(this);
                    if (checkResult) {
                        openCamera();
                    }
                } else {
                    openCamera();
                }
                break;
            case R.id._bt_galllery:
                // The shared intent is reused here; ACTION_PICK with an image type returns the
                // chosen item's URI in data.getData().
                mIntent.setAction(Intent.ACTION_PICK);
                mIntent.setType("image/*");
                startActivityForResult(mIntent, PIC_FROM_PICK);
                break;
            case R.id._bt_cancel:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, so its length is
        // checked before index 0 is read.
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被用户同意,打开相机
                openCamera();
            } else {
                ToastUtil.show("\u83b7\u53d6\u76f8\u673a\u6743\u9650\u5931\u8d25,\u8bf7\u5728\u624b\u673a\u8bbe\u7f6e\u91cc\u6253\u5f00\u5e94\u7528\u76f8\u673a\u6743\u9650");
            }

        }
    }

    private void openCamera() {
        String state = Environment.getExternalStorageState();
        // The output file lives under getExternalCacheDir, so the camera opens only when external
        // storage is mounted; otherwise an alert toast is shown.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String path = getExternalCacheDir() + "/img";
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // The file name is fixed, so each capture overwrites the previous one.
            tempFile = new File(path, "/img_capture.jpg");
            // With EXTRA_OUTPUT the camera writes the full image to tempFile, and the result
            // intent may carry no data; this is why doPhotos builds the camera URI from tempFile
            // rather than from the intent.
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(mIntent, PIC_FROM_TAKE);
        } else {
            mMToast.setPic(R.drawable.img_alert);
            mMToast.setText("\u597d\u50cf\u60a8\u7684SDCard\u51fa\u4e86\u70b9\u95ee\u9898!");
            mMToast.show();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The key "strnun" matches the key that PicSelect.backexecute writes.
        this.strnum = this.getIntent().getStringExtra("strnun");
        // Only a successful result is processed, but the activity finishes in every case, so
        // cancelling the camera or the gallery also closes the sheet.
        if (Activity.RESULT_OK == resultCode) {
            doPhotos(requestCode, data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the quit, so a thread that has not yet reached Looper.loop skips
        // the loop instead of blocking forever.
        mDestroyed = true;
        Looper looper = mOssLooper;
        if (looper != null) {
            looper.quit();
        }
        super.onDestroy();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", tempFile);
    }

    /**
     * Follows the same flow as doPhotos, with 800x1000 bounds and numeric toast icons, but it
     * decodes mPicPath as it stands and does not resolve it from mPhotoUri.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == PIC_FROM_PICK) {
            if (data == null) {
                mMToast.setPic(0);
                mMToast.setText("(>=<) \u56fe\u7247\u5462\uff1f\u56fe\u7247\u5462\uff1f");
                mMToast.show();
                return;
            }
            mPhotoUri = data.getData();
            if (mPhotoUri == null) {
                mMToast.setPic(1);
                mMToast.setText("\u5982\u679c\u6392\u9664\u4e86\u624b\u673a\u574f\u4e86\u7684\u53ef\u80fd\uff0c\u6211\u8fd8\u771f\u4e0d\u77e5\u9053\u8fd9\u4e2a\u662f\u51e0\u4e2a\u610f\u601d\uff1f\u56fe\u7247\u4e22\u4e86\uff01");
                mMToast.show();
                return;
            }
        }
        if (requestCode == PIC_FROM_TAKE) mPhotoUri = Uri.fromFile(tempFile);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPicPath, opts);
        opts.inSampleSize = calculateInSampleSize(opts, 800, 1000);//设置缩放比例
        opts.inJustDecodeBounds = false;//注意这里，一定要设置为false，因为上面我们将其设置为true来获取图片尺寸了
        Bitmap photoBitmap = BitmapFactory.decodeFile(mPicPath, opts);

        mCompressMImpl.getCompressSimple(new File(mPicPath)).subscribe(new SimpleObservable<File>() {
            @Override
            public void onNext(File o) {
                if (!CheckUtil.checkFileExits(o)) {
                    return;
                }
                //有的可能是 压缩之后的路径，或者，压缩失败返回的路径
                mPicPath = o.getAbsolutePath();

                upDatePaht();
            }

            @Override
            public void onError(Throwable e) {
                upDatePaht();
            }
        });
    }

    /**
     * Chooses mPhotoUri from the gallery result or from tempFile, maps it to a file path, decodes
     * a sampled bitmap, then compresses the file and triggers the upload.
     */
    private void doPhotos(int requestCode, Intent data) {
        if (requestCode == PIC_FROM_PICK) {
            // A gallery pick that returns no intent, or an intent without a URI, shows an alert
            // and stops before any decode or upload.
            if (data == null) {
                mMToast.setPic(R.drawable.img_alert);
                mMToast.setText("(>=<) \u56fe\u7247\u5462\uff1f\u56fe\u7247\u5462\uff1f");
                mMToast.show();
                return;
            }
            mPhotoUri = data.getData();
            if (mPhotoUri == null) {
                mMToast.setPic(R.drawable.img_alert);
                mMToast.setText("\u5982\u679c\u6392\u9664\u4e86\u624b\u673a\u574f\u4e86\u7684\u53ef\u80fd\uff0c\u6211\u8fd8\u771f\u4e0d\u77e5\u9053\u8fd9\u4e2a\u662f\u51e0\u4e2a\u610f\u601d\uff1f\u56fe\u7247\u4e22\u4e86\uff01");
                mMToast.show();
                return;
            }
        }
        if (requestCode == PIC_FROM_TAKE) mPhotoUri = Uri.fromFile(tempFile);
        GetAbsortPath getAbsortPath = new GetAbsortPath();
        // Compression and upload both work on file paths, so gallery content URIs have to be
        // turned into an absolute path first.
        mPicPath = getAbsortPath.getImageAbsolutePath(this, mPhotoUri);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixel memory; the
        // decode returns null.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPicPath, opts);
        // The target bounds here are 480x800, tighter than the 800x1000 used in doPhoto.
        opts.inSampleSize = calculateInSampleSize(opts, 480, 800);//设置缩放比例
        // A real decode needs inJustDecodeBounds reset to false; otherwise the second call would
        // also return null.
        opts.inJustDecodeBounds = false;//注意这里，一定要设置为false，因为上面我们将其设置为true来获取图片尺寸了
        Bitmap photoBitmap = BitmapFactory.decodeFile(mPicPath, opts);
        // The upload is triggered from the compression callback, so it runs only after compression
        // reports a file or an error.
        mCompressMImpl.getCompressSimple(new File(mPicPath)).subscribe(new SimpleObservable<File>() {
            @Override
            public void onNext(File o) {
                // A reported file that does not exist ends the flow with no upload at all.
                if (!CheckUtil.checkFileExits(o)) {
                    return;
                }
                //有的可能是 压缩之后的路径，或者，压缩失败返回的路径
                mPicPath = o.getAbsolutePath();

                upDatePaht();
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error, mPicPath still holds the original resolved path, so the
                // uncompressed image is uploaded.
                upDatePaht();
            }
        });
    }


    //根据flag上传图片
    private void upDatePaht() {
        // Stops when CharacterCheck.isNull rejects the path, for example when URI resolution
        // produced nothing.
        if (CharacterCheck.isNull(mPicPath)) {
            return;
        }
        // Comparing from the constant side keeps a null flag safe; a flag that matches no branch
        // uploads nothing.
        if ("backIdImageFeed".equals(flag)) {
            //运单反馈
            backpicUpload(mPicPath, flag, strnum);
        } else if ("idImage".equals(flag)) {
            picUpload(mPicPath, flag);
        } else if ("idImgBackside".equals(flag)) {
            picUpload(mPicPath, flag);
        } else if ("zzjgImg".equals(flag)) {
            //单位证件照片
            picUpload(mPicPath, flag);
        } else if ("businessImage".equals(flag)) {
            picUpload(mPicPath, flag);
        } else if ("img".equals(flag)) {
            // The two request-image flags are the only ones that send reqId instead of the user
            // id.
            reqPicUpload(mPicPath, reqId, flag);
        } else if ("img2".equals(flag)) {
            reqPicUpload(mPicPath, reqId, flag);
        } else if ("upload_id_card_back".equals(flag)
                || "upload_id_card_front".equals(flag)
                || "conpany_front".equals(flag)
                || "private_head_photo".equals(flag)) {
            // The start of the upload is announced on the Apollo event bus before the asynchronous
            // upload begins.
            Apollo.emit("image_start_upload");
            ossPicUpload(mPicPath, flag);
        }
    }

    /**
     * Deletes any existing file at picName and writes the bitmap as a JPEG at quality 90;
     * exceptions are printed and not rethrown.
     */
    public void saveBitmap(Bitmap bm, String picName) {
        File file = new File(picName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread started in onCreate; the STS getter uses its no-argument
     * constructor when Constants.STS is empty and the URL-taking constructor otherwise.
     */
    public OssService initOSS(String endpoint, String bucket) {
        String asUrl = Constants.STS;
        STSGetter stsGetter;
        if ("".equals(asUrl)) {
            stsGetter = new STSGetter();
        } else {
            stsGetter = new STSGetter(asUrl);
        }
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts of 15 seconds each, at most 5 concurrent requests and 2
        // retries after an error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, stsGetter, conf);
        return new OssService(ossClient, bucket);
    }

    /**
     * 将图片上传至OSS上，并且根据Flag不同进行不同的请求
     */
    private boolean picUpload(String path, String flag) {
        // The metadata carries the flag and the current user id under "fbzId"; the method returns
        // true as soon as the asynchronous upload is queued, whatever its outcome.
        LoadJSON json = new LoadJSON();
        String bzId = ConfigUser.getInstance().getUserId();
        json.put("flag", flag);
        json.put("fbzId", bzId);
        //设置图片的名称
        String img = md5Name();
        ossService.asyncPutImage(img, path, json, UPLOAD_PIC);
        return true;
    }

    /**
     * 将图片上传至OSS上，并且根据Flag不同进行不同的请求
     */
    private boolean reqPicUpload(String path, String reqId, String flag) {
        // Uses reqId instead of the user id and the UPLOAD_REQPIC code; like picUpload, it returns
        // true without waiting for the upload.
        LoadJSON json = new LoadJSON();
        json.put("flag", flag);
        json.put("reqId", reqId);
        //设置图片OSS图片名称
        String img = md5Name();
        ossService.asyncPutImage(img, path, json, UPLOAD_REQPIC);
        return true;
    }

    /**
     * 将图片上传到OSS上面去
     *
     * @param path
     * @param flag
     */
    public void ossPicUpload(String path, String flag) {
        // asyncOssUrl receives only the generated name and the local path.
        LoadJSON json = new LoadJSON();
        String bzId = ConfigUser.getInstance().getUserId();
        json.put("flag", flag);
        json.put("fbzId", bzId);
        //保存到阿里云上面去
        String img = md5Name();
        ossService.asyncOssUrl(img, path);
    }

    /**
     * 将运单反馈图片上传到OSS上面去
     *
     * @param path
     * @param flag
     */
    private boolean backpicUpload(String path, String flag, String reqId) {
        // The user id goes under "cyzId" and the reqId argument, which carries strnum from
        // upDatePaht, goes under "strnum"; the same value is also passed directly to
        // bacasyncPutImage.
        LoadJSON json = new LoadJSON();
        String bzId = ConfigUser.getInstance().getUserId();
        json.put("flag", flag);
        json.put("cyzId", bzId);
        json.put("strnum", reqId);
        //保存到阿里云上面去
        String img = md5Name();
        ossService.bacasyncPutImage(img, path, json, UPLOAD_REQPIC, reqId);
        return true;
    }

    //获取MD5加密的名字
    private String md5Name() {
        // Builds the object name from the user id, the current time in milliseconds and a random
        // value in [0, 100), then hashes it with EncUtil.encodeMD5; for example, id "42", time
        // 1000 and random 0.5 give "42100050.0" before hashing.
        String bzId = ConfigUser.getInstance().getUserId();
        double math = Math.random();
        math = math * 100;
        String name = bzId + System.currentTimeMillis() + math;
        return EncUtil.encodeMD5(name);
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "\u9009\u62e9\u56fe\u7247\u5bf9\u8bdd\u6846";
    }

}
