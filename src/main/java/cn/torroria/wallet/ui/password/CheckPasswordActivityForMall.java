/*
 * Screen, opened through the route path on the class, where the user types the wallet pay password
 * before adding a bank card. initView sets up the forget link and the presenter, shows the
 * keyboard and attaches a listener to the password field. A finished entry is sent to the
 * presenter's checkPwd. checkPwdResult handles the outcome: success navigates with
 * AddBankCardRoute and closes this screen, failure shows the returned message as a toast.
 */
package cn.torroria.wallet.ui.password;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

@Route(path = "/wallet/pay/password/check_for_mall")
public class CheckPasswordActivityForMall extends BaseToolbarActivity<CheckPasswordContract.P> implements CheckPasswordContract.V {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R2.id.piv_input)
    PasswordEditText mInputPiv;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_forget)
    TextView tvForget;

    /**
     * User type as text; only "0" hides the forget link.
     */
    private String state;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_check_password_for_mall;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("校验密码");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();

        // Concatenating with an empty string turns the user type into text for the comparison; any
        // other value, including "null" for a missing one, shows the link.
        state = "" + ConfigModuleCommon.getSUser().getUserType();
        if ("0".equals(state)) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setVisibility(View.VISIBLE);
        }

        setPresenter(new CheckPasswordPresenter(this));

        // Runs after the presenter and link are set up, so an activity with no intent finishes
        // before the keyboard is shown or the input is wired.
        if (getIntent() == null) {
            finish();
            return;
        }

        tvTitle.setText("请输入支付密码,以校验身份");

        QMUIKeyboardHelper.showKeyboard(mInputPiv, 350);

        initInput();
    }

    private void initInput() {
        mInputPiv.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPwd, String newPwd) {
                Log.e("onDifference", "passwords differ");
            }

            @Override
            public void onEqual(String oldPwd) {
                Log.e("inputFinished", "passwords equal");
            }

            @Override
            public void inputFinished(String inputPwd) {
                // With no presenter the finished entry is dropped silently; otherwise checkPwd is
                // called with the literal "1" as its second argument.
                if (getPresenter() != null) {
                    getPresenter().checkPwd(inputPwd,"1");
                }
            }
        });
    }

    @Override
    public void onPause() {
        QMUIKeyboardHelper.hideKeyboard(toolbar);
        super.onPause();
    }

    @OnClick(R2.id.tv_forget)
    @Override
    public void onClick(View view) {
        // The base class sees the click first; the forget link then only closes this screen.
        super.onClick(view);
        if (view.getId() == R.id.tv_forget) {
            finish();
        }
    }

    @Override
    public void checkPwdResult(boolean state, Object result) {
        // The failure message is built by string concatenation, so a null result is shown as
        // "null".
        if (state) {
            SRouter.nav(new AddBankCardRoute());
            finish();
        } else {
            showToast(result + "");
        }
    }

    @Override
    protected String getPageName() {
        return "为商城而copy的校验钱包密码页面";
    }


}
