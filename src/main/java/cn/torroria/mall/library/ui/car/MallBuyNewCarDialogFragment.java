/*
 * A full-screen form that sends a request to buy a new truck: name, phone and the wanted model. A
 * signed-in user gets the phone field prefilled and the request tagged with their id. Guests may
 * submit too, with an empty user id. The dialog closes only when the server accepts the request,
 * so the entries survive a rejection for another try.
 */
package cn.torroria.mall.library.ui.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;

/**
 * Asks to buy a new truck through the mall: name, phone and the model wanted go to the server,
 * which keeps the request for the mall's staff to call back.
 */
public class MallBuyNewCarDialogFragment extends BaseFullDialogFragment {

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtModel;

    public static MallBuyNewCarDialogFragment newInstance() {
        return new MallBuyNewCarDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_dialog_buy_new_car;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mEtName = bindView(R.id.et_car_name);
        mEtPhone = bindView(R.id.et_car_phone);
        mEtModel = bindView(R.id.et_car_model);
        // The prefill needs both a signed-in user and a non-empty number. Otherwise the field is
        // left for the user to type.
        if (AuthUtil.isLogin() && !TextUtils.isEmpty(AuthUtil.getAuthProvider().getTelephone())) {
            mEtPhone.setText(AuthUtil.getAuthProvider().getTelephone());
        }
        bindView(R.id.tv_car_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bindView(R.id.tv_car_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String model = mEtModel.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty() || model.isEmpty()) {
            toast("请填写姓名、电话和想要的车型");
            return;
        }
        // Unlike other mall screens, this one does not force a login; a guest's request carries ""
        // as its user id.
        String userId = AuthUtil.isLogin() ? AuthUtil.getAuthProvider().getUserId() : "";
        bind(getMallService().applyBuyNewCar(userId, name, phone, model)).subscribe(new SimpleObservable<MallResp<Object>>() {
            @Override
            public void onNext(MallResp<Object> resp) {
                // The server's message is shown whatever the outcome, so it serves as both the
                // confirmation and the error text.
                toast(resp.getMessage());
                if (resp.isSuccess()) {
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("提交失败，请稍后重试");
            }
        });
    }
}
