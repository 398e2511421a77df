/*
 * Defines the contract between the publish screen (V) and its presenter (P). The presenter reads
 * form input through V's getters and exposes the request body as a GoodsPushReq. It reports back
 * through V's setters and result callbacks such as publishResult, publishFailed and
 * getInvoiceInfoResult. Several int getters and setters carry flags or modes instead of booleans.
 */
package com.torroria.publish.ui.publish;

import android.widget.EditText;

import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import java.util.List;

public interface PublishContract {
    /**
     * Besides SV, V is tied to the base publish contract's view and presenter through
     * FragmentActivitySVP, so an implementer also provides that pair.
     */
    public interface V extends SV, FragmentActivitySVP<PublishBaseContract.V, PublishBaseContract.P> {
        void publishResult(boolean isSuccess);

        void publishFailed(String msg);

        int getPublishType();

        int getPublishScope();

        String getStartAddressDist();

        String getEndAddressDist();

        SelectAddressModel getStartDistAddressModel();

        SelectAddressModel getEndDistAddressModel();

        String getLoadTime();

        String getGoodsValue();

        String getVoulum();

        String getWeight();

        /**
         * The int argument selects the result; the contract does not fix its allowed values.
         */
        String getWeightType(int isServiceCharge);

        String getFeeAgent();

        String getGuarantee();

        String getDeliverUserName();

        String getDeliverPhone();

        String getArriveUsername();

        String getArrivePhone();

        String getRemark();

        String getAppointCyz();

        /**
         * Returned as int flags rather than booleans, while setIsOften takes a boolean, so callers
         * convert between the two forms.
         */
        int getIsOftenReq();

        int getIsNeedInvoice();

        void setStartAddressDist(String startAddressDist);

        void setEndAddressDist(String endAddressDist);

        void setDistance(String s);

        void setLoadingTime(String description);

        void setGoodsType(String tvGoodsType, String goodsTypeName, String code);

        void setLoadTime(String loadTime);

        void setArriveTime(String arriveTime);

        void setGoodsValue(String goodsValue);

        void setGuarantee(String guarantee);

        void setWeight(String s, String code);

        void setCarType(String carTypeLong);

        /**
         * The boolean controls whether the freight money is shown; money is passed as a string.
         */
        void setFreight(boolean isCanSee, String money);

        void setUserApplySettles(String settleAmount);

        void setDeliverName(String deliverUserName);

        void setDeliverPhone(String deliverPhone);

        void setArriveName(String arriveUsername);

        void setArrivePhone(String arrivePhone);

        void setRemaker(String remaker);

        void setStartAddress(String addressName, String addressDetail, double startAddressLatitude, double startAddressLongitude);

        void setEndAddress(String addressName, String addressDetail, double endAddressLatitude, double endAddressLongitude);

        void getInsuranceGoodsResult(int premiumPercentage, String productExplanation);

        int getInsuranceType();

        boolean getBuyInsurance();

        void setInsuranceType(int insuranceType);

        void showMargin(boolean isShow);

        void setPremium(String money);

        void getUserApplySettlesResult(boolean isOk, UserApplySettlesModel applyModel);

        void isCyz(boolean isCyz);

        void getInvoice(boolean isCanSope, InvoiceResult model);

        void setPublishScope(int publishScope);

        /**
         * Delivers a page of collected person rows, whether more may be added, and a number as
         * text.
         */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> datas,boolean isCanAdd,String number);

        void getInvoiceInfoResult(boolean isCanSope, InvoiceInfo hintModel);

        void setIsNeedInvoice(int isNeedInvoice);

        void setIsOften(boolean isOften);

    }

    /**
     * P holds the form state that V displays: selections such as address, goods type, car type,
     * settlement and freight model go in through its setters.
     */
    public interface P extends SP {
        GoodsPushReq getBody();

        void publish();

        void modifyReq();

        void getRequirement(String tvSettlement);

        void setAddress(SelectLocationModel selectLocationModel);

        void setLoadingTime(int index);

        void setGoodsType(GoodsTypeModel goodsTypeModel);

        /**
         * Takes an EditText so the presenter can react to its text changes.
         */
        void addEditTextTextChanged(EditText gt);

        void getInsuranceGoods();

        void checkInsurance(boolean isInsurance);

        void showInsuranceGoodsDialog(int relationProvider);

        void setShipperId(String shipperId);

        void setUserApplySettles(SettlementSelectModel result);

        void getUserApplySettles();

        void setUserApplySettlesDefault();

        void setCyzId(String cyzId);

        void getInvoice();

        void setPublishScope(int scope);

        void getDateList();

        void setCarType(SelectCarInfoActivity.Result result);

        /**
         * checkFirst, check and checkModify each return whether validation passed, so the caller
         * can stop before publish or modifyReq.
         */
        boolean checkFirst();

        boolean check();

        boolean checkModify();

        void cheReq();

        void getInvoiceInfo();

        void setFreightModel(FreightModel model);

        void setFeeAgent(String feeAgent);
    }
}
