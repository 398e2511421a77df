/*
 * Connects a CheckPasswordActivityForMall to its views: four required views are looked up and
 * stored in the activity's fields, and clicks on the forget link are sent to its onClick. unbind
 * clears those fields and the listener, and may run only once.
 */
package cn.torroria.wallet.ui.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.edittext.PasswordEditText;

public class CheckPasswordActivityForMall_ViewBinding implements Unbinder {
  private CheckPasswordActivityForMall target;

  /**
   * Held so unbind can remove the forget link's listener after the activity's own field has been
   * nulled.
   */
  private View view2131493810;

  /**
   * Uses the window's decor view as the root, so each bound id may sit anywhere in the activity's
   * whole window.
   */
  @UiThread
  public CheckPasswordActivityForMall_ViewBinding(CheckPasswordActivityForMall target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPasswordActivityForMall_ViewBinding(final CheckPasswordActivityForMall target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view2131493810 = view;
    // The debouncing listener forwards to onClick, which in the activity lets the base class
    // handle the click before checking the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPasswordActivityForMall target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mInputPiv = null;
    target.tvTitle = null;
    target.tvForget = null;

    view2131493810.setOnClickListener(null);
    view2131493810 = null;
  }
}
