/*
 * First step of resetting a forgotten payment password: the user proves identity with a name and
 * ID-card number, or, under the YLGJ app type with user type "0", with a company name and
 * business-license number. initView reads the signed-in user once to pick that mode and set the
 * hints. onViewClicked repeats the same app-type and user-type test to choose sendCheckInfo or
 * sendCompany, and each of those checks the two fields before handing off to the presenter.
 * doCheckResult opens step two on success, and a PayPasswordEvent reporting a successful reset
 * closes this screen.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.pay_password.AuthCheckBody;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.net.ApiModel;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/wallet/pwd/forget_pay_pwd_path")
public class ForgetPwdStepFirstOfNormalActivity
        extends BaseActivity<ForgetPwdStepFirstOfNormalContract.P>
        implements ForgetPwdStepFirstOfNormalContract.V {

    @BindView(R2.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.et_user_name)
    EditText etUserName;
    @BindView(R2.id.et_idcard)
    EditText etIDCard;
    private String userName;
    /**
     * Starts as "1" and is replaced in initView with the signed-in user's type as text. Only the
     * value "0" selects the company path, and only under the YLGJ app type.
     */
    private String userType = "1";

    /**
     * Returns without starting anything when CheckUtil rejects the context. FLAG_ACTIVITY_NEW_TASK
     * lets a context that is not an Activity launch the screen.
     */
    public static void start(Context context) {
        if (CheckUtil.checkContextNull(context))
            return;
        context.startActivity(new Intent(context, ForgetPwdStepFirstOfNormalActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_forget_pwd_step_first_normal;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        // The back button only finishes this screen.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPwdStepFirstOfNormalActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Concatenating with "" turns the user type into a string, so it can be compared with "0"
        // here and in onViewClicked.
        userType = ConfigModuleCommon.getSUser().getUserType() + "";
        setPresenter(new ForgetPwdStepFirstOfNormalPImpl(this));
        // Hints and the label change only for YLGJ. Other app types keep the layout defaults and
        // always take the personal check.
        if (ConfigModuleCommon.getSUser().getAppType() == AppType.YLGJ.getAppType()) {
            if ("0".equals(userType)) {
                etUserName.setHint("请输入公司名称");
                etIDCard.setHint("请输入营业执照编号");
                tvCarNo.setText("营业执照");
            } else {
                tvCarNo.setText("身份证");
                userName = ConfigModuleCommon.getSUser().getUserName();
                if (userName != null && userName.length() > 0) {
                    // Shows the masked name followed by a prompt to type the full name. For
                    // example, a three-character name becomes its first character plus "**".
                    // Nothing is set when the stored name is null or empty.
                    etUserName.setHint(replaceNameX(userName) + "(" + "请输入完整姓名" + ")");
                }
            }
        }
    }

    @OnClick({R2.id.tv_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            // Repeats initView's test so the button sends what the labels asked for: company data
            // only when both YLGJ and type "0" hold.
            if (ConfigModuleCommon.getSUser().getAppType() == AppType.YLGJ.getAppType()) {
                if ("0".equals(userType)) {
                    sendCompany();
                } else {
                    sendCheckInfo();
                }
            } else {
                sendCheckInfo();
            }

        }
    }

    private void sendCheckInfo() {
        // Concatenating with "" turns the Editable into a String. The name is checked before the
        // ID number, so when both are empty only the name prompt shows.
        String name = "" + etUserName.getText();
        String idCard = "" + etIDCard.getText();
        if (StringUtil.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            showToast("请输入身份证号码");
            return;
        }
        // The body carries the typed name and ID number plus the signed-in user's id. The answer
        // comes back through doCheckResult.
        AuthCheckBody checkBody = new AuthCheckBody();
        checkBody.setIdCard(idCard);
        checkBody.setUserId(ConfigModuleCommon.getSUser().getUserId());
        checkBody.setUserName(name);
        // With no presenter the request is dropped without any prompt.
        if (getPresenter() != null)
            getPresenter().doCheck(checkBody);
    }

    private void sendCompany() {
        String name = "" + etUserName.getText();
        String idCard = "" + etIDCard.getText();
        if (StringUtil.isEmpty(name)) {
            showToast("请输入企业名称");
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            showToast("请输入营业执照编号");
            return;
        }
        // doCheckCompany takes no arguments. The typed values stay reachable through getNameText
        // and getIdText of the view contract.
        if (getPresenter() != null)
            getPresenter().doCheckCompany();
    }

    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        super.subscribeEvent(baseEvent);
        // Only a PayPasswordEvent that reports a successful reset closes this step. Every other
        // event goes only to the base handler.
        if (baseEvent instanceof PayPasswordEvent) {
            if (((PayPasswordEvent) baseEvent).resetPayPasswordIsSuccess()) {
                finish();
            }
        }
    }

    @Override
    public void doCheckResult(boolean isSuccess, ApiModel result, Object bodyObj) {
        // Only success moves on to the second step. result and bodyObj are not read here, and on
        // failure this screen stays open.
        if (isSuccess) {
            ForgetPwdStepSecondOfNormalActivity.start(getHostActivity());
        }
    }

    @Override
    public String getNameText() {
        // Returns the raw current text, neither trimmed nor validated.
        return "" + etUserName.getText();
    }

    @Override
    public String getIdText() {
        return "" + etIDCard.getText();
    }

    /**
     * 姓名隐藏
     *
     * @param userName
     */
    public static String replaceNameX(String userName) {
        StringBuffer sb = new StringBuffer();
        // Each match of ".{1}" is one character other than a line terminator. The first match is
        // kept and every later one becomes "*", so a three-character name yields its first
        // character plus "**". A one-character name comes back unchanged, and an empty name gives
        // "".
        Matcher m = Pattern.compile(".{1}").matcher(userName);
        int i = 0;
        while (m.find()) {
            i++;
            if (i == 1) {
                continue;
            }
            m.appendReplacement(sb, "*");
        }
        // Copies whatever follows the last match. This is empty unless the name ends in a line
        // terminator.
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    protected String getPageName() {
        return "忘记支付密码正常流程（已有绑定的银行卡）的第一步";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
