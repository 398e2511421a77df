/*
 * Defines the contract between an order-detail screen and its presenter. The view asks for data,
 * the presenter answers through getDataResult, and the presenter then fills the address,
 * basic-info and carrier lists. It also fills the bottom bar through showBottomButton, whose four
 * arrays run in parallel: the entries at each index describe one button. Each entry in btnTags is
 * one of the BTN_TAG constants, which tells the screen which presenter action a tapped button
 * should start. The presenter also holds the loaded order and four money amounts that its payment
 * steps add together.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.shiporder.model.CPCNorInsuranceIsModel;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

import java.util.List;

public interface ODBaseContract {
    /**
     * Each button tag is a distinct int from 1 to 10, so a tapped button's action can be found
     * from its tag alone.
     */
    int BTN_TAG_CANCEL = 1;//取消订单
    @Deprecated
    int BTN_TAG_INSURANCE = 2;//投保
    int BTN_TAG_PAY = 3;//支付
    int BTN_TAG_SURE_RECEIVE = 4;//确定签收
    int BTN_TAG_COMPLETE = 5;//已完成按钮
    int BTN_TAG_COMMENT = 6;//评论
    int BTN_TAG_CONTRACT = 7;//联系司机
    int BTN_TAG_DZ_GOODS_REJECT = 8;
    int BTN_TAG_DZ_GOODS_REFUSE_RECEIVE = 9;
    int BTN_TAG_DZ_GOODS_CONFIRM_RECEIVE = 10;

    interface V extends SV {
        /**
         * 获取订单数据
         *
         * @param loadingIsShow
         */
        void getData(boolean loadingIsShow);

        /**
         * The presenter calls this before it stores the new model, with the raw outcome of the
         * detail request: on failure the model may be null and the error carries the message.
         */
        void getDataResult(boolean success, @Nullable OrderDetailModel model, @Nullable Object extra, @Nullable Throwable error);

        /**
         * The value returned here is sent as the order id in the detail request.
         */
        String getBid();

        /**
         * showError and showContent switch which page the screen shows.
         */
        void showError(String msg);//显示错误页面

        void showContent();//显示内容页面

        /**
         * Each row is a label and a text value, for example the loading place with its address.
         */
        void setAddressInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> basicInfoItems);

        void setBasicInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> basicInfoItems);

        void setCyzInfoListData(@NonNull List<ODNormalGoodsCyzInfoAdapter.E> infoItems);

        /**
         * 给底部的按钮赋值
         *
         * @param texts
         * @param bgColors
         * @param textColors
         * @param btnTags
         */
        void showBottomButton(String[] texts, Integer[] bgColors, Integer[] textColors, Integer[] btnTags);

    }

    /**
     * 订单详情，包含保险model
     */
    interface P extends SP {

        /**
         * 获取订单详情的网络请求
         */
        void getData();

        // 取消订单

        void cancelOrder();

        /**
         * Dials the driver when a phone number exists; otherwise it only shows a message.
         */
        void contractCyzDriver();

        void toCommentPage();

        /**
         * Returns null until the first successful load.
         */
        OrderDetailModel getOrderDetailModel();

        CPCNorInsuranceIsModel getCpcnInsuranceModel();

        /**
         * Postage, insurance, tax and freight are copied from the loaded order, and the setters
         * can replace them before a payment step adds the four together.
         */
        void setPostage(double postage);

        double getPostage();

        void setInsuranceMoney(double insuranceMoney);

        double getInsuranceMoney();

        void setTaxMoney(double taxMoney);

        double getTaxMoney();

        void setFreightMoney(double freightMoney);

        double getFreightMoney();

        /**
         * Records that no insurance is bought, then starts the payment step that fits the order's
         * settlement state.
         */
        void notBuyInsuranceAndToPay();
    }
}
