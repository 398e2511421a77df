/*
 * Binds AddOpteratorActivity's fields to views under a root view and sends clicks on the search
 * and add views to onViewClicked. Each clickable view is also kept in its own field,
 * view2131298050 for search and view2131296500 for add, so that unbind can detach its listener.
 * Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks. Lookups fail with
 * a message naming the field when a view is missing or of the wrong type.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOpteratorActivity_ViewBinding implements Unbinder {
  private AddOpteratorActivity target;

  /**
   * Holds the add view so that unbind can remove its click listener.
   */
  private View view2131296500;

  /**
   * Holds the search view so that unbind can remove its click listener.
   */
  private View view2131298050;

  @UiThread
  public AddOpteratorActivity_ViewBinding(AddOpteratorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOpteratorActivity_ViewBinding(final AddOpteratorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.phone_number, "field 'phoneNumber'", EditText.class);
    // The view is looked up once and then cast, so the same object is both the field and the click
    // source; the message names both the field and the method it feeds.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, com.torroria.hzd.R.id.search, "field 'search'", TextView.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed here is the clicked view, so onViewClicked can tell search and add apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.ivTx = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.iv_tx, "field 'ivTx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tel, "field 'tel'", TextView.class);
    view = Utils.findRequiredView(source, org.litepal.R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, org.litepal.R.id.add, "field 'add'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultPanel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.result_panel, "field 'resultPanel'", LinearLayout.class);
    target.nonDataPanel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.non_data_panel, "field 'nonDataPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOpteratorActivity target = this.target;
    // A second unbind call throws rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNumber = null;
    target.search = null;
    target.ivTx = null;
    target.name = null;
    target.tel = null;
    target.add = null;
    target.resultPanel = null;
    target.nonDataPanel = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable from its view.
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
