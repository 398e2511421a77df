/*
 * Withdraws wallet balance either to a bound bank card or to an authorized WeChat account, chosen
 * by the "action" extra that start passes in. initView reads the extras, formats the balance and
 * either checks the WeChat binding at once or, in bank-card mode, leaves onResume to fetch the
 * card list. Presenter callbacks fill the destination state mCarId, mSelectBankModel and
 * mWxInfoData, which the selector dialogs also write. The next button runs check against the
 * balance and that state, then opens a pay-password dialog whose input builds the request for the
 * matching presenter call. theWalletWithdrawalResult then opens the result screen and closes this
 * one.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;
import cn.torroria.wallet.widget.PayPasswordDialog;
import cn.torroria.wallet.widget.pay_select.PaySelectDialog;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.GlideUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * desc: 零钱提现
 */
public class WithdrawalActivity extends BaseToolbarActivity<WithdrawalContract.P> implements WithdrawalContract.V {

  /**
   * Values of mWithdrawalAction and of the "action" extra; they decide what the selector, check,
   * the password handler and the result screen do.
   */
  public static final int WITHDRAWAL_WE_CHAT = 0;
  public static final int WITHDRAWAL_BANK_CARD = 1;

  @BindView(R.id.topBar) QMUITopBarLayout topBar;

  @BindView(R.id.tv_gross_amount) TextView tvGrossAmount;
  @BindView(R.id.tv_bank_type) TextView tvBankType;//代表不同的支付bean 或者不同的类型
  @BindView(R.id.iv_bank) ImageView ivBank;
  @BindView(R.id.tv_bank_name) TextView tvBankName;
  @BindView(R.id.et_money) EditText etMoney;
  @BindView(R.id.tv_recharge_text) TextView tvRechargeText;

  /**
   * Balance from the intent, reformatted to two decimals in initData; it is the displayed total,
   * the value the tv_all button fills in and the upper bound in check.
   */
  private String money;
  /**
   * US symbols keep the decimal separator a dot, so formatted text can be parsed back with
   * Double.parseDouble.
   */
  private DecimalFormat df;// 格式化
  private String rechargeText;
  private String password;// 密码
  /**
   * Card number of the chosen bank card, sent as the bank card id; while empty, check refuses a
   * bank-card withdrawal.
   */
  private String mCarId;// 卡Id
  /**
   * Once true, later card-list results stop replacing the shown card with the first entry, so a
   * card picked in the dialog survives the reload in onResume.
   */
  private boolean isSelect;// 是否选择
  /**
   * Set from a bound account or a fresh authorization; while null, check refuses and
   * doWeChatWithdrawalAction returns early.
   */
  private WXInfoResult.DataBean mWxInfoData;
  /**
   * Card picked in the selector dialog or handed over by the presenter through setSelectModel; its
   * bank name goes to the result screen.
   */
  private BindBankCardModel.DataBean mSelectBankModel;

  /*提现的行为int值*/
  int mWithdrawalAction = WITHDRAWAL_BANK_CARD;


  /**
   * desc :
   *
   * @param activity   activity
   * @param money      金额
   * @param rechargeText    提示语
   */
  public static void start(Context activity, String money, String rechargeText,int action) {
    // Starts nothing when the context check fails.
    if (CheckUtil.checkContextNull(activity)) return;
    Intent intent = new Intent(activity, WithdrawalActivity.class);
    intent.putExtra("money", money);
    intent.putExtra("rechargeText", rechargeText);
    intent.putExtra("action", action);
    // NEW_TASK lets a context that is not an Activity start this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override protected int setLayoutResId() {
    return R.layout.w_activity_withdrawal;
  }

  @Override protected void initToolbar() {
    super.initToolbar();
    toolbar.setTitle("零钱提现");
  }

