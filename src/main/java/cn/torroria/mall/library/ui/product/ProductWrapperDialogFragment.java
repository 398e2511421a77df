/*
 * Shows one product, fetched by the id kept in the fragment's arguments, and lets the user act on
 * it. load() fetches the detail and show() fills the views and stores it in mDetail, which every
 * action button except close reads. Share and chat work for anyone; follow and buy also need a
 * signed-in user. Buying opens the address list with an Apollo tag, and the picked address comes
 * back to onAddressPicked. That method chains order creation and the WeChat pay-data request, then
 * hands the pay data to the auth provider.
 */
package cn.torroria.mall.library.ui.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.MallAddress;
import cn.torroria.mall.library.bean.MallGoodsDetail;
import cn.torroria.mall.library.bean.MallOrder;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.ui.address.MyAddressListActivity;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.lsxiao.apollo.core.annotations.Receive;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A product's page over the current screen: picture, name, prices, sales, description and shop.
 * The user may follow the product, share it, chat with the shop, or buy it: he picks a delivery
 * address, the server makes the order, and the order is paid with WeChat through the app (it stays
 * unpaid when WeChat is not there).
 */
public class ProductWrapperDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {

    public static final String TAG = "ProductWrapperDialogFragment";
    /** The Apollo tag the address list answers the buyer's pick with. */
    static final String EVENT_ADDRESS_PICKED = "mall_product_address_picked";

    /**
     * Bundle key for the product id, written by newInstance and read by productId().
     */
    private static final String ARG_ID = "productId";

    /**
     * Null until the first successful load. onClick treats null as "not loaded yet", so until then
     * only close does anything. Each reload replaces it.
     */
    private MallGoodsDetail mDetail;
    /**
     * Kept as a field because follow() changes its label right after a successful request, before
     * the reload finishes.
     */
    private TextView mTvFollow;

