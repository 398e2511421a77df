/*
 * Edits the truck's photo list, starting from the list passed in the intent. Each gallery pick is
 * turned into a File, compressed, and its compressed file's path appended. showPhotos() rebuilds
 * the thumbnails after every change, and tapping one removes it. 完成 returns the whole list with
 * RESULT_OK; leaving by other means returns no list, so the caller keeps its old one.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.util.BitmapUtil;
import cn.torroria.mall.library.util.CompressUtils;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.mall.library.view.AspectRatioImageView;
import cn.torroria.tbmall.library.base.BaseActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks the photos of a truck for sale, at most six, from the gallery; each is shrunk on the way
 * in, a tap on one drops it. 完成 hands the photos' files back in the string list extra "photos"
 * (which also brings the ones picked before).
 */
public class TrukUploadPhotoPickActivity extends BaseActivity {

    /**
     * Key used in both directions: the caller's list in, the edited list out.
     */
    public static final String EXTRA_PHOTOS = "photos";
    /**
     * Checked only before opening the gallery, e.g. with 6 photos the add button only toasts, and
     * with 5 it opens.
     */
    static final int MAX_PHOTOS = 6;
    private static final int REQUEST_PICK = 1;

    /**
     * The caller's list when one was passed, otherwise a new empty one.
     */
    private ArrayList<String> mPhotos;
    private LinearLayout mLlPhotos;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_truk_photo_pick;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("车辆照片");
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        mPhotos = given == null ? new ArrayList<String>() : given;
        mLlPhotos = findViewById(R.id.ll_truk_pick_photos);
        findViewById(R.id.tv_truk_pick_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotos.size() >= MAX_PHOTOS) {
                    toast("最多" + MAX_PHOTOS + "张照片");
                    return;
                }
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            }
        });
        findViewById(R.id.tv_truk_pick_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller replaces its own list with this one.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PHOTOS, mPhotos));
                finish();
            }
        });
        showPhotos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick, and a result without a content URI.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        File file = BitmapUtil.getFileFromUri(this, uri);
        // Compression runs through an observable, so the photo appears only once it finishes. A
        // failure toasts and adds nothing.
        bind(CompressUtils.getDefaultCompressObservable(this, file)).subscribe(new SimpleObservable<File>() {
            @Override
            public void onNext(File compressed) {
                // The compressed file's path is what TruckReleaseActivity later reads and encodes.
                mPhotos.add(compressed.getAbsolutePath());
                showPhotos();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("图片无法读取");
            }
        });
    }

    private void showPhotos() {
        // A full rebuild, so the views always match mPhotos after an add or a removal.
        mLlPhotos.removeAllViews();
        for (final String path : mPhotos) {
            AspectRatioImageView iv = new AspectRatioImageView(this);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first equal path only, so a path picked twice needs two taps to
                    // disappear.
                    mPhotos.remove(path);
                    showPhotos();
                }
            });
            mLlPhotos.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Glide loads the thumbnail straight from the local file.
            Glide.with(this).load(new File(path)).into(iv);
        }
    }
}