  @Override protected void initView() {
    super.initView();
    // The presenter must exist before chencEdit, getWeChat and the card-list request below, since
    // each is skipped while getPresenter is null.
    setPresenter(new WithdrawalPresenter(this));

    if (getPresenter() != null) {
      getPresenter().chencEdit(etMoney);
    }
    // Must run before the switch, because mWithdrawalAction keeps its bank-card default until the
    // intent's action is read here.
    initData();

    switch (mWithdrawalAction) {
      case WITHDRAWAL_WE_CHAT:
        tvBankName.setText("微信");
        topBar.setTitle("微信提现");
        // The label stays an authorization prompt until checkHasWeChatResult or bindWxResult
        // replaces it.
        tvBankName.setText("点击进行微信授权");
        isSelect = true;
        //微信
        getWeChat();
        break;
      // Bank-card mode shows a placeholder here; the first card appears once onResume's list
      // request returns.
      case WITHDRAWAL_BANK_CARD:
        tvBankName.setText("请选择银行卡");
        topBar.setTitle("银行卡提现");
      default:
        break;
    }


    setView();
  }

  /**
   * desc : 每次都进行一个bean的更新
   */
  @Override protected void onResume() {
    // Reloading on every resume lets a card added through AddBankCardRoute appear on return;
    // (false, false) asks at once and does not open the password dialog afterward.
    super.onResume();
    switch (mWithdrawalAction) {
      case WITHDRAWAL_WE_CHAT:

        break;
      case WITHDRAWAL_BANK_CARD:
        getBindBankCardList(false, false);
      default:
        break;
    }
  }

