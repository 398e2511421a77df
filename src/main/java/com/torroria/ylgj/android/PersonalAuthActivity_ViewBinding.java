/*
 * Binds a PersonalAuthActivity to the views of its layout using ButterKnife's helper calls. The
 * constructor finds each required view under the given root, casts it to the field's type and
 * stores it in the activity's field. Five of those views also get a click listener that forwards
 * to the activity's onViewClicked, and those views are also kept here so their listeners can be
 * removed later. unbind reverses all of this and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.sortlistview.ClearEditText;

public class PersonalAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PersonalAuthActivity target;

  /**
   * These five fields hold exactly the views that received a click listener, kept only so unbind
   * can detach those listeners.
   */
  private View view2131297058;
  private View view2131297057;
  private View view2131298513;
  private View view2131296289;
  private View view2131297061;

  @UiThread
  public PersonalAuthActivity_ViewBinding(PersonalAuthActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole layout can be
    // found; if the layout has not been set yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAuthActivity_ViewBinding(final PersonalAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // type; the quoted description names the field in that error.
    view = Utils.findRequiredView(source, R.id.id_card_z, "field 'idCardZ' and method 'onViewClicked'");
    target.idCardZ = Utils.castView(view, R.id.id_card_z, "field 'idCardZ'", ImageView.class);
    view2131297058 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f, "field 'idCardF' and method 'onViewClicked'");
    target.idCardF = Utils.castView(view, R.id.id_card_f, "field 'idCardF'", ImageView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference is kept here
    // because there is no listener to remove later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", ClearEditText.class);
    // This id comes from the cn.torroria.wallet R class, not com.torroria.hzd.R.
    target.toolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_check_place, "field 'tvCheckPlace' and method 'onViewClicked'");
    target.tvCheckPlace = Utils.castView(view, R.id.tv_check_place, "field 'tvCheckPlace'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, with no cast to a narrower type.
    target.reminderTextParentDivider = Utils.findRequiredView(source, R.id.reminder_text_parent_divider, "field 'reminderTextParentDivider'");
    target.tvIdCardPictureGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_id_card_picture_group_title, "field 'tvIdCardPictureGroupTitle'", TextView.class);
    target.reminderTextParent = Utils.findRequiredViewAsType(source, R.id.reminder_text_parent, "field 'reminderTextParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id._bt_submit, "field 'BtSubmit' and method 'onViewClicked'");
    target.BtSubmit = Utils.castView(view, R.id._bt_submit, "field 'BtSubmit'", Button.class);
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_head_photo, "field 'idPrivateHeadPhoto' and method 'onViewClicked'");
    target.idPrivateHeadPhoto = Utils.castView(view, R.id.id_private_head_photo, "field 'idPrivateHeadPhoto'", ImageView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.authStatus = Utils.findRequiredViewAsType(source, R.id.auth_status, "field 'authStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthActivity target = this.target;
    // A second unbind fails fast instead of running the nulling and listener removal twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call is stopped by the guard above.
    this.target = null;

    // After this, the activity's view fields are null, and activity code that still touches them
    // will get null.
    target.idCardZ = null;
    target.idCardF = null;
    target.etName = null;
    target.etIdcardNum = null;
    target.toolbar = null;
    target.tvCheckPlace = null;
    target.reminderTextParentDivider = null;
    target.tvIdCardPictureGroupTitle = null;
    target.reminderTextParent = null;
    target.BtSubmit = null;
    target.idPrivateHeadPhoto = null;
    target.authStatus = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable.
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
