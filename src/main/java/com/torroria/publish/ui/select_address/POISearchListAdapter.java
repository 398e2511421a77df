/*
 * Shows POI search results as rows of title and detail text and reports taps by row position to an
 * OnItemClick callback. The list is held by reference, so whoever fills it (InputTask clears and
 * refills it) must call notifyDataSetChanged for the rows to update.
 */
package com.torroria.publish.ui.select_address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroria.publish.R;

import java.util.List;

public class POISearchListAdapter extends RecyclerView.Adapter<POISearchListAdapter.POIViewHolder> {
    /**
     * Live list shared with the caller; getItemCount and binding read it directly.
     */
    List<POISearchBean> searchBeanList;
    Context context;
    OnItemClick onItemClick;

    public POISearchListAdapter(List<POISearchBean> searchBeanList, Context context, OnItemClick onItemClick) {
        this.searchBeanList = searchBeanList;
        this.context = context;
        this.onItemClick=onItemClick;
    }

    @NonNull
    @Override
    public POIViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new POIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull POIViewHolder holder, final int position) {
        holder.name.setText(searchBeanList.get(position).getTitle());
        holder.details.setText(searchBeanList.get(position).getText());
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnitemClick(position);

            }
        });



    }

    /**
     * Returns the live list itself, which lets InputTask change it in place.
     */
    public List<POISearchBean> getSearchBeanList() {
        return searchBeanList;
    }

    /**
     * Swaps the list reference only; nothing is redrawn until the adapter is notified.
     */
    public void setData(List<POISearchBean> searchBeanList) {
        this.searchBeanList = searchBeanList;
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    class POIViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView details;
        LinearLayout parent;
        /**
         * Looks up the name, detail and clickable container views once per holder from the
         * item_address layout.
         */
        public POIViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            details = itemView.findViewById(R.id.details);
            parent = itemView.findViewById(R.id.parent);
        }
    }
}
