package cn.torroria.tbmall.library.ui.home.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.ui.super_market.DriverSuperMarketActivity;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import config.FlavorConfig;
import io.reactivex.Observable;

/**
 * The mall's home as the main screen's mall tab shows it (J74), set up by the tab: its shop pages
 * fill from the server stand-in's goods. The goods tab (GoodsPagerFragment) lists the shops' goods and
 * re-sorts them by price when the price column is tapped; the home tab's grid (HotGoodsAdapter)
 * shows the recommended ones. A product the user follows is listed under his follows
 * (ShopGoodsListAdapter) until he checks it there and unfollows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsListTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
        init(new SignedOut());
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Sets the mall up as the app's mall tab does, for this user. */
    private static void init(AuthProvider auth) {
        MallConfig.Builder builder = new MallConfig.Builder();
        MallConfig.init(builder.api(FlavorConfig.BASE_MALL_URL + "/ylhmall/")
                .apiOSS(FlavorConfig.BASE_URL)
                .BaseNoUrl(FlavorConfig.BASE_URL_COMMON)
                .appType(2)
                .auth(auth)
                .loader(new ImageLoader() {
                    @Override
                    public void load(ImageView imageView, String url, int width, int height) {
                    }
                }));
    }

    @Test
    public void goodsTabListsTheServersGoodsAndSortsThemByPrice() throws Exception {
        Activity activity = Screens.main();
        activity.findViewById(com.torroria.hzd.R.id.rb_mall).performClick();

        RecyclerView goods = waitForList(activity, R.id.ll_tb_shops_goods, 9);
        assertEquals("耐磨钢丝子午线轮胎 12R22.5", title(goods, 0));
        assertEquals("驾驶室凉席坐垫", title(goods, 7));

        // The first tap on the price column sorts ascending.
        activity.findViewById(R.id.ll_price_ranking).performClick();
        waitFor(() -> "驾驶室凉席坐垫".equals(title(goods, 0)));
        assertEquals("耐磨钢丝子午线轮胎 12R22.5", title(goods, 7));
        assertEquals("¥59.00", text(goods, 0, R.id.tv_goods_price));

        RecyclerView home = waitForList(activity, R.id.rv_shop_home, 4);
        RecyclerView.ViewHolder cell = bound(home, 0);
        assertEquals("耐磨钢丝子午线轮胎 12R22.5", ((TextView) cell.itemView.findViewById(R.id.tv_tb_title)).getText().toString());
        assertEquals("¥1680.00", ((TextView) cell.itemView.findViewById(R.id.tv_tb_price)).getText().toString());
    }

    @Test
    public void aFollowedProductIsListedUnderFollowsUntilUnfollowed() throws Exception {
        init(new SignedIn());
        AppCompatActivity activity = Robolectric.buildActivity(DriverSuperMarketActivity.class).setup().get();
        ProductWrapperDialogFragment product = ProductWrapperDialogFragment.newInstance("503");
        product.show(activity.getSupportFragmentManager(), ProductWrapperDialogFragment.TAG);
        TextView name = waitForView(product, R.id.tv_product_name);
        waitFor(() -> "柴油机油 CI-4 15W-40 18L".equals(name.getText().toString()));
        TextView follow = product.getView().findViewById(R.id.tv_product_follow);
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        product.dismiss();

        activity.findViewById(R.id.tv_mall_follow).performClick();
        RecyclerView follows = waitForList(activity, R.id.rv_follow_goods, 2);
        assertEquals("柴油机油 CI-4 15W-40 18L", title(follows, 0));

        // Edit mode: check the row, then unfollow the checked goods.
        activity.findViewById(R.id.tv_follow_edit).performClick();
        ShadowLooper.idleMainLooper();
        CheckBox check = bound(follows, 0).itemView.findViewById(R.id.cb_cancel);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.setChecked(true);
        activity.findViewById(R.id.tv_follow_cancel).performClick();
        waitFor(() -> follows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_follow_empty).getVisibility());
    }

    private static TextView waitForView(Fragment fragment, int id) throws InterruptedException {
        waitFor(() -> fragment.getView() != null);
        return fragment.getView().findViewById(id);
    }

    private static RecyclerView waitForList(Activity activity, int id, int count) throws InterruptedException {
        List<RecyclerView> found = new ArrayList<>();
        waitFor(() -> {
            RecyclerView rv = activity.findViewById(id);
            if (rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count) {
                found.add(rv);
                return true;
            }
            return false;
        });
        return found.get(0);
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.met()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for the server's answer", condition.met());
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView rv, int position, int id) {
        View view = bound(rv, position).itemView.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String title(RecyclerView rv, int position) {
        return text(rv, position, R.id.tv_goods_title);
    }

    private interface Condition {
        boolean met();
    }

    /** A signed-in user. */
    private static class SignedIn extends SignedOut {
        @Override public String getUserId() { return "90001"; }
        @Override public Boolean isLogin() { return true; }
    }

    /** Nobody is signed in; the mall asks nothing else of the app here. */
    private static class SignedOut implements AuthProvider {
        @Override public String getUserId() { return ""; }
        @Override public Boolean isLogin() { return false; }
        @Override public void backButton() { }
        @Override public void showLoginPage() { }
        @Override public void showShare(String goodsAmount, String goodsName) { }
        @Override public void weChatPay(String info) { }
        @Override public void weChatPay(WechatPayData data) { }
        @Override public void cardPay(String bankCardId, String totalAmount) { }
        @Override public void chatMessage(ChatData chatData) { }
        @Override public void showChatList() { }
        @Override public void showOilCardMainPage() { }
        @Override public void startMallHome() { }
        @Override public MallLocation getLoaction() { return new MallLocation("0", "0"); }
        @Override public String getAppType() { return "2"; }
        @Override public String getTelephone() { return ""; }
        @Override public MallUserInfo.Builder getUserInfo() { return new MallUserInfo.Builder(); }
        @Override public void goToIdentify() { }
        @Override public boolean showBankCardPayWayOfNormalGoods() { return false; }
        @Override public void addBankCard(Activity activity) { }
        @Override public Observable<Integer> getChatMessageCountObservable() { return Observable.never(); }
    }
}
