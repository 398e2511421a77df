/*
 * Lists the signed-in user's own trucks and opens TruckReleaseActivity to add another. The list is
 * fetched again in every onResume, so a new release appears on return, and a signed-out user is
 * sent away.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.MallTruck;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;

import java.util.List;

/**
 * The used trucks the user has put up for sale; 发布 puts up another.
 */
public class TrukMyReleaseActivity extends BaseActivity {

    private TrukAdapter mAdapter;
    /**
     * Shown when the list is empty, hidden otherwise.
     */
    private TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_truk_my_release;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("我的发布");
        mTvEmpty = findViewById(R.id.tv_truk_empty);
        RecyclerView rv = findViewById(R.id.rv_truk);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrukAdapter();
        rv.setAdapter(mAdapter);
        findViewById(R.id.tv_truk_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited; onResume reloads the list on return.
                startActivity(new Intent(TrukMyReleaseActivity.this, TruckReleaseActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; when checkLogin returns false the screen closes.
        if (!AuthUtil.checkLogin()) {
            finish();
            return;
        }
        bind(getMallService().getMyTruckList(AuthUtil.getAuthProvider().getUserId()))
                .subscribe(new SimpleObservable<MallResp<List<MallTruck>>>() {
                    @Override
                    public void onNext(MallResp<List<MallTruck>> resp) {
                        if (!resp.isSuccess()) {
                            toast(resp.getMessage());
                            return;
                        }
                        mAdapter.setNewData(resp.getData());
                        // The adapter's list is checked rather than the response, because the
                        // adapter holds a null response list as an empty list.
                        mTvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the earlier rows stay.
                        toast("加载失败，请稍后重试");
                    }
                });
    }
}
