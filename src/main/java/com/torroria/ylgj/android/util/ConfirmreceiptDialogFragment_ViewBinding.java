/*
 * Connects the confirm-receipt dialog's layout to its fields and click handler, and undoes this in
 * unbind. The constructor finds each view by id under the given root and assigns it to the
 * fragment. The three clickable views all forward to onViewClicked with the clicked view, which
 * switches on its id. Private references to those three views let unbind strip their listeners
 * after the fragment's fields are nulled.
 */
package com.torroria.ylgj.android.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class ConfirmreceiptDialogFragment_ViewBinding implements Unbinder {
	private ConfirmreceiptDialogFragment target;

	@UiThread
	public ConfirmreceiptDialogFragment_ViewBinding(final ConfirmreceiptDialogFragment target, View source) {
		this.target = target;

		target.etEnterTheAmount = Utils.findRequiredViewAsType(source, R.id.et_enterTheAmount, "field 'etEnterTheAmount'", EditText.class);
		target.etInputReason = Utils.findRequiredViewAsType(source, R.id.et_inputReason, "field 'etInputReason'", EditText.class);
		target.linearInputDeductionAndAmount = Utils.findRequiredViewAsType(source, R.id.linear_inputDeductionAndAmount, "field 'linearInputDeductionAndAmount'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
		target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		cancelClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passing the clicked view, not a fixed action, is what lets one handler serve
				// cancel, confirm and the toggle image.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirmReceipt, "field 'tvConfirmReceipt' and method 'onViewClicked'");
		target.tvConfirmReceipt = Utils.castView(view, R.id.tv_confirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
		confirmReceiptClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.relativeLayoutBackgroud = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBackgroud, "field 'relativeLayoutBackgroud'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.img_selecte, "field 'imgSelecte' and method 'onViewClicked'");
		target.imgSelecte = Utils.castView(view, R.id.img_selecte, "field 'imgSelecte'", ImageView.class);
		selecteClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ConfirmreceiptDialogFragment target = this.target;
		// A second unbind call finds target already null and throws instead of silently
		// succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etEnterTheAmount = null;
		target.etInputReason = null;
		target.linearInputDeductionAndAmount = null;
		target.tvCancel = null;
		target.tvConfirmReceipt = null;
		target.relativeLayoutBackgroud = null;
		target.imgSelecte = null;

		// Listeners are removed after the fields are cleared. The constructor always sets all
		// three references, so none is null here.
		cancelClickView.setOnClickListener(null);
		cancelClickView = null;
		confirmReceiptClickView.setOnClickListener(null);
		confirmReceiptClickView = null;
		selecteClickView.setOnClickListener(null);
		selecteClickView = null;
	}

	private View cancelClickView;
	private View confirmReceiptClickView;
	private View selecteClickView;
}