    /**
     * The id travels in the arguments Bundle, which Android keeps when it recreates the fragment,
     * rather than in a field.
     */
    public static ProductWrapperDialogFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, productId);
        ProductWrapperDialogFragment fragment = new ProductWrapperDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_dialog_product;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mTvFollow = bindView(R.id.tv_product_follow);
        // One listener serves all five buttons; onClick tells them apart by view id.
        int[] buttons = {R.id.tv_product_close, R.id.tv_product_follow, R.id.tv_product_share,
                R.id.tv_product_chat, R.id.tv_product_buy};
        for (int id : buttons) {
            bindView(id).setOnClickListener(this);
        }
        load();
    }

    private String productId() {
        // With no arguments or no stored id this returns "", and the detail request is then sent
        // with an empty id.
        return getArguments() == null ? "" : getArguments().getString(ARG_ID, "");
    }

    private void load() {
        // A signed-out user sends an empty user id.
        String userId = AuthUtil.isLogin() ? AuthUtil.getAuthProvider().getUserId() : "";
        bind(getMallService().getGoodsDetail(productId(), userId)).subscribe(new SimpleObservable<MallResp<MallGoodsDetail>>() {
            @Override
            public void onNext(MallResp<MallGoodsDetail> resp) {
                // A failed response or missing data leaves nothing to show, so the dialog toasts
                // the server message and closes. A network error (onError) instead keeps it open
                // with mDetail still null.
                if (!resp.isSuccess() || resp.getData() == null) {
                    toast(resp.getMessage());
                    dismiss();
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

    private void show(MallGoodsDetail detail) {
        // Stored before any view is filled, so the buttons work from here on.
        mDetail = detail;
        ImageUtil.load((ImageView) bindView(R.id.iv_product), detail.getGoodsThumbnail());
        ((TextView) bindView(R.id.tv_product_name)).setText(detail.getGoodsName());
        ((TextView) bindView(R.id.tv_product_price)).setText(price(detail.getDiscountPrice()));
        TextView oldPrice = bindView(R.id.tv_product_old_price);
        oldPrice.setText(price(detail.getOldPrice()));
        // OR-ing keeps the view's existing paint flags and adds the strike-through.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) bindView(R.id.tv_product_sales)).setText("销量:" + detail.getSales());
        ((TextView) bindView(R.id.tv_product_desc)).setText(detail.getDescription());
        ((TextView) bindView(R.id.tv_product_shop)).setText(detail.getShopName());
        mTvFollow.setText(detail.isFollowed() ? "已关注" : "关注");
    }

    /**
     * Two decimals with a yuan sign in the device locale, e.g. 12.5 gives "¥12.50" where the
     * decimal mark is a point.
     */
    private static String price(double value) {
        return String.format(Locale.getDefault(), "¥%.2f", value);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The order of checks matters: close always works, the rest wait for a loaded detail, and
        // only follow and buy sit behind the login check.
        if (id == R.id.tv_product_close) {
            dismiss();
        } else if (mDetail == null) {
            return;
        } else if (id == R.id.tv_product_share) {
            // Locale.US keeps a point as the decimal mark in the shared price whatever the device
            // locale, e.g. 12.5 gives "12.50".
            AuthUtil.getAuthProvider().showShare(String.format(Locale.US, "%.2f", mDetail.getDiscountPrice()),
                    mDetail.getGoodsName());
        } else if (id == R.id.tv_product_chat) {
            OrderStateSettings.get().with(getContext()).linkShop(new ChatData.Builder()
                    .shopName(mDetail.getShopName())
                    .imAccount(mDetail.getImAccount())
                    .build());
        } else if (!AuthUtil.checkLogin()) {
            return;
        } else if (id == R.id.tv_product_follow) {
            follow();
        } else if (id == R.id.tv_product_buy) {
            // The picked address returns through the Apollo event named by this tag, not through
            // an activity result.
            startActivity(new Intent(getContext(), MyAddressListActivity.class)
                    .putExtra(MyAddressListActivity.ARG_EVENT_CALLBACK_TAG, EVENT_ADDRESS_PICKED));
        }
    }

    private void follow() {
        // An already followed product sends no request; this screen has no unfollow.
        if (mDetail.isFollowed()) {
            return;
        }
        bind(getMallService().followGoods(AuthUtil.getAuthProvider().getUserId(), mDetail.getId()))
                .subscribe(new SimpleObservable<MallResp<Object>>() {
                    @Override
                    public void onNext(MallResp<Object> resp) {
                        if (resp.isSuccess()) {
                            // The label changes at once, and the reload then refreshes the whole
                            // detail, including the follow flag. The server message is toasted
                            // whether the follow succeeded or not.
                            mTvFollow.setText("已关注");
                            load();
                        }
                        toast(resp.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("关注失败，请稍后重试");
                    }
                });
    }

    /** The buyer picked where the product goes: make the order and pay it. */
    @Receive(EVENT_ADDRESS_PICKED)
    public void onAddressPicked(MallAddress address) {
        // Makes an order for a quantity of one at the picked address. A failed order response is
        // thrown as an IllegalStateException carrying the server message, which ends the chain in
        // onError. A successful order's number is sent with MallConfig's app type to get the pay
        // data.
        final String userId = AuthUtil.getAuthProvider().getUserId();
        bind(getMallService().createOrder(userId, mDetail.getId(), 1, address.getId())
                .flatMap(new Function<MallResp<MallOrder>, Observable<MallResp<WechatPayData>>>() {
                    @Override
                    public Observable<MallResp<WechatPayData>> apply(MallResp<MallOrder> resp) throws Exception {
                        if (!resp.isSuccess()) {
                            // Throwing inside flatMap turns the failure into onError, so no
                            // pay-data request is made.
                            throw new IllegalStateException(resp.getMessage());
                        }
                        // The app type is sent as its decimal string.
                        return getMallService().getWxPayData(resp.getData().getOrderNo(),
                                String.valueOf(MallConfig.get().getAppType()));
                    }
                }))
                .subscribe(new SimpleObservable<MallResp<WechatPayData>>() {
                    @Override
                    public void onNext(MallResp<WechatPayData> resp) {
                        // A failed pay-data response only shows the server message, and no payment
                        // starts.
                        if (!resp.isSuccess()) {
                            toast(resp.getMessage());
                            return;
                        }
                        AuthUtil.getAuthProvider().weChatPay(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A rejected order shows the server's own message; any other error shows a
                        // generic one.
                        toast(e instanceof IllegalStateException ? e.getMessage() : "下单失败，请稍后重试");
                    }
                });
    }
}