  /**
   * tv_all fills the amount with the whole balance, the selector opens the card list or the WeChat
   * authorization dialog, and next validates and then asks for the pay password in either mode.
   */
  @OnClick({ R.id.tv_next, R.id.tv_all, R.id.ll_pay_select }) public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tv_all) {//全部
      setMoney(money);
    } else if (id == R.id.ll_pay_select) {//选择按钮
      switch (mWithdrawalAction) {
        case WITHDRAWAL_WE_CHAT:
          //微信提现
          if (mWxInfoData == null) {
            showToWeChatAuthDialog();
          }
          break;
        case WITHDRAWAL_BANK_CARD:
          //银行卡
          showPayList();
          break;
        default:
          break;
      }
    } else if (id == R.id.tv_next) {//"提现"
      switch (mWithdrawalAction) {
        case WITHDRAWAL_WE_CHAT:
        case WITHDRAWAL_BANK_CARD:
          //提现、微信提现
          if (check()) {
            showPayPasswordDialog();
          }
          break;
        default:
          break;
      }
    }
  }

  private void initData() {
    if (getIntent() != null) {
      money = getIntent().getStringExtra("money") ;
      rechargeText = getIntent().getStringExtra("rechargeText") ;
      // A missing action extra means WeChat mode.
      mWithdrawalAction = getIntent().getIntExtra("action",WITHDRAWAL_WE_CHAT) ;
    } else {
      finish();
    }
    //格式化
    df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    // The money extra must be a numeric string; e.g. "12.5" becomes "12.50" and "3" becomes
    // "3.00".
    money = df.format(Double.parseDouble(money));
    tvGrossAmount.setText(money);
  }

  /**
   * desc : 设置内容
   */
  private void setView() {
    if (money != null) {
      tvGrossAmount.setText(money + "");
    } else {
      tvGrossAmount.setText("0.00");
    }
    // Without a hint extra, the layout's own text stays.
    if (rechargeText != null) {
      tvRechargeText.setText(rechargeText);
    }
  }

  /**
   * 设置提现金额
   */
  private void setMoney(String money) {
    // An empty value leaves the field as it is; otherwise the text is reformatted and the cursor
    // goes to the end, e.g. "12.50" puts it at index 5.
    if (!StringUtil.isEmpty(money)) {
      String m = df.format(Double.parseDouble(money));
      etMoney.setText(m);
      etMoney.setSelection(m.length());
    }
  }

  /**
   * desc :获取绑定的银行卡列表
   */
  private void getBindBankCardList(boolean isRequestError, final boolean toShowPayPasswordDialog) {
    // A retry after an error waits 300 ms, posted through topBar so it runs on the UI thread;
    // otherwise the presenter is asked at once. The flag travels to the presenter and comes back
    // in getBindBankCardListResult.
    if (isRequestError) {
      if (topBar != null) {
        topBar.postDelayed(new Runnable() {
          @Override public void run() {
            if (getPresenter() != null) {
              getPresenter().getData(toShowPayPasswordDialog);
            }
          }
        }, 300);
      }
    } else {
      if (getPresenter() != null) {
        getPresenter().getData(toShowPayPasswordDialog);
      }
    }
  }

  /**
   * desc :检查微信信息
   */
  private void getWeChat() {
    if (getPresenter() != null) {
      getPresenter().checkHasWeChatInfo();
    }
  }

  /*//////////////////////////////////////MVP////////////////////////////////////////////////////////////*/
  @Override
  public void getBindBankCardListResult(boolean isResultSuccess,final boolean toShowPayPasswordDialog, List<PayStatus> list) {
    // A failed load opens a retry dialog: index 1 reloads at once with the same flag, and any
    // other index closes the host activity.
    if (!isResultSuccess) {
      DialogUtil.showDialogRedTextTitle(getHostActivity(), "获取数据失败，是否重试？", "重试", false, false, new TorroRiaDialogAction.ActionListener() {
        @Override public void onClick(QMUIDialog dialog, int index) {
          if (index == 1) {
            getBindBankCardList(false,toShowPayPasswordDialog);
          } else {
            getHostActivity().finish();
          }
        }
      });
    } else {
      // An empty list leaves the selector and the password flow untouched.
      if (list.size() > 0) {
        // Off the password path, the first card fills the selector only if nothing was chosen yet;
        // e.g. for cards [A, B] it shows A and takes A's card number.
        if (!toShowPayPasswordDialog) {
          if (!isSelect) {
            PayStatus payStatus = list.get(0);
            tvBankType.setText(payStatus.getCardTypeStr());
            tvBankName.setText(payStatus.getName());
            mCarId = payStatus.getCardNum();
            ivBank.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), payStatus.getName()));
          }
          isSelect = true;
        } else {
          // When the request came with the password flag, a non-empty list opens the password
          // dialog instead of changing the selection.
          showPayPasswordDialog();
        }
      }
    }
  }


  @Override protected String getPageName() {
    return "提现";
  }

  @Override public void checkPwdResult(boolean isResultSuccess, Object data) {
  }

  @Override public void theWalletWithdrawalResult(boolean isResultSuccess) {
    // A failure does nothing here; on success the result screen gets the trimmed amount, the mode,
    // and the WeChat nickname or the chosen bank's name.
    if (isResultSuccess) {
      showToast("提现成功");

      String  name = "";
      switch (mWithdrawalAction){
        case WITHDRAWAL_WE_CHAT:
          name = mWxInfoData.getNickName();
          break;
        case WITHDRAWAL_BANK_CARD:
          name = mSelectBankModel.getBankName();
          break;
          default:break;
      }
      WithdrawResultActivity.start(getHostActivity(),etMoney.getText().toString().trim()
          ,mWithdrawalAction,name);
      // Closing after starting the result screen means going back does not return to this form.
      finish();
    }
  }

  /**
   * 绑定微信
   */
  @Override public void bindWxResult(boolean isResultSuccess, WxBindResult result) {
    // Success with data shows the nickname and avatar and stores the openId, the field that
    // doWeChatWithdrawalAction reads; success without data changes nothing.
    if (isResultSuccess) {
      if (result.getData() != null) {
        tvBankName.setText(result.getData().getNickName());
        GlideUtil.loadPortrait(getHostActivity(), ivBank, result.getData().getAvatarUrl());
        mWxInfoData=new WXInfoResult.DataBean();
        mWxInfoData.setOpenId(result.getData().getOpenId());
      }
    } else {
      tvBankName.setText("点击进行微信授权");
    }
  }

  /**
   * 检查微信信息结果，绑定类型为1时表示已绑定
   */
  @Override public void checkHasWeChatResult(boolean isResultSuccess, WXInfoResult result) {
    if (isResultSuccess) {
      if (result.getBindWXType() == 1) {
        tvBankName.setText(result.getData().getNickName());
        GlideUtil.loadPortrait(getHostActivity(), ivBank, result.getData().getAvatarUrl());
        // The returned data becomes the withdrawal target, so check now lets a WeChat withdrawal
        // through.
        mWxInfoData=result.getData();
      } else {
        showToWeChatAuthDialog();
        tvBankName.setText("点击进行微信授权");
      }
    } else {
      // A failed request is treated like an unbound account.
      showToWeChatAuthDialog();
      tvBankName.setText("点击进行微信授权");
    }
  }

  /*////////////////////////////////////////MVP////////////////////////////////////////////////////////*/


  @Override public void setSelectModel(BindBankCardModel.DataBean model) {
    // Lets the presenter read and write the same card that the selector dialog sets.
    mSelectBankModel = model;
  }

  @Override public BindBankCardModel.DataBean getSelectModel() {
    return mSelectBankModel;
  }

  /**
   * desc : 显示支付对话框
   */
  private void showPayList() {
    final PaySelectDialog mPayDialog = new PaySelectDialog(getHostActivity());
    mPayDialog.setListener(new PaySelectDialog.OnPayClickListener() {
      @Override
      public void onPayClick(PayStatus payStatus, int position) {
        // Dismissed before acting, so the add-card flow or the new labels are not hidden behind
        // the dialog.
        mPayDialog.dismiss();
        if (payStatus.getType() == PayStatus.TYPE_ADD_NEW_CARD) {//添加新卡
          selectAddNewBankCardAction();
        } else {
          mSelectBankModel = payStatus.getBankCardModel();
          tvBankType.setText(payStatus.getCardTypeStr());
          tvBankName.setText(payStatus.getName());
          mCarId = payStatus.getCardNum();
          ivBank.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), payStatus.getName()));
        }
      }
    });
    mPayDialog.show();
    // Cards come from the presenter's cached list; if it is null the dialog shows without data.
    if (getPresenter().getBindBankCardList() != null) {
      mPayDialog.setData(getPresenter().getBindBankCardList());
    }
  }

  /**
   * 检查是否可以提现
   */
  private boolean check() {
    // Checks run in order: empty, above the balance, not positive, destination. E.g. with a
    // balance of 100.00, input 150 fails the balance test and input 0 fails the positive test.
    final String mMoney = etMoney.getText() + "";
    if (StringUtil.isEmpty(mMoney)) {
      ToastUtils.show("请输入提现金额");
      return false;
    }
    if (Double.parseDouble(money) < Double.parseDouble(mMoney)) {
      ToastUtils.show("您提现的余额不足");
      return false;
    }

    if (0 >= Double.parseDouble(mMoney)) {
      ToastUtils.show("提现金额必须大于0");
      return false;
    }

    // Bank-card mode needs a card number; any other mode needs WeChat data.
    if (WITHDRAWAL_BANK_CARD == mWithdrawalAction) {
      if (StringUtil.isEmpty(mCarId)) {
        ToastUtils.show("请选择银行卡");
        return false;
      }
    } else {
      if (mWxInfoData == null) {
        ToastUtils.show("请先进行微信授权后重试");
        return false;
      }
    }

    return true;
  }

  /**
   * 显示支付密码弹窗
   */
  private void showPayPasswordDialog() {
    final PayPasswordDialog mPayPasswrod = new PayPasswordDialog(getHostActivity());
    mPayPasswrod.show();
    mPayPasswrod.setComparePassword(new PayPasswordDialog.onPasswordListener() {
      // WeChat mode clears and closes the dialog before sending; bank-card mode gets the dialog
      // passed along. Either way it is dismissed after the request is sent.
      @Override public void inputFinished(String inputPsd) {
        switch (mWithdrawalAction) {
          case WITHDRAWAL_WE_CHAT:
            mPayPasswrod.clearInput();
            mPayPasswrod.dismiss();
            doWeChatWithdrawalAction(inputPsd);
            break;
          case WITHDRAWAL_BANK_CARD:
            doBankCardWithdrawalAction(inputPsd, mPayPasswrod);
            break;
          default:
            break;
        }

        mPayPasswrod.dismiss();
      }

      // After 300 ms, a user with bound cards goes to reset the pay password; one without goes to
      // add a card first.
      @Override public void forgotPayPassword() {


        if (topBar != null) {
          topBar.postDelayed(new Runnable() {
            @Override public void run() {
              if (getPresenter().getBindBankCard() != null && getPresenter().getBindBankCard().size() > 0) {
                SRouter.nav(new ForgetWalletPayPwdRoute());
              } else {//如果没有绑定银行卡，那么就添加一张
                SRouter.nav(new AddBankCardRoute());
              }
            }
          }, 300);
        }
      }
    });
    // Shows the amount reformatted, e.g. input "5" appears as "¥5.00".
    if (("" + etMoney.getText()).length() > 0) {
      mPayPasswrod.setMoney("¥" + df.format(Double.parseDouble(etMoney.getText().toString())));
    }
    // User type "0" hides the forgot-password link.
    if ("0".equals(ConfigModuleCommon.getSUser().getUserType() + "")) {
      mPayPasswrod.setForgetShow(false);
    } else {
      mPayPasswrod.setForgetShow(true);
    }

    mPayPasswrod.setTitle("零钱提现");
    // The fee shown is df.format(0), i.e. "0.00".
    mPayPasswrod.setProcedures("额外扣除¥" + df.format(0) + "手续费");
  }

  /**
   * desc : 微信
   */
  private void doWeChatWithdrawalAction(String password) {
    if(mWxInfoData==null){
      return;
    }
    // The body combines the user id, the stored openId, the entered password, the trimmed amount
    // and the app type as text.
    WithdrawWxBody body = new WithdrawWxBody.Builder().userId(ConfigModuleCommon.getSUser().getUserId())
        .openId(mWxInfoData.getOpenId())
        .password(password)
        .amount(etMoney.getText().toString().trim())
        .apptype(ConfigModuleCommon.getSUser().getAppType() + "")
        .build();
    if (getPresenter() != null) {
      getPresenter().doWeChatWithdrawalAction(body);
    }
  }

  /**
   * desc : 银行卡
   */
  private void doBankCardWithdrawalAction(String password, final PayPasswordDialog mPayPasswrod) {
    // Unlike the WeChat path, the amount is sent untrimmed, and the app type is fixed to "1".
    String money = etMoney.getText() + "";
    WalleWithDrawalModle mWalleWithDrawalBody = new WalleWithDrawalModle();
    mWalleWithDrawalBody.setUserId(ConfigModuleCommon.getSUser().getUserId());
    mWalleWithDrawalBody.setBankCardId(mCarId);
    mWalleWithDrawalBody.setAmount(money);
    mWalleWithDrawalBody.setPassword(password);
    mWalleWithDrawalBody.setAppType("1");
    if (getPresenter() != null) {
      getPresenter().theWalletWithdrawal(mWalleWithDrawalBody);
    }
  }

  public void selectAddNewBankCardAction() {
    // A new card is added only after an identity check in a bottom fragment.
    CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(1,
        "验证身份");
    fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
      @Override
      public void onDismiss(String password1) {
        if (topBar != null) {
          // Navigates to adding a card 400 ms after the fragment is dismissed.
          topBar.postDelayed(new Runnable() {
            @Override public void run() {
              SRouter.nav(new AddBankCardRoute());
            }
          }, 400);
        }

      }

      @Override
      public void onForget() {
        // Same routing as forgotPayPassword: reset the password if cards are bound, otherwise add
        // a card.
        if (topBar != null) {
          topBar.postDelayed(new Runnable() {
            @Override public void run() {
              if (getPresenter().getBindBankCard() != null && getPresenter().getBindBankCard().size() > 0) {
                SRouter.nav(new ForgetWalletPayPwdRoute());
              } else {//如果没有绑定银行卡，那么就添加一张
                SRouter.nav(new AddBankCardRoute());
              }
            }
          }, 300);
        }

      }
    });
    addFragmentBottomAnimation(fragment);
  }

  /**
   * desc : 显示微信授权对话框
   */
  private void showToWeChatAuthDialog() {
    DialogUtil.showDialogRedTextTitle(getHostActivity(), "\u4f60\u5c06\u6388\u6743\u5fae\u4fe1\u767b\u5f55\u8fdb\u884c\u63d0\u73b0\uff0c\u4e00\u7ecf\u786e\u8ba4\u6682\u4e0d\u652f\u6301\u4fee\u6539\uff01", "取消", "确定", new TorroRiaDialogAction.ActionListener() {
      @Override public void onClick(QMUIDialog dialog, int index) {
        // Index 1 dismisses and asks the presenter to start WeChat login; any other index only
        // dismisses.
        if (index == 1) {
          dialog.dismiss();
          if (getPresenter() != null) {
            getPresenter().onWechatLogin();
          }
        } else {
          dialog.dismiss();
        }
      }
    });
  }
}
