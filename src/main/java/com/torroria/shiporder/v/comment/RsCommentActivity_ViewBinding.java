/*
 * Connects RsCommentActivity to its layout: the constructor looks up six required views by id and
 * stores them in the activity's fields. It also routes clicks on the submit button to
 * onViewClicked through a debouncing listener. unbind reverses this, clearing those fields and the
 * button's listener, and it may run only once per binding.
 */
package com.torroria.shiporder.v.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.torroria.hzd.R;

public class RsCommentActivity_ViewBinding implements Unbinder {
  private RsCommentActivity target;

  private View target2;

  @UiThread
  public RsCommentActivity_ViewBinding(RsCommentActivity target) {
    // With no explicit root given, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RsCommentActivity_ViewBinding(final RsCommentActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", QMUITopBar.class);
    target.remainingWords = Utils.findRequiredViewAsType(source, R.id.act_doevaluate_remaining_words, "field 'remainingWords'", TextView.class);
    target.tvEvalabel = Utils.findRequiredViewAsType(source, R.id._tv_evalabel, "field 'tvEvalabel'", TextView.class);
    target.badItemList = Utils.findRequiredViewAsType(source, R.id.bad_item_list, "field 'badItemList'", RecyclerView.class);
    target.goodItemList = Utils.findRequiredViewAsType(source, R.id.good_item_list, "field 'goodItemList'", RecyclerView.class);
    target.anysous = Utils.findRequiredViewAsType(source, R.id.anysous, "field 'anysous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id._bt_submit, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener later.
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RsCommentActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.remainingWords = null;
    target.tvEvalabel = null;
    target.badItemList = null;
    target.goodItemList = null;
    target.anysous = null;

    target2.setOnClickListener(null);
    target2 = null;
  }
}
