package com.scx.base.widget.recyclerview.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.List;

/**
 * List adapter with several row layouts (registered with addItemType) for a screen with a view
 * and presenter.
 *
 * @param <T> type of the rows, each naming its layout type
 * @param <V> the screen's view
 * @param <P> the screen's presenter
 */
public abstract class CommonMultiAdapter<T extends MultiItemEntity, V extends SV, P extends SP>
        extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    private final V mV;
    private final P mP;

    public CommonMultiAdapter(Context context, List<T> data, V v, P p) {
        super(data);
        mContext = context;
        mV = v;
        mP = p;
    }

    public V getV() {
        return mV;
    }

    public P getP() {
        return mP;
    }
}
