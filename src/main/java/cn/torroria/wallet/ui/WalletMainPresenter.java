/*
 * Loads the wallet info, one page of detail records and the bank card list through a
 * WalletDataController, then hands the results to the view. Wallet info with state "0" goes into a
 * static field that all instances share; the static checks read it to decide password and card
 * gating, and destroy clears it.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.NumberUtil;

import java.math.RoundingMode;

public class WalletMainPresenter extends BasePImpl<WalletMainContract.V> implements WalletMainContract.P {

  WalletMainPresenter(WalletMainContract.V v) {
    super(v);
    // Registers the data controller that every load method gets back through getBindMImpl.
    putBindMImpl(new WalletDataController());
  }

  @Override
  public void getWalletInfo() {
    ((WalletDataController) getBindMImpl())
        .getWalletInfo()
        .subscribe(
            new SimpleNextObserver<WalletInfoModel>() {
              @Override
              public void onNext(WalletInfoModel walletInfo) {
                // The info is cached and shown only when the state is "0" and a view is still
                // attached; other responses leave the earlier cache untouched.
                if (walletInfo != null && "0".equals(walletInfo.getState()) && getV() != null) {
                  WalletMainPresenter.model = walletInfo;
                  // Rounds the amount to 2 places with HALF_DOWN, where an exact tie goes toward
                  // zero, so 12.345 gives 12.34 and 12.346 gives 12.35.
                  String s =
                      "" + NumberUtil
                          .roundByRoundingMode(walletInfo.getData().getAmount(), 2,
                              RoundingMode.HALF_DOWN);
                  getV().setBalanceText(s);
                }
              }
            });
  }

  @Override
  public void getData(int page) {
    if (getBindMImpl() == null) {
      return;
    }
    ((WalletDataController) getBindMImpl())
        .getWalletDetailList(page, 4, new SimpleNextObserver<WalletDetailsResult>() {
          @Override
          public void onNext(WalletDetailsResult result) {
            if (result.getState() == 0) {
              if (getV() != null) {
                // A null or empty list is reported as unsuccessful, so the view hides the records
                // section.
                if (result.getData() != null && result.getData().size() > 0) {
                  getV().getDataResult(true, result.getData(), null);
                } else {
                  getV().getDataResult(false, result.getData(), null);
                }
              }
            } else if (getV() != null) {
              getV().getDataResult(false, null, null);
            }
          }
        });
  }


  @Override
  public void getBankCardList() {
    ((WalletDataController) getBindMImpl()).getBindBankCardFromZhongJin(
        new SimpleNextObserver<BindBankCardModel>() {
          @Override
          public void onNext(BindBankCardModel model) {
            // With status true, a non-empty list means a card is bound and an empty or null list
            // means none is.
            if (model.isStatus()) {
              if (model.getData() != null && model.getData().size() > 0) {
                getV().getBankCardListResult(true);
              } else {
                getV().getBankCardListResult(false);
              }
            } else {
              getV().getBankCardListResult(true);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Errors are only passed to the base observer, so the view gets no card result and
            // keeps its earlier toolbar button.
            super.onError(e);
          }
        });
  }

  /**
   * Static, so the activity's static gating checks can read it without a presenter reference; it
   * is shared across instances.
   */
  private static WalletInfoModel model;

  @Override
  public void destroy() {
    // Clears the shared cache, so the checks return false until wallet info loads again.
    model = null;
    super.destroy();
  }

  /**
   * True only when the cached data state is "1".
   */
  public static boolean checkHasBankCard() {
    return model != null && model.getData() != null && "1"
        .equals(model.getData().getState());
  }

  /**
   * True only when the cached password flag is "1".
   */
  public static boolean hasPassword() {
    return model != null && model.getData() != null && "1"
        .equals(model.getData().getIsUsePassword());
  }

  /**
   * Any card count other than "0" counts as bound, a null count included, provided the data is
   * cached.
   */
  public static boolean checkHasBindCard() {
    return model != null && model.getData() != null && !"0"
        .equals(model.getData().getCardNum());
  }
}
