/*
 * Builds the mall home from MallConfig and the app's AuthProvider. afterCreate colours the bar,
 * gives ten views one click handler, shows the user line, ties the message label to two count
 * streams and puts the tab pager into the content frame once. onClick sends each link to its
 * screen, with the personal links behind a sign-in check; the followed-goods page replaces the
 * pager in that same frame. A login event reruns showUser; a logout event reruns it and pops the
 * followed-goods page.
 */
package cn.torroria.tbmall.library.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.address.MyAddressListActivity;
import cn.torroria.mall.library.ui.car.MallBuyNewCarDialogFragment;
import cn.torroria.mall.library.ui.order.oil_card.SubmitOilOrderActivity;
import cn.torroria.mall.library.ui.order.revised.MyOrderDelegateActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukListActivity;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseTbFragment;
import cn.torroria.tbmall.library.bean.MallUserInfo;
import cn.torroria.tbmall.library.ui.goods.AllGoodsActivity;
import cn.torroria.tbmall.library.ui.home.viewpager.ViewPagerFragment;
import cn.torroria.tbmall.library.ui.user.FollowGoodsFragment;

import com.lsxiao.apollo.core.annotations.Receive;

import io.reactivex.Observable;

/**
 * The mall's home: a bar with the title, the unread chat count (a tap opens the app's chat list)
 * and, when the app asks for it, a back button; the signed-in user; links to all goods, followed
 * goods, orders, addresses, oil card top-up, used trucks and new cars; below them the shop pages
 * (home, goods, best sellers). It follows the app's login and logout events.
 */
public class TbMallMainFragmentNew extends BaseTbFragment implements View.OnClickListener {

    public static final String TAG = "TbMallMainFragmentNew";

    private TextView mTvUser;
    private TextView mTvMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_fragment_main_new;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MallConfig config = MallConfig.get();
        View bar = bindView(R.id.ll_mall_bar);
        bar.setBackgroundColor(config.getToolbarBgColor());
        TextView tvBack = bindView(R.id.tv_mall_back);
        TextView tvTitle = bindView(R.id.tv_mall_title);
        mTvMsg = bindView(R.id.tv_mall_msg);
        mTvUser = bindView(R.id.tv_mall_user);
        tvBack.setTextColor(config.getToolbarTextColor());
        tvTitle.setTextColor(config.getToolbarTextColor());
        mTvMsg.setTextColor(config.getToolbarTextColor());
        // The back button stays hidden unless the config asks for it, so the host app decides
        // whether this page can be left from its own bar.
        tvBack.setVisibility(config.isToolMallBackButton() ? View.VISIBLE : View.GONE);
        // Every link shares this fragment's onClick, which tells them apart by view id.
        int[] links = {R.id.tv_mall_back, R.id.tv_mall_msg, R.id.tv_mall_user, R.id.tv_mall_all_goods, R.id.tv_mall_follow,
                R.id.tv_mall_order, R.id.tv_mall_address, R.id.tv_mall_oil, R.id.tv_mall_truck, R.id.tv_mall_new_car};
        for (int id : links) {
            bindView(id).setOnClickListener(this);
        }
        showUser();
        // Both counts feed one label, and whichever stream emitted last sets it: 3 shows 消息(3),
        // while null or 0 shows just 消息.
        bind(Observable.merge(config.getMsgCount(), config.getAuthProvider().getChatMessageCountObservable()))
                .subscribe(new SimpleObservable<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        mTvMsg.setText(count != null && count > 0 ? "消息(" + count + ")" : "消息");
                    }
                });
        // On recreation the child fragment manager restores the pager itself, so it is only added
        // while the frame is still empty; adding it again would stack a second pager.
        if (getChildFragmentManager().findFragmentById(R.id.fl_mall_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_mall_content, ViewPagerFragment.newInstance(""))
                    .commit();
        }
    }

    /**
     * Signed out shows a sign-in prompt; signed in greets by name, falling back to a plain 您好 when
     * the provider has no user info or the name is empty.
     */
    private void showUser() {
        if (!AuthUtil.isLogin()) {
            mTvUser.setText("未登录，点击登录");
            return;
        }
        MallUserInfo.Builder builder = AuthUtil.getAuthProvider().getUserInfo();
        String name = builder == null ? null : builder.build().getName();
        mTvUser.setText(TextUtils.isEmpty(name) ? "您好" : "您好，" + name);
    }

    @Receive({"LOGIN_SUCCESS", "login_success"})
    public void onLoginSuccess() {
        showUser();
    }

    @Receive("LOGIN_OUT_SUCCESS")
    public void onLogoutSuccess() {
        showUser();
        // Drops the followed-goods page if it was pushed, so the pager shows again; with an empty
        // back stack nothing happens.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View v) {
        AuthProvider auth = AuthUtil.getAuthProvider();
        int id = v.getId();
        // Back, all goods, trucks and new cars are tested before the sign-in check, so they work
        // for guests.
        if (id == R.id.tv_mall_back) {
            auth.backButton();
        } else if (id == R.id.tv_mall_all_goods) {
            AllGoodsActivity.start(getContext(), "全部商品", "");
        } else if (id == R.id.tv_mall_truck) {
            startActivity(new Intent(getContext(), TrukListActivity.class));
        } else if (id == R.id.tv_mall_new_car) {
            MallBuyNewCarDialogFragment.newInstance().show(getChildFragmentManager(), null);
        } else if (!AuthUtil.checkLogin()) {
            // The links below are the user's own; a tap on the user line only asks to sign in.
            return;
        } else if (id == R.id.tv_mall_msg) {
            auth.showChatList();
        } else if (id == R.id.tv_mall_follow) {
            // Replacing inside the same frame and adding to the back stack lets Back return to the
            // pager.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_mall_content, new FollowGoodsFragment())
                    .addToBackStack(null)
                    .commit();
        } else if (id == R.id.tv_mall_order) {
            startActivity(new Intent(getContext(), MyOrderDelegateActivity.class).putExtra("index", 0));
        } else if (id == R.id.tv_mall_address) {
            startActivity(new Intent(getContext(), MyAddressListActivity.class));
        } else if (id == R.id.tv_mall_oil) {
            startActivity(new Intent(getContext(), SubmitOilOrderActivity.class));
        }
    }
}
