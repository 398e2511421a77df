package cn.torroria.tbmall.library.ui.home.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.torroria.mall.library.R;

import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall's home as the main screen's mall tab shows it, set up by the tab: its shop pages
 * fill from the server stand-in's goods. The goods tab (GoodsPagerFragment) lists the shops' goods and
 * re-sorts them by price when the price column is tapped; the home tab's grid (HotGoodsAdapter)
 * shows the recommended ones. A product the signed-in user opens from that grid and follows is
 * listed under 我的关注 (ShopGoodsListAdapter) until he checks it there and unfollows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsListTest {

    @After
    public void tearDown() {
        Screens.closeAll();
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
        ModulesServer.signedIn();
        Activity activity = Screens.main();
        Screens.tap(activity.findViewById(com.torroria.hzd.R.id.rb_mall));
        // the home tab's grid of recommended goods: the second is the engine oil
        Screens.tapRow(waitForList(activity, R.id.rv_shop_home, 4), 1);
        shown("柴油机油 CI-4 15W-40 18L");
        Screens.tapInDialog("关注");
        shown("已关注");
        Screens.tapInDialog("关闭");

        Screens.tap(activity, "我的关注");
        RecyclerView follows = waitForList(activity, R.id.rv_follow_goods, 2);
        assertEquals("柴油机油 CI-4 15W-40 18L", title(follows, 0));

        // Edit mode: check the row, then unfollow the checked goods.
        Screens.tap(activity, "编辑");
        CheckBox check = bound(follows, 0).itemView.findViewById(R.id.cb_cancel);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.setChecked(true);
        Screens.tap(activity, "取消关注");
        waitFor(() -> follows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_follow_empty).getVisibility());
    }

    /** Waits until the product's dialog shows the text. */
    private static void shown(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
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
}
