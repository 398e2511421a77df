/*
 * Lists operators with swipe-to-delete rows on top of BaseListAdapter's list, whose items are read
 * as OpreartorListResult.DataBean. Each new row wraps the inflated layout in a SwipeDeleteItemView
 * and caches its child views in a ViewHolder stored as the view's tag. A slide listener records
 * the latest swipe status and keeps at most one row open by shrinking the previously opened row.
 * Tapping a row's delete area passes that row's user id and position to the IDelet callback.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torroria.delatemessage.CustomSwipeListView;
import com.torroria.delatemessage.SwipeDeleteItemView;
import com.torroria.delatemessage.SwipeItemView;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.model.OpreartorListResult;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends the raw BaseListAdapter type, so rows come back as Object and are cast in getView.
 */
public class OpreatorListAdapter extends BaseListAdapter implements Constants {
    /**
     * Set from the same context as the base class fields with the same names, which these hide.
     */
    private LayoutInflater mInflater;
    private Context context;
    private IDelet iDelet;

    public OpreatorListAdapter(Context context, IDelet iDelet) {
        super(context);
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.iDelet = iDelet;
    }


    /**
     * Holds the status most recently reported by any row's slide listener, read through
     * getScrollState; it starts at 1.
     */
    private int scrollState = 1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        SwipeDeleteItemView myView = (SwipeDeleteItemView) convertView;
        if (myView == null) {
            View view = this.mInflater.inflate(R.layout.item_opreator_list,
                    null);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            myView = new SwipeDeleteItemView(context);
            myView.setContentView(view);
            h = new ViewHolder(myView);
            // The listener is attached only when a row view is created; recycled rows keep it.
            myView.setOnSlideListener(new SwipeItemView.OnSlideListener() {
                @Override
                public void onSlide(View view, int status) {
                    scrollState = status;
                    // When a different row starts sliding, the one left open earlier is closed.
                    if (mLastSlideViewWithStatusOn != null
                            && mLastSlideViewWithStatusOn != view) {
                        mLastSlideViewWithStatusOn.shrink();
                    }

                    // 2: item slid open
                    if (status == 2) {
                        mLastSlideViewWithStatusOn = (SwipeItemView) view;
                    }
                }
            });
            myView.setTag(h);
        } else {
            h = (ViewHolder) myView.getTag();
        }
        // The position must lie within the list, because getItem's placeholder for positions past
        // the end is not a DataBean and would fail this cast.
        json = (OpreartorListResult.DataBean) getItem(position);
        final OpreartorListResult.DataBean item = json;
        // Every bind closes whichever row CustomSwipeListView currently marks as focused.
        if (CustomSwipeListView.mFocusedItemView != null) {
            CustomSwipeListView.mFocusedItemView.shrink();
        }

        // Each field is set in both branches so a recycled row shows no stale data; loading a null
        // URL through Glide clears the image.
        if (!TextUtils.isEmpty(json.optPhotoUrl))
            Glide.with(context).load(json.optPhotoUrl).into(h.tx);
        else
            Glide.with(context).load((String) null).into(h.tx);
        if (!TextUtils.isEmpty(json.optName))
            h.name.setText(json.optName);
        else
            h.name.setText("");
        if (!TextUtils.isEmpty(json.optTel))
            h.tel.setText(json.optTel);
        else
            h.tel.setText("");
        // The user id and position are also kept as tags on the delete area for code that reads
        // them from the view.
        h.deleteHolder.setTag(R.id.tag_first, json.optUserId);
        h.deleteHolder.setTag(R.id.tag_second, position);
        // A fresh listener replaces the old one on each bind, capturing this bind's item and
        // position.
        h.deleteHolder.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Nothing is called when the user id is empty or no callback was supplied.
                if (!TextUtils.isEmpty(item.optUserId) && iDelet != null) {
                    iDelet.deletMsg(item.optUserId, position);
                }
            }
        });
        return myView;
    }

    /**
     * The row last reported as slid open (status 2), kept so it can be closed when another row
     * slides.
     */
    private SwipeItemView mLastSlideViewWithStatusOn;

    /**
     * Implemented by the owner to delete the operator with the given id at the given list
     * position.
     */
    public interface IDelet {
        void deletMsg(String id, int position);
    }

    public int getScrollState() {
        return scrollState;
    }

    /**
     * Holds the item of the latest getView call; it is only used while that call runs.
     */
    private OpreartorListResult.DataBean json;

    /**
     * Holds the avatar, name, phone and delete-area views looked up once per created row.
     */
    private static class ViewHolder {
        CircleImageView tx;
        public ViewGroup deleteHolder;
        TextView name;
        TextView tel;

        ViewHolder(View view) {
            tx = (CircleImageView) view.findViewById(R.id.iv_tx);
            name = (TextView) view.findViewById(R.id.name);
            tel = (TextView) view.findViewById(R.id.tel);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
        }
    }

}
