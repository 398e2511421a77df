/*
 * Binds a list into item_pic_show rows, loading each String item into detail_pic_show as an image
 * URL through GlideUtil.
 */
package com.torroria.shiporder.v.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;
import com.torroria.hzd.R;

import java.util.List;

public class PicShowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public PicShowAdapter(Context context, @Nullable List<T> data) {
        super(R.layout.item_pic_show, data);
        this.context = context;
    }

    // 暂时没有设置点击事件
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type are skipped and their ImageView is left untouched.
        if (item instanceof  String){
            String url = (String) item;
            ImageView imageView = helper.getView(R.id.detail_pic_show);
            GlideUtil.loadImg(context,imageView, url);
        }
    }

}
