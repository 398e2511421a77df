/*
 * A form for listing a used truck. The photo list goes to the picker screen and comes back as a
 * replacement. submit() checks login and the required fields, turns each photo file into a base64
 * JPEG data URL, then sends all fields with those URLs in one MallTruck. A successful response
 * closes the screen.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.MallTruck;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Puts a used truck up for sale: title, brand, price (10k yuan), mileage (10k km), city, phone,
 * description and up to six photos (picked in {@link TrukUploadPhotoPickActivity}); the photos go
 * to the server with the rest, as JPEG data URLs.
 */
public class TruckReleaseActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the picker's answer.
     */
    private static final int REQUEST_PHOTOS = 1;

    /**
     * Paths of the picked photo files. A picker result replaces the whole list, so adding and
     * removing photos happen in the picker.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    private TextView mTvPhotos;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_truck_release;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("发布车辆");
        mTvPhotos = findViewById(R.id.tv_truk_photos);
        // The phone field is prefilled only for a signed-in user and stays editable.
        if (AuthUtil.isLogin()) {
            text(R.id.et_truk_phone).setText(AuthUtil.getAuthProvider().getTelephone());
        }
        mTvPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is sent so the picker starts with the earlier picks.
                startActivityForResult(new Intent(TruckReleaseActivity.this, TrukUploadPhotoPickActivity.class)
                        .putStringArrayListExtra(TrukUploadPhotoPickActivity.EXTRA_PHOTOS, mPhotos), REQUEST_PHOTOS);
            }
        });
        findViewById(R.id.tv_truk_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        showPhotoCount();
    }

    private EditText text(int id) {
        return findViewById(id);
    }

    private String value(int id) {
        // Trimmed, so a field holding only spaces counts as empty.
        return text(id).getText().toString().trim();
    }

    private void showPhotoCount() {
        mTvPhotos.setText("车辆照片：已选" + mPhotos.size() + "张，点击选择");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the previous list.
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(TrukUploadPhotoPickActivity.EXTRA_PHOTOS);
            // A result without the extra clears the list rather than keeping the old one.
            mPhotos = photos == null ? new ArrayList<String>() : photos;
            showPhotoCount();
        }
    }

    private void submit() {
        // Login is checked before any field is read or validated.
        if (!AuthUtil.checkLogin()) {
            return;
        }
        final String title = value(R.id.et_truk_title);
        final String brand = value(R.id.et_truk_brand);
        final String price = value(R.id.et_truk_price);
        final String mileage = value(R.id.et_truk_mileage);
        final String city = value(R.id.et_truk_city);
        final String phone = value(R.id.et_truk_phone);
        final String desc = value(R.id.et_truk_desc);
        // Only title, price, city and phone are required; brand, mileage and description may be
        // empty.
        if (title.isEmpty() || price.isEmpty() || city.isEmpty() || phone.isEmpty()) {
            toast("请填写标题、价格、所在城市和联系电话");
            return;
        }
        final String userId = AuthUtil.getAuthProvider().getUserId();
        // A copy, so later changes to mPhotos cannot reach an upload already under way.
        final List<String> files = new ArrayList<>(mPhotos);
        // fromCallable defers reading the files until subscription. An IOException from read()
        // arrives in onError as the generic failure toast.
        bind(Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> urls = new ArrayList<>();
                for (String path : files) {
                    // NO_WRAP keeps the base64 text free of line breaks. Every 3 bytes become 4
                    // characters, so a 1000-byte file gives 1336 characters after the prefix.
                    urls.add("data:image/jpeg;base64," + Base64.encodeToString(read(new File(path)), Base64.NO_WRAP));
                }
                return urls;
            }
        }).flatMap(new Function<List<String>, ObservableSource<MallResp<MallTruck>>>() {
            @Override
            public ObservableSource<MallResp<MallTruck>> apply(List<String> photos) {
                return getMallService().releaseTruck(new MallTruck(userId, title, brand, price, mileage, city, phone,
                        desc, photos));
            }
        })).subscribe(new SimpleObservable<MallResp<MallTruck>>() {
            @Override
            public void onNext(MallResp<MallTruck> resp) {
                // The server message is toasted either way; the form closes only on success.
                toast(resp.getMessage());
                if (resp.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("发布失败，请稍后重试");
            }
        });
    }

    private static byte[] read(File file) throws IOException {
        // The buffer is sized from the file's length up front.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            // One read may return fewer bytes than asked, so the loop continues until the buffer
            // is full or the stream reports its end.
            for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) {
                off += n;
            }
        }
        return bytes;
    }
}
