/*
 * Connects a ConfirmShareActivity to its views. The constructor finds the share button and the
 * toolbar in the given root view and stores them in the activity's fields. Taps on the button go
 * through a debouncing listener to onViewClicked, and unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;

public class ConfirmShareActivity_ViewBinding implements Unbinder {
  private ConfirmShareActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same button after the activity's
   * field has been cleared.
   */
  private View view2131296611;

  @UiThread
  public ConfirmShareActivity_ViewBinding(ConfirmShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmShareActivity_ViewBinding(final ConfirmShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.stToolbar = Utils.findRequiredViewAsType(source, R.id.st_toolbar, "field 'stToolbar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmShareActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btShare = null;
    target.stToolbar = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
