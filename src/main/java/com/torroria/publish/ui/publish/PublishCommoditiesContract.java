package com.torroria.publish.ui.publish;

import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import java.util.List;

/**
 * Contract between the bulk-commodity publish page (a page of the publish screen) and its
 * presenter: the form's fields both ways, the checks before publishing, and the results.
 */
public interface PublishCommoditiesContract {

    interface V extends SV, FragmentActivitySVP<PublishBaseContract.V, PublishBaseContract.P> {
        void setStartAddress(String startAddress);

        void setEndAddress(String endAddress);

        String getStartAddressDist();

        String getEndAddressDist();

        void setStartAddressDist(String address);

        void setEndAddressDist(String address);

        void setDistance(String distance);

        void setCarType(String carType);

        void setReasonableLossCount(String count);

        void setPublishCarsCount(String count);

        void setGoodsType(String goodsType);

        void setLoadingTime(String loadingTime);

        void setGoodsValue(String goodsValue);

        void setUserApplySettles(String userApplySettles);

        String getArrivePhone();

        String getArriveUsername();

        String getDeliverPhone();

        String getDeliverUserName();

        int getIsOftenReq();

        void publishResult(boolean success);

        int getPublishScope();

        void setArriveName(String arriveName);

        void setArrivePhone(String arrivePhone);

        void setDeliverName(String deliverName);

        void setDeliverPhone(String deliverPhone);

        void setIsOftenGoodsView(boolean isOftenGoods);

        void setPublishScope(boolean isScope);

        int getPublishType();

        String getCargo();

        void setCargo(String cargo);

        String getFreightMoney();

        void setFreightMoney(String freightMoney);

        String getUllage();

        void setUllage(String ullage);

        String getVehicles();

        void setVehicles(String vehicles);

        String getSettlement();

        void setSettlement(String settlement);

        /** The freight-collect payees (isLegalInfo: the server's note on the shipper's legal data). */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean success, String isLegalInfo);
    }

    interface P extends SP {
        /** A start or end picked (or located), told apart by its tag. */
        void setAddress(SelectLocationModel model);

        void setCarType(SelectCarInfoActivity.Result result);

        void setGoodsType(GoodsTypeModel result);

        /** Opens the loading time picker. */
        void setLoadingTime();

        void setPublishScope(int value);

        void setCyzId(String cyzId);

        void publish();

        boolean checkCanPublishReq();

        boolean checkModify();

        /** Opens the settlement picker. */
        void setSettlement();

        void getDateList();

        PublishBody getBody();

        void getRequirement(String reqId);

        void modifyReq();

        /** Checks the shipper's certification before publishing. */
        void cheReq();
    }
}
