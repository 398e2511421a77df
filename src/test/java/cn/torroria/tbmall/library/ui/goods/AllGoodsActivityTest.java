package cn.torroria.tbmall.library.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.refresh.TorroriaRefreshHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;


/**
 * The mall's goods grid, opened from the mall tab's 全部商品: it fills from the server stand-in and its end asks for the
 * next page; a pull on its refresh layout (with the app's own refresh header, as the app's lists
 * set it) reaches the screen's refresh listener, which reloads the grid and ends the refresh; a tap
 * on a cell opens the product.
 */
@RunWith(RobolectricTestRunner.class)
public class AllGoodsActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void pullReloadsTheGridAndEndsTheRefreshAndATapOpensTheProduct() throws Exception {
        Activity main = Screens.main();
        main.findViewById(com.torroria.hzd.R.id.rb_mall).performClick();
        Screens.idle();
        Screens.tap(main, "全部商品");
        AllGoodsActivity activity = Screens.next(AllGoodsActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rv);
        AllGoodsAdapter adapter = (AllGoodsAdapter) grid.getAdapter();
        waitFor(() -> adapter.getData().size() == 8);
        assertEquals("耐磨钢丝子午线轮胎 12R22.5", cellText(grid, 0, R.id.tv_goods_name));
        assertEquals("驾驶室凉席坐垫", cellText(grid, 7, R.id.tv_goods_name));
        // The grid's end asks for the next page, which is empty.
        grid.scrollToPosition(8);
        waitFor(() -> {
            RecyclerView.ViewHolder end = grid.findViewHolderForAdapterPosition(8);
            return end != null && "没有更多数据".equals(((TextView) end.itemView).getText().toString());
        });

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        TorroriaRefreshHeader header = new TorroriaRefreshHeader(activity);
        refresh.setRefreshHeader(header);
        List<?> before = adapter.getData();
        assertTrue(refresh.autoRefresh());
        ImageView pulling = header.findViewById(com.torroria.refresh.R.id.iv_refresh_header);
        ShadowLooper.idleMainLooper();
        AnimationDrawable anim = (AnimationDrawable) pulling.getDrawable();
        assertNotNull("the header animates the pull", anim);
        // The refresh listener reloads the first page in place of the list shown.
        waitFor(() -> adapter.getData() != before);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(8, adapter.getData().size());
        assertFalse("finishRefresh stopped the header", anim.isRunning());

        RecyclerView.ViewHolder cell = bound(grid, 1);
        cell.itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ProductWrapperDialogFragment.TAG)
                instanceof ProductWrapperDialogFragment);
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String cellText(RecyclerView rv, int position, int id) {
        return ((TextView) bound(rv, position).itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for the server's answer", condition.call());
    }
}
