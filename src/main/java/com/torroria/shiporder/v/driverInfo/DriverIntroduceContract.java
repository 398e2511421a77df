/*
 * Declares the view and presenter pair for the driver introduce screen. The view supplies the
 * carrier id and optional bid data and receives what the presenter loads. The presenter fetches
 * the driver, favourite state and trade records, and runs the fleet and selection actions.
 */
package com.torroria.shiporder.v.driverInfo;

import android.support.annotation.Nullable;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

public interface DriverIntroduceContract {
  interface V extends SV {
    String getCyzId();

    void setViewData(CyzModel.DataBean model);

    void setOftenRunListData(List<CyzModel.DataBean.ListBean> oftenRunListData);

    void setTradeListData(List<FreightResultBean.DataBean.RowsBean> tradeListData);

    void setCollectionStatus(boolean status);

    /**
     * These three nullable getters feed selectHimToTransport, which returns early when getBidModel
     * is null.
     */
    @Nullable
    SourceDetailModel getSourceDetailModel();

    @Nullable
    SourceDetailModel.BidListBean getBidModel();

    @Nullable
    List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> getBeansList();
  }

  interface P extends SP {
    void getDriverInfo();

    void collectCyzDriver();

    void joinCarTeam();

    void selectHimToTransport();

    void removeFromCarTeam();

    CyzModel.DataBean getCyzModel();

    void checkDriverOwnerIsCollection(String id);

    void getFreightData(int pageNum);
  }
}
