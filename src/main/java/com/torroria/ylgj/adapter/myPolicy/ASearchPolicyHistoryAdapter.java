/*
 * Shows a list of previously searched policy keywords, one text row per string item. getView
 * reuses a row when the recycled view carries a holder in its tag. Otherwise it inflates
 * item_search_policy_history and builds a new holder, which stores itself in the tag. It then
 * binds the string at that position.
 */
package com.torroria.ylgj.adapter.myPolicy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.BaseListAdapter;

public class ASearchPolicyHistoryAdapter extends BaseListAdapter {
    public ASearchPolicyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ASearchPolicyHistoryAdapter.Holder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_search_policy_history, null);
            holder = new ASearchPolicyHistoryAdapter.Holder(convertView);
        } else {
            holder = (ASearchPolicyHistoryAdapter.Holder) convertView.getTag();
            // A recycled view without a holder tag is not bound; a fresh row is inflated in its
            // place.
            if (holder == null) {
                convertView = mInflater.inflate(R.layout.item_search_policy_history, null);
                holder = new ASearchPolicyHistoryAdapter.Holder(convertView);
            }
        }
        // Items in this adapter must be Strings, or this cast fails.
        String keyWord = (String) getItem(position);
        holder.bindData(keyWord);
        return convertView;
    }

    private class Holder {
        private TextView content;

        public Holder(View view) {
            content = (TextView) view.findViewById(R.id.content);
            // Storing the holder in the tag is what lets getView skip findViewById when this row
            // is reused.
            view.setTag(this);
        }

        public void bindData(String keyWord) {
            content.setText(keyWord);
        }
    }
}
