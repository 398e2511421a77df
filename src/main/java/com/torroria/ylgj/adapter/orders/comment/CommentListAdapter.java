/*
 * Binds comment records into act_rs_comment_list rows for a BaseQuickAdapter list. convert acts
 * only on CommentListResult.DataBean.RowsBean items, filling the star rating, commenter name,
 * text, route and cargo summary, time and price. Its tags come from a JSON array text and are
 * rendered as chips in an MLabelLisView.
 */
package com.torroria.ylgj.adapter.orders.comment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.new_ylgj.util.MLabelLisView;
import com.torroria.ylgj.model.order.comment.CommentListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommentListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

  private Context context;

  public CommentListAdapter(Context context, @Nullable List<T> data) {
    super(R.layout.act_rs_comment_list, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, T item) {
    // Items of any other type leave the row exactly as it was.
    if (item instanceof CommentListResult.DataBean.RowsBean) {
      final CommentListResult.DataBean.RowsBean commentBean = (CommentListResult.DataBean.RowsBean) item;
      RatingBar _rb_level = (RatingBar) helper.getView(R.id._rb_level);
      // The score arrives as text and is parsed before it sets the star count.
      float level = Float.parseFloat(commentBean.getScore());
      _rb_level.setRating(level);
      // noName 0 shows the commenter's name; any other value shows 匿名.
      helper.setText(R.id.tv_name, commentBean.noName == 0 ? commentBean.getCommentatorName() : "匿名");
      helper.setText(R.id.tv_content, "    " + commentBean.getComment());
      helper.setText(R.id.tv_summary, commentBean.getStartAddress() + "-" + commentBean.getEndAddress() + "  " + commentBean
          .getGoodsType() + commentBean.getGoodsNum() + commentBean.getGoodsNumUnit());
      helper.setText(R.id.tv_time, commentBean.getCreateTime());
      TextView price = (TextView) helper.getView(R.id.price);
      // A unit of 面议 means no amount, so the price type follows 面议 instead of an amount per unit.
      if (commentBean.getGoodsNumUnit().equals("面议")) {
        price.setText("面议 " + commentBean.getPriceType());
      } else {
        price.setText(commentBean.getPrice() + "/" + commentBean.getGoodsNumUnit() + "  " + commentBean.getPriceType());
      }

      MLabelLisView label = ((MLabelLisView) helper.getView(R.id.label));
      // The checked and unchecked backgrounds are the same drawable, so chips look the same in
      // either state.
      label.setBgCheck(true);
      label.setCheckBgIcon(R.drawable.shape_evalute_checkitem);
      label.setUnCheckBgIcon(R.drawable.shape_evalute_checkitem);
      label.setLabelTextColor(context.getResources().getColor(com.scx.base.R.color.colorPrimary));
      // The label is a JSON array of strings, one chip per element. If the label is empty or
      // malformed JSON, no chips are shown.
      label.setLabels(new ArrayList<MLabelLisView.ItemBean>());
      if (!TextUtils.isEmpty(commentBean.getLabel())) {
        try {
          JSONArray jsonArray = new JSONArray(commentBean.label);
          List<MLabelLisView.ItemBean> list = new ArrayList<>();
          for (int i = 0; i < jsonArray.length(); i++) {
            MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
            itemBean.setItemName((String) jsonArray.get(i));
            list.add(itemBean);
          }
          // The chips are set only after the whole array is read, so an element that fails partway
          // leaves the row with no chips rather than some of them.
          label.setLabels(list);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

    }
  }
}
