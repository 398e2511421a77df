/*
 * Shows a modal payment-password dialog that keeps the last completed entry from the
 * PasswordEditText in mPassword and hands it to an optional listener when the confirm button is
 * tapped. The confirm path rejects a missing or shorter-than-six password with a toast and leaves
 * the dialog open. Otherwise it calls the listener, if any, and dismisses. The close icon
 * dismisses without any callback, so the listener must be set before the user confirms.
 */
package com.torroria.modulecollectioncharges.weight;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.modulecollectioncharges.R;

public class PayPasswordDialog extends QMUIDialog {
  /**
   * Written only by inputFinished, so it stays null until the user completes an entry and then
   * holds the latest completed one.
   */
  private String mPassword;
  private PayPasswordDialogOnClickListener mPayPasswordDialogOnClickListener;

  public PayPasswordDialog(Context context) {
    super(context);
    init();
  }

  private PasswordEditText etPassword;
  private TextView btn;

  private void init() {
    // Tapping outside cannot dismiss the dialog, so the only exits are the close icon and a
    // successful confirm.
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.cc_dialog_password);
    etPassword = findViewById(R.id.etPassword);
    btn = findViewById(R.id.btn);
    // Only inputFinished acts. The compare callbacks are empty, so no second-entry matching is
    // enforced here.
    etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {

      @Override
      public void onDifference(String oldPsw, String newPsw) {
        // 和初次输入的密码不同，回调

      }

      @Override
      public void onEqual(String psw) {
        // 和初次输入的密码相同，回调

      }

      @Override
      public void inputFinished(String inputPsw) {
        // 输入完成,回调
        mPassword = inputPsw;
      }
    });
    findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null value means no entry was finished. For example "12345" has length 5, so the toast
        // shows and the dialog stays open.
        if (mPassword == null || mPassword.length() < 6) {
          ToastUtils.show("请输入支付密码");
          return;
        }
        // The listener is optional, and the dialog still dismisses when none is set.
        if (mPayPasswordDialogOnClickListener != null) {
          mPayPasswordDialogOnClickListener.onClick(mPassword);
        }
        dismiss();
      }
    });
  }

  @NonNull
  @Override
  public Bundle onSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  @Override
  public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // The password is not kept in saved state, so it is cleared here and must be entered again.
    mPassword = savedInstanceState.getString("mPassword");
  }

  /**
   * Must be set before the confirm tap, because the listener is read at click time.
   */
  public void setPayPasswordDialogOnClickListener(PayPasswordDialogOnClickListener payPasswordDialogOnClickListener) {
    mPayPasswordDialogOnClickListener = payPasswordDialogOnClickListener;
  }

  /**
   * Receives a password of at least six characters.
   */
  public interface PayPasswordDialogOnClickListener {
    void onClick(String password);
  }
}
