/*
 * ButterKnife binding that finds the publish radio button in the activity's view tree and assigns
 * it to the activity's rbPublish field. unbind sets the field to null and drops the target, so
 * binding again needs a new instance.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class MainFragmentActivity_ViewBinding implements Unbinder {
  private MainFragmentActivity target;

  @UiThread
  public MainFragmentActivity_ViewBinding(MainFragmentActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFragmentActivity_ViewBinding(MainFragmentActivity target, View source) {
    this.target = target;

    target.rbPublish = Utils.findRequiredViewAsType(source, R.id.rb_publish, "field 'rbPublish'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPublish = null;
  }
}
