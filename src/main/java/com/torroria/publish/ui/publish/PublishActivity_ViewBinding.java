/*
 * ButterKnife view binding for PublishActivity: the constructor finds the top bar, radio group,
 * pager and both radio buttons under a root view, assigns them to the activity's fields and sends
 * both buttons' check changes to onCheckChanged. unbind undoes this by nulling those fields and
 * detaching the listeners, and it can succeed only once.
 */
package com.torroria.publish.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View rb1View;

  private View rb2View;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // With no root given, lookups run against the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb1, "method 'onCheckChanged'");
    // Kept so that unbind can remove this listener later.
    rb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onCheckChanged'");
    rb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(button, checked);
      }
    });
    // The order rb1 then rb2 is what lets onPageScrolled index rbList by page position.
    target.rbList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rbList'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rbList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rg = null;
    target.viewPager = null;
    target.rbList = null;

    ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
    rb1View = null;
    ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
    rb2View = null;
  }
}
