/*
 * Presenter for the driver introduce screen. It loads a carrier's details using the id the view
 * supplies, keeps them in model, and handles favouriting, fleet join and removal, paged trade
 * records and choosing the driver for a bid. Each network action shows the loading dialog,
 * subscribes to a ShipOrderMImpl call, then hides the dialog and pushes results or a toast back to
 * the view. getDriverInfo must succeed before collectCyzDriver, joinCarTeam or removeFromCarTeam,
 * because they read the carrier id from model. isFollow is set by checkDriverOwnerIsCollection and
 * flipped by collectCyzDriver.
 */
package com.torroria.shiporder.v.driverInfo;

import android.support.annotation.Nullable;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.MoneyUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.R;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.AttentionResult;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.widget.dialog.SelectDriverToTransportBuilder;

class DriverIntroducePImpl extends BasePImpl<DriverIntroduceContract.V>
    implements DriverIntroduceContract.P {
  /**
   * Carrier data from the last successful getDriverInfo; it is null until then.
   */
  private CyzModel.DataBean model;
  /**
   * Whether the carrier is currently favourited; it decides which code collectCyzDriver sends.
   */
  private boolean isFollow = false;

  DriverIntroducePImpl(DriverIntroduceContract.V v) {
    super(v);
  }

  /**
   * Creates the model layer on first use and caches it in the base class slot, so later calls
   * reuse one instance. The cast assumes nothing else was stored in that slot.
   */
  private ShipOrderMImpl getShipOrderMImpl() {
    if (getBindMImpl() == null) {
      putBindMImpl(new ShipOrderMImpl());
    }
    return (ShipOrderMImpl) getBindMImpl();
  }

  @Override
  public void getDriverInfo() {
    showLoadingDialog();
    getShipOrderMImpl()
        .getDriverInfo(getV().getCyzId())
        .subscribe(
            new SimpleNextObserver<CyzModel>() {
              @Override
              public void onNext(CyzModel model) {
                hideLoadingDialog();
                // A response that arrives but reports failure only toasts its message, and model
                // keeps its earlier value.
                if (model.isSuccess()) {
                  DriverIntroducePImpl.this.model = model.getData();
                  setVData();
                } else showToast(model.getMessage());
              }

              @Override
              public void onError(Throwable e) {
                // The dialog is hidden after the base observer handles the error, so a failed
                // request does not leave the loading dialog showing.
                super.onError(e);
                hideLoadingDialog();
              }
            });
  }

  /**
   * Pushes the whole model to the view, then the often-run address list taken from the same model.
   */
  private void setVData() {
    getV().setViewData(model);
    createOftenAddressData();
  }

  @Override
  public void collectCyzDriver() {
    showLoadingDialog();
    // Sends 2 when already favourited and 1 otherwise; for example, isFollow false sends 1. On
    // success the flag flips and setCollectionStatus reports the new state.
    getShipOrderMImpl()
        .collectCyzDriver(model.getCyz().getId(), isFollow ? 2 : 1)
        .subscribe(
            new ApiResponse<ApiModel>() {
              @Override
              public void onResult(
                  boolean success,
                  @Nullable ApiModel apiModel,
                  @Nullable Object failCode,
                  @Nullable Throwable failThrowable) {
                hideLoadingDialog();
                if (!success) showToast(failThrowable.getMessage());
                else {
                  if (!isFollow) {
                    isFollow = true;
                    showToast("收藏成功");
                  } else {
                    isFollow = false;
                    showToast("取消收藏");
                  }
                  getV().setCollectionStatus(isFollow);
                }
              }
            });
  }

  @Override
  public void joinCarTeam() {
    showLoadingDialog();
    getShipOrderMImpl().joinCarTeam(model.getCyz().getId()).subscribe(carTeamResponse());
  }

  /** Hides the loading dialog and shows the server's answer to a fleet change. */
  private ApiResponse<ApiModel> carTeamResponse() {
    // Builds a new observer for each request. joinCarTeam and removeFromCarTeam both use it, and
    // on success the toast shows the message from apiModel.
    return new ApiResponse<ApiModel>() {
      @Override
      public void onResult(boolean success, @Nullable ApiModel apiModel, @Nullable Object failCode,
          @Nullable Throwable failThrowable) {
        hideLoadingDialog();
        showToast(success ? apiModel.getMessage() : failThrowable.getMessage());
      }
    };
  }

  @Override
  public void selectHimToTransport() {
    // With no bid model there is nothing to select, so the method returns quietly. Every later
    // getBidModel call here assumes it is non-null.
    if (getV().getBidModel() == null) return;
    String settleType = getV().getBidModel().getSettleType();

    String message;
    // The confirmation text gives the bid quantity with its unit and the total price in yuan. Both
    // are formatted to two decimals by MoneyUtil, half-down for the quantity and half-up for the
    // price.
    message =
        "是否确定选他承运？\n"
            + "承运数量："
            + MoneyUtil.formatToStringHalfDown(getV().getBidModel().getBidWeight(), 2)
            + getV().getBidModel().getGoodsWeightUnit()
            + "\n承运总价："
            + MoneyUtil.formatToStringHalfUp(getV().getBidModel().getTotal(), 2)
            + "元";
    // settleType picks the path. With "2", a fixed special-mode prompt is shown without message.
    // With "1", message is confirmed and the normal endpoint is used. Any other value, including
    // null, opens the builder when freight beans exist, or the same normal confirmation when they
    // don't.
    if ("2".equals(settleType)) {
      DialogUtil.showDialogTitle(
          getV().getHostActivity(),
          StringUtils.getString(R.string.select_driver_to_transport_special_mode),
          "我再看看",
          "确定",
          ((TorroRiaDialogAction.ActionListener)
              (qmuiDialog, i) -> {
                // Only action index 1, the second of the two listed actions, goes ahead; any other
                // index does nothing here.
                if (i == 1) selectDriverToTransportSpecialMode(getV().getBidModel().getId());
              }));
    } else if ("1".equals(settleType)) {
      DialogUtil.showDialogTitle(
          getV().getHostActivity(),
          message,
          ((TorroRiaDialogAction.ActionListener)
              (qmuiDialog, i) -> {
                if (i == 1) selectDriverToTransportNormalMode(getV().getBidModel().getId());
              }));
    } else {
      if (CheckUtil.checkListIsEmpty(getV().getBeansList()) == false) {
        SelectDriverToTransportBuilder builder;
        // The builder gets the bid id, the text and the beans. It marks the trade as guaranteed
        // when the source's guarantee is above 0, so 1 gives true and 0 gives false.
        builder =
            new SelectDriverToTransportBuilder(
                getV().getHostActivity(),
                getV().getBidModel().getId(),
                message, // 承运总价、承运数量
                getV().getSourceDetailModel().getReq().getGuarantee()
                    > 0, // 货运源（托运人发布的）是否担保交易
                getV().getBeansList());
        builder.create().show();
      } else {
        DialogUtil.showDialogTitle(
            getV().getHostActivity(),
            message,
            ((TorroRiaDialogAction.ActionListener)
                (qmuiDialog, i) -> {
                  if (i == 1) selectDriverToTransportNormalMode(getV().getBidModel().getId());
                }));
      }
    }
  }

  /**
   * On success this posts a RefreshEvent tagged with this class's name, opens the order detail for
   * the same bid id, then finishes the host activity, in that order.
   */
  private void selectDriverToTransportSpecialMode(String itemBidId) {
    showLoadingDialog();
    getShipOrderMImpl()
        .selectDriverToTransportSpecialMode(itemBidId)
        .subscribe(
            new ApiResponse<ApiModel>() {
              @Override
              public void onResult(
                  boolean success,
                  @Nullable ApiModel apiModel,
                  @Nullable Object failCode,
                  @Nullable Throwable failThrowable) {
                hideLoadingDialog();
                if (!success) {
                  showToast(failThrowable.getMessage());
                } else {
                  EventBusUtil.post(new RefreshEvent(DriverIntroducePImpl.this.getClass().getName()));
                  // 请求成功
                  SRouter.nav(new OrderDetailRoute(itemBidId));
                  getV().getHostActivity().finish(); // 同时关闭当前页面
                }
              }
            });
  }

  /**
   * Same flow as the special mode, but against the normal-mode endpoint.
   */
  private void selectDriverToTransportNormalMode(String itemBidId) {
    showLoadingDialog();
    getShipOrderMImpl()
        .selectDriverToTransportNormalMode(itemBidId)
        .subscribe(
            new ApiResponse<ApiModel>() {
              @Override
              public void onResult(
                  boolean success,
                  @Nullable ApiModel apiModel,
                  @Nullable Object failCode,
                  @Nullable Throwable failThrowable) {
                hideLoadingDialog();
                if (!success) {
                  showToast(failThrowable.getMessage());
                } else {
                  EventBusUtil.post(new RefreshEvent(DriverIntroducePImpl.this.getClass().getName()));
                  // 请求成功
                  SRouter.nav(new OrderDetailRoute(itemBidId));
                  getV().getHostActivity().finish(); // 同时关闭当前页面
                }
              }
            });
  }

  @Override
  public void removeFromCarTeam() {
    showLoadingDialog();
    // Removal sends the carrier's phone number along with the id, both read from model, so
    // getDriverInfo must have succeeded first.
    getShipOrderMImpl().removeFromCarTeam(model.getCyz().getId(), model.getCyz().getTel())
        .subscribe(carTeamResponse());
  }

  @Override
  public CyzModel.DataBean getCyzModel() {
    return model;
  }

  /**
   * An isAttention of anything other than "2", including null, counts as favourited. An
   * unsuccessful response leaves isFollow and the view unchanged. A network error shows
   * not-favourited in the view but does not change isFollow.
   */
  @Override
  public void checkDriverOwnerIsCollection(String id) {
    getShipOrderMImpl()
        .isAutentionCyzDriver(id)
        .safeSubscribe(
            new SimpleNextObserver<AttentionResult>() {
              @Override
              public void onNext(AttentionResult result) {
                if (result.isSuccess()) {
                  if ("2".equals(result.getData().getIsAttention())) {
                    isFollow = false;
                    getV().setCollectionStatus(false);
                  } else {
                    isFollow = true;
                    getV().setCollectionStatus(true);
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                getV().setCollectionStatus(false);
              }
            });
  }

  @Override
  public void getFreightData(int pageNum) {
    findFreighData(pageNum);
  }

  private void createOftenAddressData() {
    getV().setOftenRunListData(model.getList());
  }

  /**
   * Asks for freight state "2" with up to 100 rows per page and sends the page number as text, so
   * pageNum 3 becomes "3". A successful page's rows go to setTradeListData, and a reported failure
   * toasts the server message.
   */
  private void findFreighData(int pageNum) {
    FreightReq req = new FreightReq();
    req.setCyzId(getV().getCyzId());
    req.setFreightState("2");
    req.setPageSize("100");
    req.setPageNum(pageNum + "");
    getShipOrderMImpl()
        .findFreightData(req)
        .safeSubscribe(
            new SimpleNextObserver<FreightResultBean>() {
              @Override
              public void onNext(FreightResultBean bean) {
                if (bean.isSuccess()) {
                  getV().setTradeListData(bean.getData().getRows());
                } else {
                  ToastUtils.showShort(bean.getMessage());
                }
              }
            });
  }
}
