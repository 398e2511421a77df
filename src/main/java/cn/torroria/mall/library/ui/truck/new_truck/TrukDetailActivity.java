/*
 * Fetches one truck by the id in the intent, then show() fills the texts and builds one image view
 * per photo. mTruck stays null until that succeeds, and the phone view's tap handler uses it to
 * open the dialer.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.MallTruck;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.mall.library.view.AspectRatioImageView;
import cn.torroria.tbmall.library.base.BaseActivity;

/**
 * One used truck for sale (string extra "id"): its photos, title, price, details and the seller's
 * phone, which a tap dials.
 */
public class TrukDetailActivity extends BaseActivity {

    /**
     * Extra key that TrukAdapter fills when a row is tapped.
     */
    public static final String EXTRA_ID = "id";

    /**
     * Set by show(); the phone tap reads it.
     */
    private MallTruck mTruck;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_truk_detail;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("车辆详情");
        findViewById(R.id.tv_truk_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before loading, or on a truck with no phone, does nothing.
                if (mTruck != null && !TextUtils.isEmpty(mTruck.getPhone())) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTruck.getPhone())));
                }
            }
        });
        bind(getMallService().getTruckDetail(getIntent().getStringExtra(EXTRA_ID)))
                .subscribe(new SimpleObservable<MallResp<MallTruck>>() {
                    @Override
                    public void onNext(MallResp<MallTruck> resp) {
                        // A failed response or missing data closes the screen after toasting the
                        // message. A network error keeps it open and empty.
                        if (!resp.isSuccess() || resp.getData() == null) {
                            toast(resp.getMessage());
                            finish();
                            return;
                        }
                        show(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("加载失败，请稍后重试");
                    }
                });
    }

    private void show(MallTruck truck) {
        mTruck = truck;
        ((TextView) findViewById(R.id.tv_truk_title)).setText(truck.getTitle());
        ((TextView) findViewById(R.id.tv_truk_price)).setText(truck.getPrice() + "万元");
        ((TextView) findViewById(R.id.tv_truk_info)).setText(TrukAdapter.info(truck));
        ((TextView) findViewById(R.id.tv_truk_desc)).setText(truck.getDescription());
        ((TextView) findViewById(R.id.tv_truk_phone)).setText("联系卖家：" + truck.getPhone());
        LinearLayout photos = findViewById(R.id.ll_truk_photos);
        // Clears the old image views so a repeated show() does not duplicate photos.
        photos.removeAllViews();
        // A truck without a photo list shows no images.
        if (truck.getPhotos() == null) {
            return;
        }
        for (String photo : truck.getPhotos()) {
            // One full-width view per photo URL, added in list order.
            AspectRatioImageView iv = new AspectRatioImageView(this);
            photos.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageUtil.load(iv, photo);
        }
    }
}
