/*
 * Runs the goods-type screen's three server calls (loading the type list, adding a type and
 * deleting one) and hands each outcome back to the bound view. Every call falls back to the
 * signed-in user's id when the shipper id is null or empty. Each call goes through the
 * PublishDataController registered in the constructor. The list and add calls pass the view's
 * numeric type code, and the delete call passes the item's id. A successful reply goes to the
 * view's result callback, and any other reply shows the server message as a toast, so the view is
 * only ever called with true.
 */
package com.torroria.publish.ui.select_goods_type;

import android.text.TextUtils;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.model.AddGoodsTypeBody;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.ui.PublishDataController;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

public class GoodsTypePresenter extends BasePImpl<GoodsTypeContract.V> implements GoodsTypeContract.P {
  GoodsTypePresenter(GoodsTypeContract.V v) {
    super(v);
    // Registers the controller that getBindMImpl returns; each request method casts to it, so it
    // must be in place before any of them runs.
    putBindMImpl(new PublishDataController());
  }

  @Override
  public void getGoodsTypeList(String shipperId) {
    if (getV() == null) {
      return;
    }
    // An empty or null id is replaced by the current user's id, so the request never goes out
    // without a shipper.
    if (TextUtils.isEmpty(shipperId)) {
      shipperId = ConfigModuleCommon.getSUser().getUserId();
    }
    ((PublishDataController) getBindMImpl()).getGoodsTypeList(shipperId, getV().getDZType(), new SimpleNextObserver<GoodsTypeListResult>() {
      @Override public void onNext(GoodsTypeListResult goodsTypeListResult) {
        // A state of 0 is the only success case here; any other state becomes a toast and the view
        // is not called.
        if (goodsTypeListResult.getState() == 0) {
          getV().getGoodsTypeListResult(true, goodsTypeListResult);
        } else {
          showToast(goodsTypeListResult.getMessage());
        }
      }
    });
  }

  @Override
  public void addGoodsType(String shipperId) {
    if (getV() == null) {
      return;
    }
    String type = getV().getInputType();
    // Validation runs before any request is built, so an empty input only shows a toast.
    if (type == null || "".equals(type)) {
      showToast("请输入类型");
      return;
    }
    // The length limit counts characters: "abcd" passes, and a fifth character is refused with a
    // toast.
    if (type.length() > 4) {
      showToast("类型不能大于四位");
      return;
    }
    AddGoodsTypeBody body = new AddGoodsTypeBody();
    if (TextUtils.isEmpty(shipperId)) {
      shipperId = ConfigModuleCommon.getSUser().getUserId();
    }
    body.setFbzId(shipperId);
    body.setGoodsType(type);
    // The same type code as the list request goes with the new type, so it is filed under the
    // current selection kind.
    body.setDzType(getV().getDZType());
    ((PublishDataController) getBindMImpl()).addGoodsType(body, new SimpleNextObserver<ApiModel>() {
      @Override public void onNext(ApiModel apiModel) {
        if (apiModel.isSuccess()) {
          getV().addGoodsTypeResult(true);
        } else {
          showToast(apiModel.getMessage());
        }
      }
    });
  }

  @Override
  public void delGoodsType(GoodsTypeModel goodsType, String shipperId) {
    if (TextUtils.isEmpty(shipperId)) {
      shipperId = ConfigModuleCommon.getSUser().getUserId();
    }
    ((PublishDataController) getBindMImpl()).delGoodsType(goodsType.getId(), shipperId, new SimpleNextObserver<ApiModel>() {
      @Override public void onNext(ApiModel apiModel) {
        if (apiModel.isSuccess()) {
          getV().delGoodsTypeResult(true, goodsType);
        } else {
          showToast(apiModel.getMessage());
        }
      }
    });
  }


}
