/*
 * Fills the shop home tab from two independent requests started in afterCreate. loadTypes turns
 * each type name from the service into a tappable text view, and loadGoods puts the shop's index
 * goods into a HotGoodsAdapter grid. The shop id comes from the arguments set by newInstance. The
 * types and the all-goods link open AllGoodsActivity, and a goods cell opens the product dialog.
 * Neither list pages; each answer replaces what was there.
 */
package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallGoodsListResult;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.ProductResult;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseTbFragment;
import cn.torroria.tbmall.library.ui.goods.AllGoodsActivity;
import cn.torroria.tbmall.library.ui.home.adapter.HotGoodsAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A shop's home tab: the goods types (each opens that type's goods), a link to all goods, and the
 * goods the shop recommends in a two-column grid. An empty shop id stands for every shop.
 */
public class ShopHomePagerFragment extends BaseTbFragment {

    private static final String ARG_SHOP_ID = "shopId";

    private LinearLayout mLlTypes;
    private HotGoodsAdapter mAdapter;

    /**
     * The id is kept in the arguments so it survives the system recreating the fragment.
     */
    public static ShopHomePagerFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString(ARG_SHOP_ID, shopId);
        ShopHomePagerFragment fragment = new ShopHomePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_pager_shop_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mLlTypes = bindView(R.id.ll_shop_types);
        TextView tvAll = bindView(R.id.tv_shop_all_goods);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the all-goods list with the title 全部商品 and an empty string as the last
                // argument, the same call the home page makes.
                AllGoodsActivity.start(getContext(), "全部商品", "");
            }
        });
        RecyclerView rv = bindView(R.id.rv_shop_home);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new HotGoodsAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductResult item = mAdapter.getItem(position);
                if (item != null) {
                    ProductWrapperDialogFragment.newInstance(item.getId())
                            .show(getChildFragmentManager(), ProductWrapperDialogFragment.TAG);
                }
            }
        });
        rv.setAdapter(mAdapter);
        loadTypes();
        loadGoods();
    }

    private void loadTypes() {
        bind(getMallService().getGoodsTypeList()).subscribe(new SimpleObservable<MallResp<List<String>>>() {
            @Override
            public void onNext(MallResp<List<String>> resp) {
                // A failed or empty answer keeps the types already shown.
                if (!resp.isSuccess() || resp.getData() == null) {
                    return;
                }
                // Old views are cleared first so a repeated answer does not duplicate the types.
                mLlTypes.removeAllViews();
                for (final String type : resp.getData()) {
                    TextView tv = new TextView(getContext());
                    tv.setText(type);
                    // Padding is in raw pixels: 24 left and right, 16 top and bottom.
                    tv.setPadding(24, 16, 24, 16);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A type passes its own name both as the title and as the last
                            // argument, where the all-goods link passes 全部商品 and an empty string.
                            AllGoodsActivity.start(getContext(), type, type);
                        }
                    });
                    mLlTypes.addView(tv);
                }
            }
        });
    }

    private void loadGoods() {
        // A fragment made without newInstance has no arguments; an absent or null id becomes the
        // empty string, so getShopIndex always receives a non-null id.
        String shopId = getArguments() == null ? "" : getArguments().getString(ARG_SHOP_ID, "");
        bind(getMallService().getShopIndex(shopId == null ? "" : shopId)).subscribe(new SimpleObservable<MallGoodsListResult>() {
            @Override
            public void onNext(MallGoodsListResult result) {
                // Each answer replaces the whole grid; this tab has no second page.
                mAdapter.setNewData(result.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the goods request toasts on failure; after a failed types request the type
                // row keeps its views.
                toast("加载失败，请稍后重试");
            }
        });
    }
}
