/*
 * Presenter for a form that publishes a freight requirement or edits an existing one. It gathers
 * start and end locations, the car requirement, goods type, loading date and settlement choice
 * from pickers and the view, keeps them in fields, and copies them into one shared PublishBody
 * that every request sends. A new publish runs cheReq, then publish, checkCanPublishReq,
 * setReqBody, sendReq and finally sendMessage. When the view's publish type is 1 or 2, modifyReq
 * runs instead: it checks with checkModify and builds with setModifyReqBody, then calls sendModify
 * or sendReq. The road distance is recomputed whenever an address is set, and getRequirement
 * redraws the view from the held body through refUI.
 */
package com.torroria.publish.ui.publish;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.publish.model.LengthItemModel;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.TypeItemModel;
import com.torroria.publish.ui.PublishDataController;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.MapUtils;
import com.torroria.publish.utlis.TimeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishCommoditiesPresenter extends BasePImpl<PublishCommoditiesContract.V> implements PublishCommoditiesContract.P {

    /**
     * Latest picked loading location; null until setAddress receives a model with the start tag,
     * and checkCanPublishReq refuses to publish while it is null.
     */
    private SelectLocationModel mStartLocationModel;
    private SelectLocationModel mEndLocationModel;
    /**
     * Car requirement picked on the car screen; its checked type and length items feed getCarType,
     * getCarLength and getCarLengthMax.
     */
    private SelectCarInfoActivity.Result mCarType;
    private GoodsTypeModel goodsTypeModel;
    /**
     * Loading date as a yyyy-MM-dd string from getTime; null means no date has been chosen yet.
     */
    private String driverTime;
    /**
     * Distance shown to the user and copied into the body; setAddress divides the MapUtils result
     * by 1000 and rounds it to two decimals.
     */
    private double dist;
    /**
     * Scope sent only when a carrier id is set, where it replaces the scope the view reports;
     * setCyzId forces it to 2.
     */
    private int publishScope;
    private String cyzId;
    /**
     * Settlement code chosen in the options picker ("2" for the first option, "1" for the second)
     * or copied from a loaded body; empty or null leaves the body's pay type untouched.
     */
    private String dzSettleType;
    /**
     * When non-null, this and the length below take priority over mCarType in the car getters; the
     * shown code never assigns them.
     */
    private String mCarrierCarType;
    private String mCarrierCarLength;
    /**
     * The single request body shared by every builder and sender; it is created lazily and then
     * reused, so values from an earlier build or a loaded requirement stay in it unless they are
     * overwritten.
     */
    private PublishBody publishBody;
    private List<String> settlement;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;

    /**
     * Binds the data controller before initOp so that later calls to getBindMImpl can cast it; the
     * settlement picker is built once here and only shown later.
     */
    public PublishCommoditiesPresenter(PublishCommoditiesContract.V v) {
        super(v);
        putBindMImpl(new PublishDataController());
        initOp();
    }

    @Override
    public void setAddress(SelectLocationModel model) {
        if ("11111".equals(model.getTag())) {
            mStartLocationModel = model;
            if (getV() != null) {
                getV().setStartAddress(mStartLocationModel.getProvince() + mStartLocationModel.getCity()
                        + mStartLocationModel.getArea());

            }

        } else if ("22221".equals(model.getTag())) {
            mEndLocationModel = model;
            if (getV() != null) {

                getV().setEndAddress(mEndLocationModel.getProvince() + mEndLocationModel.getCity()
                        + mEndLocationModel.getArea());
            }
        }

        // stored coordinates have the form "(lon,lat)"
        double startLat;
        double startLon;
        if (mStartLocationModel != null) {
            startLat = mStartLocationModel.getLat();
            startLon = mStartLocationModel.getLon();
        } else if (publishBody != null) {
            String startLatitude = publishBody.getStartLatitude();
            String[] lonLat;
            if (startLatitude != null) {
                lonLat = startLatitude.replace("(", "").replace(")", "").split(",");
                startLon = Double.parseDouble(lonLat[0]);
                startLat = Double.parseDouble(lonLat[1]);
            } else {
                startLat = 0;
                startLon = 0;
            }
        } else {
            startLat = 0;
            startLon = 0;
        }

        double endLat;
        double endLon;
        if (mEndLocationModel != null) {
            endLat = mEndLocationModel.getLat();
            endLon = mEndLocationModel.getLon();
        } else if (publishBody != null) {
            String arriveLatitude = publishBody.getArriveLatitude();
            String[] lonLat;
            if (arriveLatitude != null) {
                lonLat = arriveLatitude.replace("(", "").replace(")", "").split(",");
                endLon = Double.parseDouble(lonLat[0]);
                endLat = Double.parseDouble(lonLat[1]);
            } else {
                endLat = 0;
                endLon = 0;
            }
        } else {
            endLat = 0;
            endLon = 0;
        }

        // Only the longitudes are tested, so a side whose coordinates are unknown (lon 0) skips
        // the update and leaves the previous dist in place.
        if (startLon != 0 && endLon != 0) {
            dist = MapUtils.getDistance(startLon, startLat, endLon, endLat);
            if (getV() != null) {
                // For example, a raw distance of 12345.678 becomes 12.345678 and then 12.35 with
                // half-up rounding; the rounded value replaces dist, so later bodies carry the
                // rounded figure.
                BigDecimal bd = new BigDecimal(dist / 1000);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                dist = bd.doubleValue();
                getV().setDistance("" + dist);
            }
        }


    }

    @Override
    public void setCarType(SelectCarInfoActivity.Result result) {
        this.mCarType = result;
        if (mCarType != null && getV() != null) {
            getV().setCarType(getCarRequirementFormatString());
        }
    }

    @Override
    public void setGoodsType(GoodsTypeModel result) {
        this.goodsTypeModel = result;
        if (goodsTypeModel != null && getV() != null) {
            getV().setGoodsType(goodsTypeModel.getName());
        }


    }

    @Override
    public void setLoadingTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Copies only year, month and day into startDate; the time of day keeps the current value,
        // so today itself can still be picked.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        endDate.set(2100, 1, 1);


        pvTime = new TimePickerBuilder(getContext(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        if (getV() != null) {
                            driverTime = getTime(date);
                            getV().setLoadingTime(driverTime);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container across the full width and pins it to the bottom of
            // the dialog window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }

    @Override
    public void setPublishScope(int value) {
        publishScope = value;
    }

    @Override
    public void setCyzId(String cyzId) {
        // Choosing a specific carrier forces scope 2, which setReqBody sends in place of the
        // view's scope whenever cyzId is not empty.
        this.cyzId = cyzId;
        setPublishScope(2);
    }

    @Override
    public void publish() {
        if (!checkCanPublishReq()) return;
        setReqBody();
        sendReq();
    }

    /**
     * Posts publishBody as a new requirement; on state "0" it stores the returned id in the body,
     * reports success to the view and then sends the follow-up message with the same body.
     */
    private void sendReq() {
        showLoadingDialog();
        // Insurance method is cleared just before each send, whatever the body held.
        publishBody.setInsuranceMethod(null);
        ((PublishDataController) getBindMImpl()).publishRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult model) {
                // The loading dialog is hidden before the state is checked, so it closes on
                // success and on a server-side failure alike.
                hideLoadingDialog();
                if ("0".equals(model.getState())) {
                    publishBody.setId(model.getReqId());
                    getV().publishResult(true);
                    sendMessage();


                } else {
                    showToast(model.getMessage());
                }


            }
        });
    }

    /**
     * Follow-up request sent after a successful publish or modify; it writes the returned id into
     * the body again and shows a toast if the state is not "0", without touching the loading
     * dialog.
     */
    private void sendMessage() {
        ((PublishDataController) getBindMImpl()).publishRequirementMessage(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult model) {
                if ("0".equals(model.getState())) {
                    publishBody.setId(model.getReqId());

                } else {
                    showToast(model.getMessage());
                }

            }
        });

    }

    @Override
    public boolean checkCanPublishReq() {
        if (mStartLocationModel == null) {
            showToast("请选择装货地址");
            return false;
        }
        if (mEndLocationModel == null) {
            showToast("请选择卸货地址");
            return false;
        }

        if (goodsTypeModel == null) {
            showToast("请选择货物类型");
            return false;
        }

        if (driverTime == null) {
            showToast("请选择装货日期");
            return false;
        }
        if (("").equals(getV().getCargo())) {
            showToast("请输入货物价值");
            return false;
        }
        if (("").equals(getV().getFreightMoney())) {
            showToast("请输入运费单价");
            return false;
        }
        // getBody is only reached once start, end and goods have passed the checks above, so the
        // body builder it calls does not meet a null model; a car type already in the body counts
        // as chosen.
        if (mCarType == null && getBody().getCarType() == null) {
            showToast("请选择车辆要求");
            return false;
        }

        if (("").equals(getV().getUllage())) {
            showToast("请输入合理途耗");
            return false;
        }

        if (("").equals(getV().getVehicles())) {
            showToast("请输入发车数量");
            return false;
        }

        if (("").equals(getV().getArriveUsername())) {
            showToast("请输入收货人姓名");
            return false;
        }

        if (("").equals(getV().getArrivePhone())) {
            showToast("请输入收货人联系电话");
            return false;
        }

        if (("").equals(getV().getDeliverUserName())) {
            showToast("请输入发货人姓名");
            return false;
        }


        if (("").equals(getV().getDeliverPhone())) {
            showToast("请输入发货人联系电话");
            return false;
        }

        return true;
    }

    @Override
    public boolean checkModify() {
        boolean res = false;

        if (null != getV()) {

            if (("").equals(getV().getCargo())) {
                showToast("请输入货物价值");
                return false;
            }
            if (("").equals(getV().getFreightMoney())) {
                showToast("请输入运费单价");
                return false;
            }
            if (("").equals(getV().getUllage())) {
                showToast("请输入合理途耗");
                return false;
            }

            if (("").equals(getV().getVehicles())) {
                showToast("请输入发车数量");
                return false;
            }

            if (("").equals(getV().getArriveUsername())) {
                showToast("请输入收货人姓名");
                return false;
            }

            if (("").equals(getV().getArrivePhone())) {
                showToast("请输入收货人联系电话");
                return false;
            }

            if (("").equals(getV().getDeliverUserName())) {
                showToast("请输入发货人姓名");
                return false;
            }


            if (("").equals(getV().getDeliverPhone())) {
                showToast("请输入发货人联系电话");
                return false;
            }


            res = true;
        }


        return res;
    }


    @Override
    public void setSettlement() {
        pvOptions.show();
    }

    @Override
    public void getDateList() {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).getColletList(ConfigModuleCommon.getSUser().getUserId(), new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel model) {

                // The state is compared here as an int, unlike the string "0" test used for the
                // other responses.
                if (model.getState() == 0) {
                    getV().getDateListResult(model.getData().rows, true, "");
                } else {
                    showToast(model.getMessage());
                }


            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public PublishBody getBody() {
        if (getV().getPublishType() != 1 && getV().getPublishType() != 2) {
            setReqBody();
        } else {
            setModifyReqBody();
        }
        return publishBody;
    }

    @Override
    public void getRequirement(String reqId) {
        ((PublishDataController) getBindMImpl()).getRequirement(reqId, new SimpleNextObserver<RequirementResult>() {
            @Override
            public void onNext(RequirementResult model) {
                if ("0".equals(model.getState())) {
                    dzSettleType = publishBody.getPayTotalType();
                    refUI();

                } else {
                    showToast(model.getMessage());
                }

            }
        });

    }

    @Override
    public void modifyReq() {
        if (!checkModify()) {
            return;
        }
        setModifyReqBody();
        switch (getV().getPublishType()) {
            case 1:
                sendModify();
                break;
            case 2:
                if (publishBody != null) {
                    publishBody.setId("");
                    sendReq();
                }
                break;
        }

    }

    @Override
    public void cheReq() {

        showLoadingDialog();

        ((PublishDataController) getBindMImpl()).cheReq(ConfigModuleCommon.getSUser().getUserId(), new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                hideLoadingDialog();
                if ("0".equals(apiModel.getState())) {

                    int publishType = getV().getPublishType();
                    if (publishType != 1 && publishType != 2) {
                        publish();
                    } else {
                        modifyReq();
                    }

                } else {
                    DialogUtil.showDialogNoTitle(getContext(), "您还有未进行支付的订单，请支付订单后再进行发货", new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Button index 0 only closes the dialog; any other index closes it and
                            // opens the waybill order screen.
                            if (index == 0) {
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();

                                SRouter.nav(new ShipOrderMainRoute("MODE_WAY_BILL_ORDER", 2));
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Sends the edited body as an update; the success path mirrors sendReq, storing the returned
     * id, reporting success and sending the follow-up message.
     */
    private void sendModify() {
        showLoadingDialog();
        publishBody.setInsuranceMethod(null);
        ((PublishDataController) getBindMImpl()).modifyRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult model) {
                hideLoadingDialog();
                if ("0".equals(model.getState())) {
                    publishBody.setId(model.getReqId());
                    getV().publishResult(true);
                    sendMessage();

                } else {
                    showToast(model.getMessage());
                }

            }
        });
    }

    /**
     * Edit builder: location fields are overwritten only when the user picked a new location, so
     * the loaded values are kept otherwise; view fields and fixed codes are always rewritten.
     */
    private void setModifyReqBody() {
        if (publishBody == null) {
            publishBody = new PublishBody();
        }
        if (mStartLocationModel != null) {
            publishBody.setStartProvince(mStartLocationModel.getProvince());
            publishBody.setStartAddress(mStartLocationModel.getCity());
            publishBody.setStartDistrict(mStartLocationModel.getArea());
            publishBody.setAreaCode(mStartLocationModel.getCode());
            // Coordinates are stored as "(lon,lat)", the same order that setAddress parses back.
            publishBody.setStartLatitude("(" + mStartLocationModel.getLon() + "," + mStartLocationModel.getLat() + ")");


        }
        if (mEndLocationModel != null) {
            publishBody.setArriveProvince(mEndLocationModel.getProvince());
            publishBody.setArriveAddress(mEndLocationModel.getCity());
            publishBody.setArriveDistrict(mEndLocationModel.getArea());
            publishBody.setArriveCode(mEndLocationModel.getCode());
            publishBody.setArriveLatitude("(" + mEndLocationModel.getLon() + "," + mEndLocationModel.getLat() + ")");
            publishBody.setDist(dist);
        }
        if (mCarType != null) {
            publishBody.setCarType(getCarType());
            publishBody.setCarLength(getCarLength());
            publishBody.setCarLengthMax(getCarLengthMax());
        } else {
            publishBody.setCarType("");
            publishBody.setCarLength("0");
            publishBody.setCarLengthMax("20");
        }

        if (goodsTypeModel != null) {
            publishBody.setGoodsName(goodsTypeModel.getName());
        }
        publishBody.setReqType("2");
        publishBody.setWeight(getV().getVehicles());
        publishBody.setLossCount(getV().getUllage());
        publishBody.setGoodsValue(getV().getCargo());
        publishBody.setPrice(getV().getFreightMoney());
        publishBody.setPriceType("2");
        publishBody.setDzType(2);
        // Only a non-empty settlement code replaces the pay type, so a type already held in the
        // body survives when nothing was picked.
        if (!StringUtil.isEmpty(dzSettleType)) {
            publishBody.setPayTotalType(dzSettleType);
        }
        publishBody.setInsurance("0");
        if (driverTime != null) {
            publishBody.setDeliverTime(driverTime);
        }
        // A zero distance leaves the body's distance unchanged, so an edit without new addresses
        // keeps the loaded value.
        if (dist != 0) {
            publishBody.setDist(dist);
        }
        // The "0" written here is replaced a few steps below by the scope the view reports.
        publishBody.setPublishScope("0");
        publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        publishBody.setArriveLimit("1");
        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setStartAddressDetail(getV().getStartAddressDist());
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");
        publishBody.setPublishScope(getV().getPublishScope() + "");
    }

    /**
     * Copies publishBody into the view's fields, then writes a few values back into the body so
     * that a later edit starts from them.
     */
    private void refUI() {

        getV().setStartAddress(publishBody.getStartProvince() + publishBody.getStartAddress() +
                publishBody.getStartDistrict());
        getV().setStartAddressDist(publishBody.getStartAddressDetail());
        getV().setEndAddress(publishBody.getArriveProvince() + publishBody.getArriveAddress() +
                publishBody.getArriveDistrict());
        getV().setEndAddressDist(publishBody.getArriveAddressDetail());
        getV().setDistance("" + publishBody.getDist());
        getV().setGoodsType(publishBody.getGoodsName());
        driverTime = publishBody.getDeliverTime();
        // Dates on or before today are raised to today, and later dates are kept; the result
        // becomes both the shown date and driverTime.
        driverTime = getLoadingTime(driverTime);
        getV().setLoadingTime(driverTime);
        getV().setGoodsValue(publishBody.getGoodsValue());
        getV().setFreightMoney(publishBody.getPrice());
        getV().setReasonableLossCount(publishBody.getLossCount());
        getV().setPublishCarsCount(publishBody.getWeight());

        // 初始化车辆要求
        String carLengthModify = publishBody.getCarLength().equals("0.0") ? "车长不限" : publishBody.getCarLength() + "-" + publishBody.getCarLengthMax() + "米";
        String carTypeModify = TextUtils.join(",", new String[]{publishBody.getCarType().equals("") ? "车型不限" : publishBody.getCarType(), carLengthModify});
        getV().setCarType("" + carTypeModify);

        getV().setDeliverName(publishBody.getDeliverUsername());
        getV().setDeliverPhone(publishBody.getDeliverPhone());
        getV().setArriveName(publishBody.getArriveUsername());
        getV().setArrivePhone(publishBody.getArrivePhone());
        getV().setIsOftenGoodsView("1".equals(publishBody.getIsOftenReq()));
        getV().setPublishScope("1".equals(publishBody.getPublishScope()));

        String percent = null;
        if (publishBody.getPercent() == null) {

        } else {
            percent += publishBody.getPercent();
        }
        String dataStr = "";
        if (publishBody.getDelayDate() == null) {

        } else {
            dataStr += publishBody.getDelayDate();
        }
        if (!("").equals(dataStr)) {
            // A non-empty delay date is turned into a display date by TimeUtils.stampToDate and
            // stored back into the body.
            dataStr = TimeUtils.stampToDate(dataStr);
            publishBody.setDelayDate(dataStr);
        }
        getV().setUserApplySettles(publishBody.getDZGoodsSettleTypeDes());
        // Keeps dist equal to the loaded distance, so setModifyReqBody writes it back even if no
        // address is picked again.
        dist = publishBody.getDist();
        publishBody.setDeliverTime(driverTime);
        // The carrier id and scope are reset on the body after loading, so an edited requirement
        // is not tied to the earlier carrier.
        publishBody.setCyzId("");
        publishBody.setPublishScope("0");


    }

    /**
     * New-publish builder; it expects the start, end and goods models to be non-null, which
     * checkCanPublishReq ensures on the publish path.
     */
    private void setReqBody() {
        if (publishBody == null) {
            publishBody = new PublishBody();
        }

        publishBody.setStartProvince(mStartLocationModel.getProvince());
        publishBody.setStartAddress(mStartLocationModel.getCity());
        publishBody.setStartDistrict(mStartLocationModel.getArea());
        publishBody.setAreaCode(mStartLocationModel.getCode());
        publishBody.setStartLatitude("(" + mStartLocationModel.getLon() + "," + mStartLocationModel.getLat() + ")");
        publishBody.setStartAddressDetail(getV().getStartAddressDist());

        publishBody.setArriveProvince(mEndLocationModel.getProvince());
        publishBody.setArriveAddress(mEndLocationModel.getCity());
        publishBody.setArriveDistrict(mEndLocationModel.getArea());
        publishBody.setArriveCode(mEndLocationModel.getCode());
        publishBody.setArriveLatitude("(" + mEndLocationModel.getLon() + "," + mEndLocationModel.getLat() + ")");
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());

        publishBody.setDist(dist);
        publishBody.setCarType(getCarType());
        publishBody.setCarLength(getCarLength());
        publishBody.setCarLengthMax(getCarLengthMax());


        publishBody.setGoodsName(goodsTypeModel.getName());
        publishBody.setReqType("2");
        publishBody.setWeight(getV().getVehicles());
        publishBody.setLossCount(getV().getUllage());
        publishBody.setGoodsValue(getV().getCargo());
        publishBody.setDzType(2);
        // Settlement type 2 is set only here; the edit builder leaves whatever settlement type the
        // body already holds.
        publishBody.setSettleType(2);
        if (!StringUtil.isEmpty(dzSettleType)) {
            publishBody.setPayTotalType(dzSettleType);
        }
        publishBody.setInsurance("0");
        // Overwritten below by the view's publish scope, or by the forced scope when a carrier is chosen.
        publishBody.setPublishScope("0");

        publishBody.setPriceType("2");
        publishBody.setPrice(getV().getFreightMoney());
        publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());

        publishBody.setArriveLimit("1");
        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        // driverTime is copied unchecked, so the date check in checkCanPublishReq is what keeps a
        // null date out of a publish.
        publishBody.setDeliverTime(driverTime);
        publishBody.setDist(dist);
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");
        publishBody.setPublishScope(getV().getPublishScope() + "");
        // With a carrier chosen, the carrier id is attached and the stored scope (2 after
        // setCyzId) replaces the view's scope.
        if (!StringUtil.isEmpty(cyzId)) {
            publishBody.setCyzId(cyzId);
            publishBody.setPublishScope(publishScope + "");
        }

        publishBody.setAgreeSignAgreement("1");

    }

    /**
     * Builds the car label shown in the view: the joined type names or the any-type text, then the
     * length part. For example, types A and B with lengths 4.2 and 9.6 give "A,B,4.2米-9.6米", while
     * equal bounds give a single value such as "A,B,4.2米".
     */
    private String getCarRequirementFormatString() {
        StringBuilder carLengthString = new StringBuilder();
        String carTypeString = TextUtils.isEmpty(getCarType()) ? "车型不限" : getCarType();
        carLengthString.append(carTypeString);
        // A length of "0" comes from getCarLength when only the unlimited item is checked, so it
        // is shown as unlimited length.
        if (Float.parseFloat(getCarLength()) == 0) {
            carLengthString.append(",车长不限");
        } else {
            if (getCarLength().equals(getCarLengthMax())) {
                carLengthString.append(",");
                carLengthString.append(getCarLength());
                carLengthString.append("米");
            } else {
                carLengthString.append(",");
                carLengthString.append(getCarLength());
                carLengthString.append("米");
                carLengthString.append("-");
                carLengthString.append(getCarLengthMax());
                carLengthString.append("米");
            }
        }
        return carLengthString.toString();
    }

    /**
     * Returns the carrier's type when set, else the checked type names joined with commas, else
     * null when no car pick exists.
     */
    private String getCarType() {
        if (mCarrierCarType != null) {
            return mCarrierCarType;
        } else {
            if (mCarType != null) {
                List<String> carTypeList = new ArrayList<>();
                for (TypeItemModel m : mCarType.getCheckedTypeItems()) {
                    carTypeList.add(m.getCarType());
                }
                return TextUtils.join(",", carTypeList);
            }
            return null;
        }
    }

    /**
     * Minimum length: "0" when no car was picked or when only one item is checked and that item
     * has item type 0 (the unlimited entry); otherwise the first checked item's length as a
     * string.
     */
    private String getCarLength() {
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        } else {
            String carLength = "0";
            if (mCarType != null) {
                int size = mCarType.getCheckedLengthItems().size();
                LengthItemModel length = mCarType.getCheckedLengthItems().get(0);
                if (size == 1 && length.getItemType() == 0) {
                    carLength = "0";
                } else {
                    carLength = String.valueOf(length.getLength());
                }
            }
            return carLength;
        }
    }

    /**
     * Maximum length: "20" by default and for the single unlimited item; a single real item is
     * both minimum and maximum; with two items the second one's length is used; with more than two
     * it stays "20".
     */
    private String getCarLengthMax() {
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        } else {
            String carLengthMax = "20";
            if (mCarType != null) {
                int size = mCarType.getCheckedLengthItems().size();
                LengthItemModel length = mCarType.getCheckedLengthItems().get(0);
                if (size == 1) {
                    carLengthMax = length.getItemType() == 0 ? "20" : String.valueOf(length.getLength());
                } else if (size == 2) {
                    length = mCarType.getCheckedLengthItems().get(1);
                    carLengthMax = String.valueOf(length.getLength());
                }
            }
            return carLengthMax;
        }
    }


    /**
     * Formats a date as yyyy-MM-dd using the default time zone and locale; this fixed-width,
     * zero-padded form is what lets timeCompare order dates by plain string comparison.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns today's date when the stored date is today or earlier, otherwise the stored date;
     * scrTime must be non-null because String.compareTo throws on null.
     */
    private String getLoadingTime(String scrTime) {
        String time = getTime(new Date());
        int result = timeCompare(time, scrTime);
        switch (result) {
            case 0:
                return time;
            case 1:
                return time;
            case 2:
                return scrTime;
        }
        return scrTime;
    }

    /**
     * Compares two yyyy-MM-dd strings character by character: a result of 0 means nowTime is
     * later, 1 means equal and 2 means nowTime is earlier.
     */
    private int timeCompare(String nowTime, String scrTime) {
        int result;
        int compare = nowTime.compareTo(scrTime);
        if (compare > 0) {
            result = 0; //nowTime时间大
        } else if (compare == 0) {
            result = 1; //相等
        } else {
            result = 2;  //nowTime 时间小
        }
        return result;
    }

    /**
     * Fills the two settlement labels and builds the options picker once; the list order sets the
     * codes, with index 0 mapped to "2" and index 1 to "1".
     */
    private void initOp() {
        settlement = new ArrayList<>();
        settlement.add("根据实收结算");
        settlement.add("根据原发结算");
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (getV() != null) {
                    // The label is shown only while the view exists, but the code below still
                    // runs, so the settlement choice is kept even when the view is gone.
                    getV().setSettlement(settlement.get(options1));
                }
                switch (options1) {
                    case 0:
                        dzSettleType = "2";
                        break;
                    case 1:
                        dzSettleType = "1";
                        break;

                    default:

                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("结算方式")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Only one level of options is given, so options1 alone carries the choice and options2
        // and options3 go unused.
        pvOptions.setPicker(settlement);
    }
}
