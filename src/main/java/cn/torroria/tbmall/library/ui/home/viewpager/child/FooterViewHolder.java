package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torroria.mall.library.R;

/**
 * The last row of a goods list (common_view_footer): a spinner and the loading / end text.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;
    public final TextView tvTip;

    public FooterViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progressBar);
        tvTip = itemView.findViewById(R.id.tvTip);
    }
}
