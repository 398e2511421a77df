/*
 * Connects a PayInputVerificationCodeDialogFragment to its views: the constructor looks up five
 * required views under the given source view and stores them in the fragment's fields. It also
 * routes clicks on the get-code and confirm buttons to the fragment's onViewClicked. unbind
 * reverses this once, clearing the fields and both click listeners; calling it a second time
 * throws.
 */
package cn.torroria.wallet.ui.card_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PayInputVerificationCodeDialogFragment_ViewBinding implements Unbinder {
  private PayInputVerificationCodeDialogFragment target;

  /**
   * Keeps the get-code button here so unbind can still detach its listener after the fragment's
   * own field has been nulled.
   */
  private View view2131492945;

  private View view2131492943;

  @UiThread
  public PayInputVerificationCodeDialogFragment_ViewBinding(
      final PayInputVerificationCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Found once as a plain View so the same instance is both cast into btGetCode and given the
    // click listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", TextView.class);
    view2131492945 = view;
    // Both buttons call the same onViewClicked and pass the clicked view, so the fragment can tell
    // them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131492943 = view;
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
    PayInputVerificationCodeDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTel = null;
    target.etVerificationCode = null;
    target.btGetCode = null;
    target.btConfirm = null;

    view2131492945.setOnClickListener(null);
    view2131492945 = null;
    view2131492943.setOnClickListener(null);
    view2131492943 = null;
  }
}
