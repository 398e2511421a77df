/*
 * Loads the signed-in user's addresses from the mall service into a list. Adding an address or
 * deleting one asks the server first, and only on success reloads the whole list, so the rows
 * always mirror the server's answer. Picking a row only works when a callback tag was passed; the
 * address then goes out on that tag and the screen finishes. The empty tag is checked after every
 * load, so it can fire more than once, for example after the last address is deleted. A failed
 * reply shows the server's message, and a failed request shows a generic toast.
 */
package cn.torroria.mall.library.ui.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallAddress;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsxiao.apollo.core.Apollo;

import java.util.List;

/**
 * The user's delivery addresses: add one with the form below the list, delete one, or, when the
 * caller gave a callback tag, pick one: it goes out as an Apollo event of that tag and the screen
 * closes. When the caller gave an empty tag, that event goes out whenever the list turns out empty.
 */
public class MyAddressListActivity extends BaseActivity {

    /**
     * Intent extra naming the Apollo event that receives the chosen MallAddress. Without it, rows
     * cannot be picked.
     */
    public static final String ARG_EVENT_CALLBACK_TAG = "arg_event_callback_tag";
    /**
     * Intent extra naming the Apollo event that is emitted, with no payload, whenever a load
     * returns no addresses.
     */
    public static final String ARG_EVENT_EMPTY_TAG = "arg_event_empty_tag";

    private String mCallbackTag;
    private String mEmptyTag;
    private AddressAdapter mAdapter;
    private TextView mTvEmpty;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_address_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        mCallbackTag = getIntent().getStringExtra(ARG_EVENT_CALLBACK_TAG);
        mEmptyTag = getIntent().getStringExtra(ARG_EVENT_EMPTY_TAG);
        // The title says "choose" only when a callback tag makes rows pickable.
        setUpToolBar(TextUtils.isEmpty(mCallbackTag) ? "收货地址" : "选择收货地址");
        mTvEmpty = findViewById(R.id.tv_address_empty);
        mEtName = findViewById(R.id.et_address_name);
        mEtPhone = findViewById(R.id.et_address_phone);
        mEtDetail = findViewById(R.id.et_address_detail);
        // The phone field starts with the app's own number, if it has one. Save keeps that field
        // after a successful add, so it stays filled for the next address.
        String tel = AuthUtil.getAuthProvider().getTelephone();
        if (!TextUtils.isEmpty(tel)) {
            mEtPhone.setText(tel);
        }
        RecyclerView rv = findViewById(R.id.rv_address);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pick(mAdapter.getItem(position));
            }
        });
        // Child clicks come only from the delete view that the adapter registers, so any child
        // click means delete.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                delete(mAdapter.getItem(position));
            }
        });
        rv.setAdapter(mAdapter);
        findViewById(R.id.tv_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Loading needs a user id, so without a signed-in user the screen closes before any
        // request is made.
        if (AuthUtil.checkLogin()) {
            load();
        } else {
            finish();
        }
    }

    private String userId() {
        return AuthUtil.getAuthProvider().getUserId();
    }

    /**
     * Replaces all rows with the server list. The empty state is read back from the adapter rather
     * than from resp.getData(), which covers whatever setNewData makes of the reply.
     */
    private void load() {
        bind(getMallService().getAddressList(userId())).subscribe(new SimpleObservable<MallResp<List<MallAddress>>>() {
            @Override
            public void onNext(MallResp<List<MallAddress>> resp) {
                if (!resp.isSuccess()) {
                    toast(resp.getMessage());
                    return;
                }
                mAdapter.setNewData(resp.getData());
                boolean empty = mAdapter.getData().isEmpty();
                mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                // Emitted on every load that ends empty, not just the first one.
                if (empty && !TextUtils.isEmpty(mEmptyTag)) {
                    Apollo.emit(mEmptyTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("加载失败，请稍后重试");
            }
        });
    }

    private void pick(MallAddress address) {
        // A tap with no callback tag does nothing, so the plain address-management mode never
        // closes the screen on a tap.
        if (address == null || TextUtils.isEmpty(mCallbackTag)) {
            return;
        }
        Apollo.emit(mCallbackTag, address);
        finish();
    }

    /**
     * All three fields must be non-blank after trimming, or nothing is sent. On success, the name
     * and the detail are cleared but the phone is kept, and the list is reloaded rather than the
     * new address being appended.
     */
    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String detail = mEtDetail.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty() || detail.isEmpty()) {
            toast("请填写收货人、电话和地址");
            return;
        }
        bind(getMallService().addAddress(userId(), name, phone, detail)).subscribe(new SimpleObservable<MallResp<MallAddress>>() {
            @Override
            public void onNext(MallResp<MallAddress> resp) {
                if (!resp.isSuccess()) {
                    toast(resp.getMessage());
                    return;
                }
                mEtName.setText("");
                mEtDetail.setText("");
                load();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("保存失败，请稍后重试");
            }
        });
    }

    /**
     * Deletes at once, with no confirmation, and then reloads the list only if the server reports
     * success.
     */
    private void delete(MallAddress address) {
        if (address == null) {
            return;
        }
        bind(getMallService().deleteAddress(userId(), address.getId())).subscribe(new SimpleObservable<MallResp<Object>>() {
            @Override
            public void onNext(MallResp<Object> resp) {
                if (!resp.isSuccess()) {
                    toast(resp.getMessage());
                    return;
                }
                load();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("删除失败，请稍后重试");
            }
        });
    }

    /** One address row with its delete button. */
    private static class AddressAdapter extends BaseQuickAdapter<MallAddress, BaseViewHolder> {

        AddressAdapter() {
            super(R.layout.mall_item_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallAddress item) {
            // Registering tv_address_delete routes its taps to the child-click listener, which
            // deletes the row's address.
            helper.setText(R.id.tv_address_name, item.getName())
                    .setText(R.id.tv_address_phone, item.getPhone())
                    .setText(R.id.tv_address_detail, item.getAddress())
                    .addOnClickListener(R.id.tv_address_delete);
        }
    }
}
