/*
 * Fragment form of the pay-password check that reports back through a DismissListener instead of
 * navigating. A caller builds it with newInstance, which stores the password type and title as
 * arguments, and sets the listener. initView reads those arguments, fills in the prompt and wires
 * the password field. A finished non-empty entry, or a successful checkPwdResult, passes the
 * trimmed password to onDismiss and closes the fragment, while the forget link calls onForget and
 * closes it; without a listener these events only close it.
 */
package cn.torroria.wallet.ui.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseFragment;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.common.config.ConfigModuleCommon;

public class CheckPasswordFragment extends BaseFragment<CheckPasswordContract.P> implements CheckPasswordContract.V {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R2.id.piv_input)
    PasswordEditText mInputPiv;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_forget)
    TextView tvForget;

    private String state;
    /**
     * Optional; every use checks for null, so without it the fragment still closes but reports
     * nothing.
     */
    private DismissListener onDismissListener;
    /**
     * Read from the "pwType" argument, 0 when the key is absent.
     */
    private int pwType;
    /**
     * Appended to the prompt: newInstance(1, "修改密码") gives "请输入支付密码,以修改密码", and a missing or null
     * title falls back to "校验身份".
     */
    private String title = "";

    /**
     * Both keys are always put, so a null title still reaches initView, where getString with a
     * default replaces the null value.
     */
    public static CheckPasswordFragment newInstance(int pwType, String title) {
        CheckPasswordFragment checkPasswordFragment = new CheckPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pwType", pwType);
        bundle.putString("title", title);
        checkPasswordFragment.setArguments(bundle);
        return checkPasswordFragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_fragment_wallet_check_password;
    }

    @Override
    protected void initToolbar(View v) {
        // Makes the status bar immersive and pads the toolbar so it is not drawn underneath it.
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("校验密码");
    }

    @Override
    protected void initView(View v) {
        state = "" + ConfigModuleCommon.getSUser().getUserType();
        if ("0".equals(state)) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setVisibility(View.VISIBLE);
        }

        setPresenter(new CheckPasswordPresenter(this));

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance; a bare constructor would make this throw.
        pwType = getArguments().getInt("pwType", 0);
        title = getArguments().getString("title", "校验身份");

        tvTitle.setText("请输入支付密码,以" + title);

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
                // An empty entry is ignored; otherwise the text goes straight to setBackListener
                // without a presenter call.
                if (!TextUtils.isEmpty(inputPwd)) {
                    setBackListener();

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
    void onClick(View view) {
        // onForget fires before the fragment closes, and the close happens even when no listener
        // is set.
        if (view.getId() == R.id.tv_forget) {
            if (onDismissListener != null) {
                onDismissListener.onForget();
            }
            backFragment();
        }
    }

    @Override
    public void checkPwdResult(boolean state, Object result) {
        if (state) {
            setBackListener();
        } else {
            showToast(result + "");
        }
    }

    /**
     * Reads the password back from the field, trimmed, rather than from the callback argument;
     * once the views are unbound mInputPiv is null and only backFragment runs.
     */
    private void setBackListener() {
        if (onDismissListener != null && mInputPiv != null) {
            onDismissListener.onDismiss(mInputPiv.getText().toString().trim());
        }
        backFragment();
    }

    /**
     * The listener is a plain field, not an argument, so it is not restored if the fragment is
     * recreated and must be set again then.
     */
    public void setOnDismissListener(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface DismissListener {

        void onDismiss(String pwd);

        void onForget();
    }

    /**
     * These view-state callbacks are left empty, so loading, empty and error signals change
     * nothing on this screen.
     */
    @Deprecated
    @Override
    public void showLoading() {

    }

    @Deprecated
    @Override
    public void showContent() {

    }

    @Deprecated
    @Override
    public void showEmpty() {

    }

    @Deprecated
    @Override
    public void showError(String msg) {

    }

    @Deprecated
    @Override
    public void showError(Throwable t) {

    }

    @Deprecated
    @Override
    public void onButtonClick(boolean fromError) {

    }

    @Deprecated
    @Override
    public void onEmptyOrErrorClick(boolean fromError) {

    }

    @Override
    protected String getPageName() {
        return "校验钱包密码";
    }
}
