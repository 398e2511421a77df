/*
 * Binds RegisterGuideDialogFragment's view fields to views found under a given root and sends
 * clicks on the three rows to its onViewClicked; unbind undoes both. Fields are only usable after
 * the constructor has run. unbind works once: it clears target, so a second call throws
 * IllegalStateException. The three saved View references exist so unbind can detach their
 * listeners after the fragment's own fields are nulled.
 */
package com.torroria.ylgj.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RegisterGuideDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which doubles as the already-unbound flag.
   */
  private RegisterGuideDialogFragment target;

  /**
   * Kept only so unbind can remove this row's click listener.
   */
  private View viewLlDriver;

  private View viewLlCopilot;

  private View viewTvExperience;

  @UiThread
  public RegisterGuideDialogFragment_ViewBinding(final RegisterGuideDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks the id, rather than
    // leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_driver, "field 'llDriver' and method 'onViewClicked'");
    // The same view is both cast into the fragment field and kept locally, so the listener
    // survives even if the field is later cleared.
    target.llDriver = Utils.castView(view, com.torroria.hzd.R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    viewLlDriver = view;
    // ButterKnife's debouncing listener drops a second tap arriving before the next frame, so a
    // fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_copilot, "field 'llCopilot' and method 'onViewClicked'");
    target.llCopilot = Utils.castView(view, com.torroria.hzd.R.id.ll_copilot, "field 'llCopilot'", LinearLayout.class);
    viewLlCopilot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, com.torroria.hzd.R.id.tv_experience, "field 'tvExperience'", TextView.class);
    viewTvExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterGuideDialogFragment target = this.target;
    // Guards against a second unbind, whose null target would otherwise fail deeper in.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llDriver = null;
    target.llCopilot = null;
    target.tvExperience = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through the
    // anonymous classes.
    viewLlDriver.setOnClickListener(null);
    viewLlDriver = null;
    viewLlCopilot.setOnClickListener(null);
    viewLlCopilot = null;
    viewTvExperience.setOnClickListener(null);
    viewTvExperience = null;
  }
}
