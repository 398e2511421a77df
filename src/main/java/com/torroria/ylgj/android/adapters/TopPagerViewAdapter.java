/*
 * Backs a banner ViewPager with a fixed list of ImageViews and lets it scroll without end when
 * there is more than one image. Every virtual page position maps back to a real image by taking
 * the position modulo the list size, so each ImageView is reused across many positions.
 */
package com.torroria.ylgj.android.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class TopPagerViewAdapter extends PagerAdapter{

    private List<ImageView> imageList;

    public TopPagerViewAdapter(List<ImageView> imageList) {
        this.imageList=imageList;
    }

    @Override
    public int getCount() {
        // With two or more images the pager gets a very large virtual count so swiping never
        // reaches an end. With zero or one image the count is the real size, which means an empty
        // list is never instantiated.
        return imageList.size()>1?Integer.MAX_VALUE:imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough here.
        return view==object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same ImageView serves many positions; for example, with 3 images, positions 1, 4 and
        // 7 all map to index 1. It is detached first because adding a view that already has a
        // parent throws.
        if (imageList.get(position%imageList.size()).getParent()!=null){
            container.removeView(imageList.get(position%imageList.size()));
        }
        container.addView(imageList.get(position%imageList.size()));
        return imageList.get(position%imageList.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }


}
