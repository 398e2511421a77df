/*
 * Binds the views of PublishRActivity's inflated layout to the activity's fields and routes clicks
 * on fourteen of them to the activity's single onViewClicked handler through debounced listeners.
 * The constructor looks up every view once under a root view, assigns the typed fields, and keeps
 * its own references to each clickable view. unbind later reverses this by nulling the activity's
 * fields and detaching every listener. The binding is meant to be created once after the layout
 * exists and unbound once; a second unbind throws.
 */
package com.torroria.publish.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.publish.R;
import com.torroria.publish.weight.ToggleRadioButton;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding holds it and calls unbind when
 * the activity's views are no longer used.
 */
public class PublishRActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; it stays set until unbind, and null afterwards
     * marks the binding as already cleared.
     */
    private PublishRActivity target;

    /**
     * Raw references to every view that gets a click listener, kept only so unbind can remove
     * those listeners. Several of them, such as the contacts and address rows, have no matching
     * field on the activity, so this is the only place they are held.
     */
    private View viewAddCompany, viewPublishCyz, viewPublishAll, viewLoadingTime, viewFreight, viewPublishAgreeTxt,
            viewContacts, viewStartAddress, viewEndAddress, viewGoodsType, viewCarType, viewSettlement,
            viewNotProtectedGoods, viewScanTakeInsuranceNeedKnow;

    @UiThread
    public PublishRActivity_ViewBinding(PublishRActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishRActivity_ViewBinding(final PublishRActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view, which is needed both for the cast into a field
        // and for storing the raw reference.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted string only labels the field in that error message.
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
        target.etStartAddress = Utils.findRequiredViewAsType(source, R.id.etStartAddress, "field 'etStartAddress'", CustomEditText.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
        target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.etEndAddress, "field 'etEndAddress'", CustomEditText.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
        target.etVolume = Utils.findRequiredViewAsType(source, R.id.etVolume, "field 'etVolume'", EditText.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
        target.rbInvoice1 = Utils.findRequiredViewAsType(source, R.id.rbInvoice1, "field 'rbInvoice1'", ToggleRadioButton.class);
        target.rbInvoice2 = Utils.findRequiredViewAsType(source, R.id.rbInvoice2, "field 'rbInvoice2'", ToggleRadioButton.class);
        target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rgInvoice, "field 'rgInvoice'", RadioGroup.class);
        target.tvInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.tvInvoiceCompany, "field 'tvInvoiceCompany'", TextView.class);
        // Clickable views that are also fields follow a four-step pattern: find the view untyped,
        // cast it into the activity's field, keep the raw view for unbind, then attach the
        // listener. The description names both the field and the method so a missing view is
        // reported for each.
        view = Utils.findRequiredView(source, R.id.tvAddCompany, "field 'tvAddCompany' and method 'onViewClicked'");
        target.tvAddCompany = Utils.castView(view, R.id.tvAddCompany, "field 'tvAddCompany'", TextView.class);
        viewAddCompany = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them on its next pass, so a rapid double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onViewClicked must tell the
                // sources apart by the view (for example its id), since all fourteen listeners
                // call the same method.
                target.onViewClicked(p0);
            }
        });
        // Plain fields without listeners need only the typed lookup; they are not stored in this
        // class, and unbind just nulls them on the activity.
        target.rbPublishAll = Utils.findRequiredViewAsType(source, R.id.rbPublishAll, "field 'rbPublishAll'", RadioButton.class);
        target.rbPublishCyz = Utils.findRequiredViewAsType(source, R.id.rbPublishCyz, "field 'rbPublishCyz'", RadioButton.class);
        target.rgPublish = Utils.findRequiredViewAsType(source, R.id.rgPublish, "field 'rgPublish'", RadioGroup.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", CustomEditText.class);
        target.cbSaveOften = Utils.findRequiredViewAsType(source, R.id.cbSaveOften, "field 'cbSaveOften'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvPublishCyz, "field 'tvPublishCyz' and method 'onViewClicked'");
        target.tvPublishCyz = Utils.castView(view, R.id.tvPublishCyz, "field 'tvPublishCyz'", TextView.class);
        viewPublishCyz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPublishAll, "field 'tvPublishAll' and method 'onViewClicked'");
        target.tvPublishAll = Utils.castView(view, R.id.tvPublishAll, "field 'tvPublishAll'", TextView.class);
        viewPublishAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoadingTime, "field 'tvLoadingTime' and method 'onViewClicked'");
        target.tvLoadingTime = Utils.castView(view, R.id.tvLoadingTime, "field 'tvLoadingTime'", TextView.class);
        viewLoadingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFreight, "field 'tvFreight' and method 'onViewClicked'");
        target.tvFreight = Utils.castView(view, R.id.tvFreight, "field 'tvFreight'", TextView.class);
        viewFreight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The contact name and phone inputs use the CustomEditText widget, while weight and volume
        // above are plain EditText, so the field types on the activity must match these classes or
        // the lookup throws.
        target.etDeliverName = Utils.findRequiredViewAsType(source, R.id.etDeliverName, "field 'etDeliverName'", CustomEditText.class);
        target.etDeliverPhone = Utils.findRequiredViewAsType(source, R.id.etDeliverPhone, "field 'etDeliverPhone'", CustomEditText.class);
        target.etArriveName = Utils.findRequiredViewAsType(source, R.id.etArriveName, "field 'etArriveName'", CustomEditText.class);
        target.etArrivePhone = Utils.findRequiredViewAsType(source, R.id.etArrivePhone, "field 'etArrivePhone'", CustomEditText.class);
        target.rbMorning = Utils.findRequiredViewAsType(source, R.id.rbMorning, "field 'rbMorning'", RadioButton.class);
        target.rbAfternoon = Utils.findRequiredViewAsType(source, R.id.rbAfternoon, "field 'rbAfternoon'", RadioButton.class);
        target.rbAllDay = Utils.findRequiredViewAsType(source, R.id.rbAllDay, "field 'rbAllDay'", RadioButton.class);
        target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tvAssign, "field 'tvAssign'", TextView.class);
        // The lookup uses R.id.rtbShipper, which differs from the field name trbShipper, so
        // renaming the layout id means changing this line rather than the field.
        target.trbShipper = Utils.findRequiredViewAsType(source, R.id.rtbShipper, "field 'trbShipper'", ToggleRadioButton.class);
        target.trbDriver = Utils.findRequiredViewAsType(source, R.id.trbDriver, "field 'trbDriver'", ToggleRadioButton.class);
        target.etGoodsValues = Utils.findRequiredViewAsType(source, R.id.etGoodsValues, "field 'etGoodsValues'", CustomEditText.class);
        // From here the lookups use snake_case ids while the fields stay camelCase; the id passed
        // is what must exist in the layout.
        target.cbPublishBox = Utils.findRequiredViewAsType(source, R.id.cb_publish_box, "field 'cbPublishBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_publish_agree_txt, "field 'tvPublishAgreeTxt' and method 'onViewClicked'");
        target.tvPublishAgreeTxt = Utils.castView(view, R.id.tv_publish_agree_txt, "field 'tvPublishAgreeTxt'", TextView.class);
        viewPublishAgreeTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field named toolbar is bound to R.id.topBar as a QMUITopBarLayout, so the layout
        // must use that class under that id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.cbInsurence = Utils.findRequiredViewAsType(source, R.id.cb_insurence, "field 'cbInsurence'", AppCompatCheckBox.class);
        target.llBxContent = Utils.findRequiredViewAsType(source, R.id.ll_bx_content, "field 'llBxContent'", LinearLayout.class);
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.etGoodsPrice, "field 'etGoodsPrice'", CustomEditText.class);
        target.tvCountInsurance = Utils.findRequiredViewAsType(source, R.id.tv_count_insurance, "field 'tvCountInsurance'", TextView.class);

        // From here to the end, views are bound only for their click listener and have no field on
        // the activity; the description string names only the method, since no field can be
        // reported missing.
        view = Utils.findRequiredView(source, R.id.tvContacts, "method 'onViewClicked'");
        viewContacts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llStartAddress, "method 'onViewClicked'");
        viewStartAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEndAddress, "method 'onViewClicked'");
        viewEndAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGoodsType, "method 'onViewClicked'");
        viewGoodsType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCarType, "method 'onViewClicked'");
        viewCarType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSettlement, "method 'onViewClicked'");
        viewSettlement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Rows for the insurance section are bound the same way; a missing id here throws even if
        // the insurance content is hidden, because these lookups are required.
        view = Utils.findRequiredView(source, R.id.llNotProtectedGoods, "method 'onViewClicked'");
        viewNotProtectedGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScanTakeInsuranceNeedKnow, "method 'onViewClicked'");
        viewScanTakeInsuranceNeedKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the rest of the method
        // can still null the activity's fields after the binding is marked cleared.
        PublishRActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing null fields; after the first
        // call, this.target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references to the view tree after
        // unbinding, so any later use of these fields in the activity sees null and must be
        // guarded.
        target.tvStartAddress = null;
        target.etStartAddress = null;
        target.tvEndAddress = null;
        target.etEndAddress = null;
        target.tvDistance = null;
        target.tvGoodsType = null;
        target.etWeight = null;
        target.etVolume = null;
        target.tvCarType = null;
        target.tvSettlement = null;
        target.rbInvoice1 = null;
        target.rbInvoice2 = null;
        target.rgInvoice = null;
        target.tvInvoiceCompany = null;
        target.tvAddCompany = null;
        target.rbPublishAll = null;
        target.rbPublishCyz = null;
        target.rgPublish = null;
        target.etNote = null;
        target.cbSaveOften = null;
        target.tvPublishCyz = null;
        target.tvPublishAll = null;
        target.tvLoadingTime = null;
        target.tvFreight = null;
        target.etDeliverName = null;
        target.etDeliverPhone = null;
        target.etArriveName = null;
        target.etArrivePhone = null;
        target.rbMorning = null;
        target.rbAfternoon = null;
        target.rbAllDay = null;
        target.tvAssign = null;
        target.trbShipper = null;
        target.trbDriver = null;
        target.etGoodsValues = null;
        target.cbPublishBox = null;
        target.tvPublishAgreeTxt = null;
        target.toolbar = null;
        target.cbInsurence = null;
        target.llBxContent = null;
        target.etGoodsPrice = null;
        target.tvCountInsurance = null;

        // Each anonymous listener captures target, so removing the listeners breaks the reference
        // from the views back to the activity; the raw view is nulled afterwards so this binding
        // no longer holds it either.
        viewAddCompany.setOnClickListener(null);
        viewAddCompany = null;
        viewPublishCyz.setOnClickListener(null);
        viewPublishCyz = null;
        viewPublishAll.setOnClickListener(null);
        viewPublishAll = null;
        viewLoadingTime.setOnClickListener(null);
        viewLoadingTime = null;
        viewFreight.setOnClickListener(null);
        viewFreight = null;
        viewPublishAgreeTxt.setOnClickListener(null);
        viewPublishAgreeTxt = null;
        // The listener-only views are detached here as well; they are reachable only through these
        // fields, so skipping them would leave their listeners attached.
        viewContacts.setOnClickListener(null);
        viewContacts = null;
        viewStartAddress.setOnClickListener(null);
        viewStartAddress = null;
        viewEndAddress.setOnClickListener(null);
        viewEndAddress = null;
        viewGoodsType.setOnClickListener(null);
        viewGoodsType = null;
        viewCarType.setOnClickListener(null);
        viewCarType = null;
        viewSettlement.setOnClickListener(null);
        viewSettlement = null;
        viewNotProtectedGoods.setOnClickListener(null);
        viewNotProtectedGoods = null;
        // The last clickable view is detached, which completes the reversal of every listener
        // attached in the constructor.
        viewScanTakeInsuranceNeedKnow.setOnClickListener(null);
        viewScanTakeInsuranceNeedKnow = null;
    }
}
