/*
 * Connects a CheckPasswordFragment to its views: the constructor finds the toolbar, password
 * field, title and forget link under the given source view. It routes forget-link clicks to the
 * fragment's package-private onClick, reachable because both classes share a package. unbind nulls
 * those fields and the listener, and throws if called again.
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

public class CheckPasswordFragment_ViewBinding implements Unbinder {
  private CheckPasswordFragment target;

  /**
   * Keeps the forget link itself, because target.tvForget is cleared in unbind before the listener
   * is removed.
   */
  private View view2131493810;

  @UiThread
  public CheckPasswordFragment_ViewBinding(final CheckPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and reused for the cast and the listener; a missing id throws, naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view2131493810 = view;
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
    CheckPasswordFragment target = this.target;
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
