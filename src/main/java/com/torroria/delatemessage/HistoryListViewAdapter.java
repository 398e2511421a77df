package com.torroria.delatemessage;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.model.message.MsgResult;

/**
 * The message list of the message centre: each row shows a message's title, text and time, unread
 * ones in black and read ones in grey, and slides open to a delete button that hands the message's
 * id and row to the IDelet callback.
 */
public class HistoryListViewAdapter extends BaseListAdapter<MsgResult.DataBean.RowsBean> {

    private final Context mContext;
    private final IDelet mDelet;

    public HistoryListViewAdapter(Context context, IDelet delet) {
        super(context);
        mContext = context;
        mDelet = delet;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SwipeDeleteItemView row = (SwipeDeleteItemView) convertView;
        if (row == null) {
            row = new SwipeDeleteItemView(mContext);
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            content.setPadding(pad, pad, pad, pad);
            content.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < 3; i++) {
                TextView tv = new TextView(mContext);
                tv.setTextSize(i == 0 ? 15 : 13);
                content.addView(tv);
            }
            row.setContentView(content);
        }
        MsgResult.DataBean.RowsBean item = (MsgResult.DataBean.RowsBean) getItem(position);
        LinearLayout content = (LinearLayout) row.getChildAt(0);
        boolean read = item.getMessage() != null && "1".equals(item.getMessage().getState());
        int color = read ? Color.GRAY : Color.BLACK;
        String[] values = {item.getTitle(), item.getContent(), item.getCreateTime()};
        for (int i = 0; i < 3; i++) {
            TextView tv = (TextView) content.getChildAt(i);
            tv.setText(values[i]);
            tv.setTextColor(i == 2 ? Color.GRAY : color);
        }
        final String id = item.getId();
        row.getDeleteView().setOnClickListener(v -> {
            if (mDelet != null) {
                mDelet.deletMsg(id, position);
            }
        });
        row.shrink();
        return row;
    }

    /**
     * Told when a message's delete button is tapped.
     */
    public interface IDelet {
        void deletMsg(String id, int positon);
    }
}
