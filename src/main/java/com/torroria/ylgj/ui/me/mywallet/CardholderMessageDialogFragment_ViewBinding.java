/*
 * Generated ButterKnife binder that attaches CardholderMessageDialogFragment's view fields and
 * click handlers to an inflated layout and later detaches them. The constructor looks up each
 * required view by id, casts it to the field's type, and routes taps on the finish button and the
 * change-name icon to onViewClicked through debouncing listeners. unbind clears every field and
 * removes both listeners, and works only once per binder.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class CardholderMessageDialogFragment_ViewBinding implements Unbinder {
  private CardholderMessageDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the change-name icon; view2131298595 does
   * the same for the finish button.
   */
  private View view2131297098;

  private View view2131298595;

  @UiThread
  public CardholderMessageDialogFragment_ViewBinding(
      final CardholderMessageDialogFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views, each of which is both bound to a field and given a
    // listener.
    View view;
    // The toolbar id comes from cn.torroria.wallet.R while the other ids use com.torroria.hzd.R,
    // matching the fragment's @BindView annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // Each lookup is required, so a layout missing one of these ids fails with an exception here
    // instead of leaving the field null.
    target.etCardholder = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131298595 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on finish does not start validation and submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.img_change_name, "field 'imgChangeName' and method 'onViewClicked'");
    target.imgChangeName = Utils.castView(view, com.torroria.hzd.R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardholderMessageDialogFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholder = null;
    target.etIdentificationCard = null;
    target.etCardNumber = null;
    target.tvFinish = null;
    target.stateLayout = null;
    target.imgChangeName = null;
    target.identityCard = null;
    target.tvPhone = null;
    target.etPhone = null;

    // Removing the listeners stops the held views from calling back into a fragment whose fields
    // have just been cleared.
    view2131298595.setOnClickListener(null);
    view2131298595 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
  }
}
