/*
 * Collects the inputs of a freight-posting form (load and unload places, goods, car needs, times,
 * freight, settlement, insurance), shows formatted text for each on the view, and turns them into
 * one GoodsPushReq sent through PublishDataController. Setter methods fill the fields from pickers
 * and screens, check(), checkFirst() or checkModify() validate them, and setReqBody() or
 * setModifyReqBody() copy them into the shared request. cheReq() is the entry point: it shows the
 * loading dialog, then takes the new-post path via publish() or the edit path via modifyReq()
 * depending on the view's publish type. getRequirement() loads a saved requirement into the
 * request, redraws the view with refUI(), then rebuilds the field models with creatBodyData(), so
 * that later checks and sends work on the loaded data.
 */
package com.torroria.publish.ui.publish;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.LengthItemModel;
import com.torroria.publish.model.Lkproduct;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.model.TypeItemModel;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.model.user.UserInfoResultBean;
import com.torroria.publish.ui.PublishDataController;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.MapUtils;
import com.torroria.publish.utlis.TimeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishPresenter extends BasePImpl<PublishContract.V> implements PublishContract.P {

    /**
     * Filled by setAddress() or rebuilt from a loaded requirement by creatBodyData(). check() and
     * setReqBody() need both to be non-null.
     */
    private SelectLocationModel mStartLocationModel, mEndLocationModel;// 装卸车地址
    /**
     * Both hold "yyyy-MM-dd HH:mm" strings from getTime(). Being strings of that form, they can be
     * parsed back into stamps, and they compare correctly as plain text.
     */
    private String driverTime, arriveTime;
    private GoodsTypeModel goodsTypeModel;
    private FreightModel freightModel;
    private SelectCarInfoActivity.Result mCarType;
    private SettlementSelectModel mSettlementSelectModel;
    /**
     * Driving distance in kilometres, rounded to two decimals in setAddress(), or parsed from a
     * loaded requirement in refUI().
     */
    private double dist;
    private InvoiceResult mInvoiceResult;
    private String cyzId;
    /**
     * The value 2 sticks once setCyzId() sets it: both body builders then send cyzId and no longer
     * read the scope from the view.
     */
    private int publishScope;
    /**
     * Set when a requirement loads. The premium watcher then skips exactly one text change and
     * clears the flag.
     */
    private boolean isOnekeySend = false;
    private String orderId;
    private String id;
    private String shipperId;
    private List<Lkproduct.LkproductsBean> mLkproduct;
    /**
     * Premium as a "0.00" string from the watcher, or the loaded insurance price. When it is
     * empty, both body builders send insurance "0".
     */
    private String insuranceMoney = "";

    private String mCarrierCarType;
    /**
     * Whenever this is non-null, getCarLength() and getCarLengthMax() both return it, in place of
     * the lengths picked from mCarType.
     */
    private String mCarrierCarLength;
    /**
     * A single request reused by every build and send. Fields that a later build does not
     * overwrite keep their earlier or loaded values.
     */
    private GoodsPushReq publishBody;

    private boolean insuranceCheck = false;// 保险单选状态
    private TimePickerView pvTime;

    /**
     * Every network call below casts getBindMImpl() to the PublishDataController bound here. The
     * default settlement type 0 means check() passes the settlement step before the user picks
     * one.
     */
    public PublishPresenter(PublishContract.V view, String id) {
        super(view);
        putBindMImpl(new PublishDataController());
        setUserApplySettlesDefault();
        this.id = id;
    }

    @Override
    public void setShipperId(String shipperId) {
        // When non-empty, this id replaces the logged-in user's id in settlement, invoice and
        // contact lookups. The body builders then send it as fbzId, with the logged-in user as
        // optUserId.
        this.shipperId = shipperId;
    }

    /**
     * 设置地址
     */
    @Override
    public void setAddress(SelectLocationModel model) {
        // 设置装货地址
        if ("11113".equals(model.getTag())) {
            // One tag value fills the loading slot and another fills the unloading slot. Any other
            // tag changes neither slot but still falls through to the distance step below. When
            // province equals city, the city is shown only once: province "A", city "A", area "B"
            // shows "AB" rather than "AAB".
            mStartLocationModel = model;
            if (getV() != null) {
                if (mStartLocationModel.getProvince().equals(mStartLocationModel.getCity())) {
                    getV().setStartAddress(mStartLocationModel.getCity() + mStartLocationModel.getArea(),
                            mStartLocationModel.getCity(), mStartLocationModel.getLon(), mStartLocationModel.getLat());
                } else {
                    getV().setStartAddress(mStartLocationModel.getProvince() + mStartLocationModel.getCity()
                                    + mStartLocationModel.getArea(),
                            mStartLocationModel.getCity(), mStartLocationModel.getLon(), mStartLocationModel.getLat());
                }
                getV().setStartAddressDist(mStartLocationModel.getDetailAddress());
            }
        } else if ("22223".equals(model.getTag())) {
            mEndLocationModel = model;
            if (getV() != null) {
                if (mEndLocationModel.getProvince().equals(mEndLocationModel.getCity())) {
                    getV().setEndAddress(mEndLocationModel.getCity() + mEndLocationModel.getArea(),
                            mEndLocationModel.getCity(), mEndLocationModel.getLon(), mEndLocationModel.getLat());

                } else {
                    getV().setEndAddress(mEndLocationModel.getProvince() + mEndLocationModel.getCity()
                                    + mEndLocationModel.getArea(),
                            mEndLocationModel.getCity(), mEndLocationModel.getLon(), mEndLocationModel.getLat());

                }
                getV().setEndAddressDist(mEndLocationModel.getDetailAddress());
            }
        }
        // 经纬度不为空的时候计算
        double startLng = 0;
        double startLat = 0;
        double endLng = 0;
        double endLat = 0;
        // Each end takes its coordinates from the selected model when there is one, or else parses
        // them from the loaded request, whose coordinates must then be numeric strings. An end
        // with neither stays 0, and that blocks the route search below.
        if (mStartLocationModel != null) {
            startLng = mStartLocationModel.getLat();
            startLat = mStartLocationModel.getLon();
        } else {
            if (publishBody != null) {
                startLat = Double.parseDouble(publishBody.getStartLon());
                startLng = Double.parseDouble(publishBody.getStartLat());
            }
        }
        if (mEndLocationModel != null) {
            endLng = mEndLocationModel.getLat();
            endLat = mEndLocationModel.getLon();
        } else {
            if (publishBody != null) {
                endLat = Double.parseDouble(publishBody.getArriveLon());
                endLng = Double.parseDouble(publishBody.getArriveLat());
            }
        }
        // The search runs only when both ends have a non-zero value. A start detail address with a
        // non-zero longitude replaces the start coordinates, so the route begins at the finer
        // point.
        if (startLat != 0 && endLat != 0) {
            // 如果有输入地址，以输入地址为基准算出地址更加精确
            if (!TextUtils.isEmpty(getV().getStartAddressDist())) {
                SelectAddressModel modelStartDist = getV().getStartDistAddressModel();
                if (modelStartDist.getLongitude() != 0) {
                    startLng = modelStartDist.getLatitude();
                    startLat = modelStartDist.getLongitude();
                }
            }
            MapUtils.getPathDistance(getContext(), startLat, startLng, endLat, endLng, new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                    // Only a result code of 1000 with at least one path updates the distance. Any
                    // other code leaves the previous value and the view unchanged.
                    if (rCode == 1000) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            // 获取路径
                            if (getV() != null) {
                                dist = driveRouteResult.getPaths().get(0).getDistance();
                                // Converts the first path's metres to kilometres and rounds
                                // half-up to two places: 12346 m gives 12.346, shown as "12.35".
                                BigDecimal b = new BigDecimal(dist / 1000.0);
                                dist = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                getV().setDistance(dist + "");
                            }
                        }
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        }
    }


    /**
     * 设置车辆信息
     *
     * @param result
     */
    @Override
    public void setCarType(SelectCarInfoActivity.Result result) {
        // A null result clears the stored car choice without touching the view, so
        // setModifyReqBody() then falls back to the unlimited car defaults.
        mCarType = result;
        if (mCarType != null) {
            if (getV() != null) {
                getV().setCarType(getCarRequirementFormatString());
            }
        }
    }

    /**
     * 设置货物信息
     *
     * @param model
     */

    @Override
    public void setGoodsType(GoodsTypeModel model) {
        // Builds the label as name, then weight with the ton unit, then volume with the cube unit,
        // each part added only when it is non-empty. Example: name "Steel", weight "5", no volume
        // gives "Steel、5吨".
        goodsTypeModel = model;
        if (goodsTypeModel != null) {
            if (getV() != null) {
                StringBuilder builderGoods = new StringBuilder();
                builderGoods.append(goodsTypeModel.getName());
                if (!TextUtils.isEmpty(model.getWeight())) {
                    builderGoods.append("、");
                    builderGoods.append(model.getWeight());
                    builderGoods.append("吨");
                }
                if (!TextUtils.isEmpty(model.getVolume())) {
                    builderGoods.append("、");
                    builderGoods.append(model.getVolume());
                    builderGoods.append("方");
                }
                getV().setGoodsType(builderGoods.toString(), model.getWeight(), model.getVolume());
            }
        }
    }

    /**
     * 设置装货/卸货时间
     *
     * @param type = 1装车时间 其他卸货时间
     */
    @Override
    public void setLoadingTime(final int type) {
        // The picker range begins at the start of today, but onTimeSelect still rejects any moment
        // earlier than now. The type argument decides whether the pick is checked against and
        // stored as the loading time (1) or the arrival time (anything else).
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //结束时间
        endDate.set(2100, 1, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A time already in the past only shows a toast. Neither stored time changes.
                if (date.getTime() < new Date().getTime()) {
                    ToastUtils.show("请选择有效的时间");
                    return;
                }
                //装车时间

                if (getV() != null) {
                    // A new loading time must not be later than the stored arrival time, and a new
                    // arrival time must not be earlier than the stored loading time. Equal times
                    // pass. A rejected pick keeps the old value, and a parse failure is only
                    // printed, so neither time changes.
                    if (type == 1) {
                        String time = getTime(date);
                        if (arriveTime != null) {
                            try {
                                // 装车时间必须早于卸货时间
                                if (Long.parseLong(TimeUtils.dateToStamp(arriveTime, "yyyy-MM-dd HH:mm"))
                                        < date.getTime()) {
                                    ToastUtils.show("装货时间必须早于卸货时间");
                                } else {
                                    driverTime = time;
                                    getV().setLoadingTime(driverTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            driverTime = time;
                            getV().setLoadingTime(driverTime);
                        }
                    } else {
                        String time = getTime(date);
                        if (driverTime != null) {
                            try {
                                if (Long.parseLong(TimeUtils.dateToStamp(driverTime, "yyyy-MM-dd HH:mm"))
                                        > date.getTime()) {
                                    ToastUtils.show("装货时间必须早于卸货时间");
                                } else {
                                    arriveTime = time;
                                    getV().setArriveTime(arriveTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            arriveTime = time;
                            getV().setArriveTime(arriveTime);
                        }
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消")
                .setSubmitText("确定").setTitleSize(20).setTitleText("请选择").setOutSideCancelable(false).isCyclic(true)
                .setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE).setTitleBgColor(
                        Color.WHITE).setBgColor(Color.WHITE).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true) //是否显示为对话框样式
                .build();

        // Stretches the dialog content to the full width and anchors it at the bottom, with a
        // slide animation and a light dim, so the picker shows as a bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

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

    /**
     * 设置运费
     *
     * @param model
     */
    @Override
    public void setFreightModel(FreightModel model) {
        // Freight type 4 always shows the negotiable label. For other types, a freight above 80000
        // drops the model and calls setFreight(true, null), so check() then fails with the freight
        // prompt. getFreight() is given the freight as a number and must parse it.
        this.freightModel = model;
        if (getV() != null) {
            if (freightModel != null) {
                if (freightModel.getType() != 4) {
                    if (Double.parseDouble(model.getFreight()) > 80000) {
                        freightModel = null;
                        getV().setFreight(true, null);
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(freightModel.getFreight())
                                .append("元/")
                                .append(getFreight(freightModel.getType()));
                        // Example: freight "300" with type 1 shows "300元/吨". The unit comes from
                        // getFreight().
                        getV().setFreight(false, stringBuilder.toString());
                    }

                } else {
                    getV().setFreight(false, "面议");
                }
            }
        }
    }

    /**
     * 获取结算方式
     */

    @Override
    public void getUserApplySettles() {
        // Asks for the shipper's settlement options, or the logged-in user's when no shipper is
        // set. Only state 0 reaches the view; other states are dropped without a message.
        String userId = TextUtils.isEmpty(shipperId) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl())
                .getUserApplySettles(userId, new SimpleNextObserver<UserApplySettlesModel>() {
                    @Override
                    public void onNext(UserApplySettlesModel model) {
                        if (model.getState() == 0) {
                            getV().getUserApplySettlesResult(true, model);
                        }
                    }
                });
    }

    /**
     * 设置初始默认为先付费
     */
    @Override
    public void setUserApplySettlesDefault() {
        // Type 0 matches the first label in getSettlement(), and also the case in which the body
        // builders copy the guarantee from the view.
        SettlementSelectModel model = new SettlementSelectModel();
        model.setType(0);
        mSettlementSelectModel = model;
    }

    /**
     * 设置结算方式
     */
    @Override
    public void setUserApplySettles(SettlementSelectModel model) {

        // The margin area shows only for type 0. That matches the body builders, which send the
        // guarantee only when the price type is 0.
        mSettlementSelectModel = model;
        if (getV() != null) {
            String settles = getSettlement(model.getType());
            getV().setUserApplySettles(settles);
            if (model.getType() == 0) {
                getV().showMargin(true);
            } else {
                getV().showMargin(false);
            }
        }
    }

    /**
     * 获取发票信息
     */
    @Override
    public void getInvoiceInfo() {
        ((PublishDataController) getBindMImpl())
                .getInvoiceInfo(new SimpleNextObserver<InvoiceInfo>() {
                    @Override
                    public void onNext(InvoiceInfo infoResult) {
                        // Only state "0" is handed to the view. Other states are ignored with no
                        // message.
                        if ("0".equals(infoResult.getState())) {
                            getV().getInvoiceInfoResult(true, infoResult);
                        }
                    }
                });
    }

    /**
     * 获取发票
     */
    @Override
    public void getInvoice() {
        // A result with state "0" is also kept in mInvoiceResult before it goes to the view.
        String userId = TextUtils.isEmpty(shipperId) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl())
                .getInvoice(userId, new SimpleNextObserver<InvoiceResult>() {
                    @Override
                    public void onNext(InvoiceResult infoResult) {
                        if ("0".equals(infoResult.getState())) {
                            mInvoiceResult = infoResult;
                            getV().getInvoice(true, infoResult);
                        }
                    }
                });
    }

    /**
     * 设置发布范围
     */
    @Override
    public void setPublishScope(int type) {
        // A later setReqBody() or setModifyReqBody() call replaces any value other than 2 with the
        // view's scope.
        publishScope = type;
    }

    /**
     * 设置车队长
     */
    @Override
    public void setCyzId(String id) {
        // Locks the scope to 2 so that cyzId is sent, and tells the view via isCyz(true). The view
        // must be attached here, because getV() is used without a null check.
        cyzId = id;
        setPublishScope(2);
        getV().isCyz(true);
    }


    /**
     * 发布货源
     */
    @Override
    public void publish() {
        // cheReq() opened the loading dialog, so a failed check must close it here. setReqBody()
        // needs the non-null models that check() has just confirmed.
        if (!check()) {
            hideLoadingDialog();
            return;
        }
        setReqBody();
        // User type 1 sends at once. User type 0 first asks for base user info, which decides
        // whether to send or to open verification. Any other user type builds the body and sends
        // nothing.
        if (ConfigModuleCommon.getSUser().getUserType() == 1) {
            sendReq();
        } else if (ConfigModuleCommon.getSUser().getUserType() == 0) {
            getBaseUserInfo();
        }
    }

    /**
     * A reply with state "0" reports success to the view. Any other state passes the server
     * message to publishFailed(). A transport error only shows a toast. The loading dialog is
     * closed on every path.
     */
    private void sendReq() {
        showLoadingDialog();

        ((PublishDataController) getBindMImpl()).sendGoods(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult result) {
                hideLoadingDialog();
                if ("0".equals(result.getState())) {
                    // 发布成功
                    getV().publishResult(true);
                } else {
                    getV().publishFailed(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtils.show(e.getMessage());
            }
        });


    }

    /**
     * 发布消息
     */
    private void sendMessage() {
        // Sends a freshly built PublishBody, not the publishBody field. On success, the returned
        // request id is written into that local object only.
        final PublishBody publishBody = new PublishBody();
        ((PublishDataController) getBindMImpl())
                .publishRequirementMessage(publishBody, new SimpleNextObserver<PublishResult>() {
                    @Override
                    public void onNext(PublishResult result) {
                        // 消息成功
                        if ("0".equals(result.getState())) {
                            publishBody.setId(result.getReqId());
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });

    }


    /**
     * 检查数据
     */
    @Override
    public boolean check() {
        // Checks run in a fixed order, and the first one that fails shows its toast and returns
        // false, so the user fixes one field at a time. Weight, volume and goods value are parsed
        // with Double.parseDouble, so text that is not a number raises NumberFormatException out
        // of this method rather than returning false.
        if (mStartLocationModel == null || TextUtils.isEmpty(mStartLocationModel.getProvince())) {
            showToast("请选择装货地址");
            return false;
        } else {

            if (mEndLocationModel == null) {
                showToast("请选择卸货地址");
                return false;
            }
            if (goodsTypeModel == null) {
                showToast("请选择货物类型");
                return false;
            }
            if (driverTime == null) {
                showToast("请选择装货时间");
                return false;
            }
            if (arriveTime == null) {
                showToast("请选择预计到达时间");
                return false;
            }
            if ("".equals(getV().getDeliverUserName())) {
                showToast("请输入发货人姓名");
                return false;
            }

            if ("".equals(getV().getDeliverPhone())) {
                showToast("请输入发货人联系电话");
                return false;
            }
            if (freightModel == null) {
                showToast("请填写运费");
                return false;
            }

            if (mSettlementSelectModel == null) {
                showToast("请选择付费方式");
                return false;
            }

            if (getV() != null) {
                // 判断货物重量体积都为0
                if (Double.parseDouble(getV().getVoulum()) == 0 && Double.parseDouble(getV().getWeight()) == 0) {
                    showToast("请输入货物重量/体积");
                    return false;
                }

                if (freightModel != null) {
                    // 判断货物最低是否大于0
                    if (freightModel.getType() == 1) {
                        if (Double.parseDouble(getV().getWeight()) == 0 && Double.parseDouble(getV().getVoulum()) == 0) {
                            ToastUtils.show("请输入不为0的货物重量");
                            return false;
                        } else if (Double.parseDouble(getV().getWeight()) == 0) {
                            ToastUtils.show("按吨计算需填写货物重量,请返回填写货物重量");
                            return false;
                        }
                    }
                    if (freightModel.getType() == 2) {
                        if (Double.parseDouble(getV().getVoulum()) == 0 && Double.parseDouble(getV().getWeight()) == 0) {
                            ToastUtils.show("请输入不为0的货物体积");
                            return false;
                        } else if (Double.parseDouble(getV().getVoulum()) == 0) {
                            ToastUtils.show("按方计算需填写货物体积,请返回填写货物体积");
                            return false;
                        }
                    }

                }

                // With insurance chosen, the goods value must be present and not zero. Example:
                // "0.00" parses to 0 and is rejected.
                if (getV().getBuyInsurance()) {
                    if (TextUtils.isEmpty(getV().getGoodsValue())) {
                        ToastUtils.show("请输入货物的价值");
                        return false;
                    }
                    Double value = Double.valueOf(Double.parseDouble(getV().getGoodsValue()));
                    if (value == 0) {
                        ToastUtils.show("货物的价值不能为0");
                        return false;
                    }

                }

                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * 检查数据（不校验运费与付费方式）
     */
    @Override
    public boolean checkFirst() {
        // Runs the same checks as check(), in the same order, but missing freight or settlement
        // does not fail it. The per-ton and per-cube quantity rules apply only when a freight
        // model is already set.
        if (mStartLocationModel == null || TextUtils.isEmpty(mStartLocationModel.getProvince())) {
            showToast("请选择装货地址");
            return false;
        } else {


            if (mEndLocationModel == null) {
                showToast("请选择卸货地址");
                return false;
            }
            if (goodsTypeModel == null) {
                showToast("请选择货物类型");
                return false;
            }
            if (driverTime == null) {
                showToast("请选择装货时间");
                return false;
            }
            if (arriveTime == null) {
                showToast("请选择预计到达时间");
                return false;
            }

            if ("".equals(getV().getDeliverUserName())) {
                showToast("请输入发货人姓名");
                return false;
            }

            if ("".equals(getV().getDeliverPhone())) {
                showToast("请输入发货人联系电话");
                return false;
            }

            if (getV() != null) {
                if (Double.parseDouble(getV().getVoulum()) == 0 && Double.parseDouble(getV().getWeight()) == 0) {
                    showToast("请输入货物重量/体积");
                    return false;
                }
                if (freightModel != null) {
                    if (freightModel.getType() == 1) {
                        if (Double.parseDouble(getV().getWeight()) == 0) {
                            ToastUtils.show("请输入不为0的货物重量");
                            return false;
                        }
                    }
                    if (freightModel.getType() == 2) {
                        if (Double.parseDouble(getV().getVoulum()) == 0) {
                            ToastUtils.show("请输入不为0的货物体积");
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * 检查修改的数据
     *
     * @return
     */
    @Override
    public boolean checkModify() {

        // Edit mode checks only the view fields. Weight and volume must both be non-empty text,
        // though the toast names weight only. Insurance types 1 and 2 need a goods value; any
        // other type needs nothing.
        if (getV() != null) {
            if ("".equals(getV().getWeight()) || "".equals(getV().getVoulum())) {
                showToast("请输入货物重量");
                return false;
            }
            if ("".equals(getV().getDeliverUserName())) {
                showToast("请输入发货人姓名");
                return false;
            }

            if ("".equals(getV().getDeliverPhone())) {
                showToast("请输入发货人联系电话");
                return false;
            }


            if (getV() != null) {

                int type = getV().getInsuranceType();

                String goodsVValues = getV().getGoodsValue();
                switch (type) {
                    case 1:
                        if (TextUtils.isEmpty(goodsVValues)) {
                            ToastUtils.show("请输入货物价值");
                            return false;
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(goodsVValues)) {
                            ToastUtils.show("请输入货物价值");
                            return false;
                        }
                        break;
                }
            }

            return true;
        } else {
            return false;
        }

    }

    /**
     * 获取货物信息
     */
    @Override
    public void getInsuranceGoods() {
        ((PublishDataController) getBindMImpl())
                .getInsuranceGoods(new SimpleNextObserver<Lkproduct>() {
                    @Override
                    public void onNext(Lkproduct result) {
                        // Caches the product list only on state 0. showInsuranceGoodsDialog()
                        // reads this cache, so it does nothing until this call has succeeded.
                        if (result.getState() == 0) {
                            mLkproduct = result.getLkproducts();
                        }
                    }
                });
    }


    /**
     * 显示货物信息的弹框
     *
     * @param mInsuranceType
     */
    @Override
    public void showInsuranceGoodsDialog(final int mInsuranceType) {
        // Passes only the first product's category to the view, together with the insurance type.
        // An empty or unloaded list shows nothing.
        if (getV() == null) {
            return;
        }
        if (mLkproduct != null) {
            if (mLkproduct.size() > 0) {
                getV().getInsuranceGoodsResult(mInsuranceType, mLkproduct.get(0).getCartegory());
            }
        }

    }

    /**
     * 保费的计算
     */
    @Override
    public void addEditTextTextChanged(final EditText et) {
        // Recomputes the premium display and insuranceMoney on every edit of the goods-value
        // field, and keeps the entry to at most two decimal places.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The first change after getRequirement() is skipped, and the flag is cleared.
                // That one change therefore keeps the premium set from the loaded data.
                if (isOnekeySend) {
                    isOnekeySend = false;
                    return;
                }
                // Empty text shows the minimum premium of 20 and returns early, so insuranceMoney
                // keeps its previous value.
                if (s.toString().isEmpty()) {
                    //判断是否为空  为空默认 为20
                    getV().setPremium("保费:20.00元");
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {

                    String result = et.getText().toString().trim();
                    //判断是否有小数点
                    if (result.contains(".")) {
                        String[] split = result.split("\\.");
                        //如果小数点长度超过两位，则截取
                        if (split.length > 1 && split[1].length() > 2) {
                            et.removeTextChangedListener(this);
                            result = split[0] + "." + split[1].substring(0, 2);
                            et.setText(result);
                            et.setSelection(result.length());
                            et.addTextChangedListener(this);
                        }
                    }
                    double insurance;

                    try {
                        BigDecimal bigDecimal;
                        // The premium is 0.0002 of the value, with a floor of 20. A value of
                        // 200000 gives 40.00. A value of 50000 gives 10, raised to 20.00. Text
                        // that does not parse gives 0, which is also raised to 20.
                        BigDecimal D1 = new BigDecimal(Double.parseDouble(s.toString()));
                        BigDecimal D2 = new BigDecimal(0.0002);
                        bigDecimal = D1.multiply(D2);
                        insurance = bigDecimal.doubleValue();
                    } catch (NumberFormatException e) {
                        insurance = 0;
                    }
                    if (insurance < 20) {
                        insurance = 20;
                    }
                    DecimalFormat df = new DecimalFormat("0.00");
                    String insuranceString;
                    insuranceString = df.format(insurance);
                    insuranceMoney = insuranceString;
                    getV().setPremium("保费" + insuranceString + "元");
                } else {
                    insuranceMoney = 20 + "";
                    getV().setPremium("保费:20.00元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 选择发货人信息
     *
     */
    @Override
    public void getDateList() {
        // Loads the sender contacts of the shipper, or of the logged-in user. State 0 passes the
        // rows to the view; any other state shows the server message.
        showLoadingDialog();
        String userId = TextUtils.isEmpty(shipperId) ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl()).getColletList(userId, new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel collectPerson) {
                // The busy dialog is closed in onComplete after a response, and in onError after
                // a failed request.
                if (collectPerson.getState() == 0) {
                    getV().getDateListResult(collectPerson.getData().rows, true, "");
                } else {
                    showToast(collectPerson.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 检查保險
     * false 默认
     */
    @Override
    public void checkInsurance(boolean check) {
        // Only stores the flag. No method in this class reads it; the body builders ask the view
        // for getBuyInsurance().
        insuranceCheck = check;

    }

    /**
     * 佣金的设置
     *
     * @param agent
     */
    @Override
    public void setFeeAgent(String agent) {
        // Has an effect only after publishBody exists, that is after a body build or a loaded
        // requirement. Before that, the agent is dropped, and setReqBody() later takes the agent
        // from the view instead.
        if (publishBody != null) {
            publishBody.setFeeAgent(agent);
        }

    }

    /**
     * 设置数据返回给Activity
     *
     * @return
     */
    @Override
    public GoodsPushReq getBody() {
        // Publish types 1 and 2 are the edit paths and use the edit builder. Every other type uses
        // the new-post builder, which needs the models that check() requires.
        if (getV().getPublishType() != 1 && getV().getPublishType() != 2) {
            setReqBody();
        } else {
            setModifyReqBody();
        }
        return publishBody;
    }

    /**
     * Fills publishBody from a saved requirement. The loading time is replaced with the current
     * minute, so a reposted load does not begin in the past. orderId is kept for modifyReq().
     */
    @Override
    public void getRequirement(String id) {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).getRequirement(id, new SimpleNextObserver<RequirementResult>() {
            @Override
            public void onNext(RequirementResult result) {
                hideLoadingDialog();
                // Set before the state check, so even a failed load makes the premium watcher skip
                // its next change.
                isOnekeySend = true;
                if ("0".equals(result.getState() + "")) {
                    try {
                        if (publishBody == null) {
                            publishBody = new GoodsPushReq();
                        }
                        orderId = result.getData().getId();
                        publishBody.setInsurancePrice(result.getData().getInsurancePrice());
                        publishBody.setInsurance(result.getData().getInsurance());
                        publishBody.setIsDtOrder(result.getData().getIsDtOrder());

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                        String str = formatter.format(curDate);
                        publishBody.setLoadingTime(str);
                        publishBody.setGoodsNumCube(result.getData().getGoodsNumCube());
                        publishBody.setArriveLon(result.getData().getArriveLon());
                        publishBody.setArriveLat(result.getData().getArriveLat());
                        publishBody.setStartLat(result.getData().getStartLat());
                        publishBody.setStartLon(result.getData().getStartLon());
                        publishBody.setPriceType(result.getData().getPriceType());

                        publishBody.setPrice(result.getData().getPrice());
                        publishBody.setGoodsType(result.getData().getGoodsType());
                        publishBody.setDelayTime(result.getData().getDelayTime());
                        publishBody.setDeliveryTime(result.getData().getDeliveryTime());
                        publishBody.setPriceUnit(result.getData().getPriceUnit());
                        publishBody.setArriveAddressDetail(result.getData().getArriveAddressDetail());
                        publishBody.setStartAddressDetail(result.getData().getStartAddressDetail());
                        publishBody.setStartAddress(result.getData().getStartAddress());
                        publishBody.setStartProvince(result.getData().getStartProvince());
                        publishBody.setStartDistrict(result.getData().getStartDistrict());
                        publishBody.setAgreeSignAgreement(result.getData().getAgreeSignAgreement());
                        publishBody.setArriveUsername(result.getData().getArriveUsername());
                        publishBody.setArriveDistrict(result.getData().getArriveDistrict());
                        publishBody.setArrivePhone(result.getData().getArrivePhone());
                        publishBody.setArriveProvince(result.getData().getArriveProvince());
                        publishBody.setArriveAddress(result.getData().getArriveAddress());
                        publishBody.setGoodsNumTon(result.getData().getGoodsNumTon());
                        publishBody.setCarLength(result.getData().getCarLength());
                        publishBody.setCarLengthMax(result.getData().getCarLengthMax());
                        publishBody.setCyzId(result.getData().getCyzId());
                        publishBody.setDeliverPhone(result.getData().getDeliverPhone());
                        publishBody.setDist(result.getData().getDist());
                        publishBody.setGoodsValue(result.getData().getGoodsValue());
                        publishBody.setPublishScope(result.getData().getPublishScope());
                        publishBody.setDeliverUsername(result.getData().getDeliverUsername());
                        publishBody.setDeliverPhone(result.getData().getDeliverPhone());
                        publishBody.setRemark(result.getData().getRemark());
                        publishBody.setCarType(result.getData().getCarType());
                        publishBody.setGuarantee(result.getData().getGuarantee());
                        publishBody.setIsOftenReq(result.getData().getIsOftenReq());
                        publishBody.setPercent(result.getData().getPercent());
                        publishBody.setCyzId(result.getData().getCyzId());
                        publishBody.setFbzId(result.getData().getFbzId());
                        publishBody.setDelayTime(result.getData().getDelayTime());
                        // refUI() updates the view and then calls creatBodyData(). Any parse
                        // failure along the way, such as non-numeric coordinates, lands in the
                        // catch below and is only logged, which can leave the view half updated.
                        refUI();

                    } catch (Exception e) {
                        Log.e("name", e.toString());
                    }
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Type 1 resends under the loaded orderId. Type 2 clears the id so the same data goes out with
     * an empty id. Other types stop after building the body.
     */
    @Override
    public void modifyReq() {
        if (!checkModify()) {
            hideLoadingDialog();
            return;
        }

        setModifyReqBody();
        int type = getV().getPublishType();
        if (type == 1) {
            if (publishBody != null) {
                publishBody.setId(orderId);
                sendReq();
            }

        } else if (type == 2) {
            if (publishBody != null) {
                publishBody.setId("");
                sendReq();
            }

        }
    }

    /**
     * Opens the loading dialog once for both paths. Each path closes it on a failed check, or when
     * its request returns.
     */
    @Override
    public void cheReq() {
        showLoadingDialog();
        int type = getV().getPublishType();
        Log.e("cheReq", type + "");

        if (type == 1 || type == 2) {
            modifyReq();
        } else {
            publish();
        }
    }

    /**
     * Only shows the loading dialog. It builds and sends nothing.
     */
    private void sendModify() {
        showLoadingDialog();
    }

    /**
     * Unlike setReqBody(), each section here is guarded, because in edit mode any model may still
     * be null. Values already in publishBody from the loaded requirement survive wherever a guard
     * skips.
     */
    private void setModifyReqBody() {
        if (publishBody == null) {
            publishBody = new GoodsPushReq();
        }

        if (mStartLocationModel != null) {
            publishBody.setStartProvince(mStartLocationModel.getProvince());
            publishBody.setStartAddress(mStartLocationModel.getCity());
            publishBody.setStartDistrict(mStartLocationModel.getArea());
            // A start detail address with a non-zero longitude overrides the picked coordinates. A
            // detail address that resolves to a zero longitude leaves the earlier coordinates in
            // place.
            if (!TextUtils.isEmpty(getV().getStartAddressDist())) {
                SelectAddressModel modelStart = getV().getStartDistAddressModel();
                if (modelStart != null) {
                    if (modelStart.getLongitude() != 0) {
                        publishBody.setStartLat(modelStart.getLatitude() + "");
                        publishBody.setStartLon(modelStart.getLongitude() + "");
                    }
                }
            } else {
                publishBody.setStartLat(mStartLocationModel.getLat() + "");
                publishBody.setStartLon(mStartLocationModel.getLon() + "");
            }

        }
        if (mEndLocationModel != null) {
            publishBody.setArriveProvince(mEndLocationModel.getProvince());
            publishBody.setArriveAddress(mEndLocationModel.getCity());
            publishBody.setArriveDistrict(mEndLocationModel.getArea());
            if (!TextUtils.isEmpty(getV().getEndAddressDist())) {
                SelectAddressModel custom = getV().getEndDistAddressModel();
                if (custom != null) {
                    if (custom.getLongitude() != 0) {
                        publishBody.setArriveLat(custom.getLatitude() + "");
                        publishBody.setArriveLon(custom.getLongitude() + "");
                    }
                } else {
                    publishBody.setArriveLon(mEndLocationModel.getLon() + "");
                    publishBody.setArriveLat(mEndLocationModel.getLat() + "");
                }
            } else {
                publishBody.setArriveLon(mEndLocationModel.getLon() + "");
                publishBody.setArriveLat(mEndLocationModel.getLat() + "");
            }

            // Written here only when an end location exists. The dist == 0 branch below then
            // writes 0.0 in the other case too.
            publishBody.setDist(dist + "");
        }
        if (mCarType != null) {
            publishBody.setCarType(getCarType());
            publishBody.setCarLength(getCarLength());
            publishBody.setCarLengthMax(getCarLengthMax());
        } else {

            // With no car choice, the body gets the unlimited type and the range "0" to "20".
            // getCarType(String, String) shows that pair as the unlimited length label.
            publishBody.setCarType("不限");
            publishBody.setCarLength("0");
            publishBody.setCarLengthMax("20");

        }
        if (goodsTypeModel != null) {
            publishBody.setGoodsType(goodsTypeModel.getName());
        }


        if (mSettlementSelectModel != null) {
            publishBody.setPriceType(mSettlementSelectModel.getType() + "");
            if (mSettlementSelectModel.getType() == 1) {
                // The rate goes through Double, so "5" is stored as "5.0". setReqBody() stores the
                // rate text unchanged.
                publishBody.setPercent(Double.parseDouble(mSettlementSelectModel.getRate()) + "");
                publishBody.setDelayTime(mSettlementSelectModel.getTime());
            } else if (mSettlementSelectModel.getType() == 2) {
                publishBody.setDelayTime(mSettlementSelectModel.getTime());
            }
        }

        publishBody.setGoodsNumTon(getV().getWeight());
        publishBody.setGoodsNumCube(getV().getVoulum());
        // Depends on the price type written just above. When no settlement model exists, it reads
        // the value left from a load instead.
        if ("0".equals(publishBody.getPriceType())) {
            publishBody.setGuarantee(getV().getGuarantee());
        } else {
            publishBody.setGuarantee("");
        }
        if (driverTime != null) {
            publishBody.setLoadingTime(driverTime);
        }
        if (arriveTime != null) {
            publishBody.setDeliveryTime(arriveTime);
        }
        if (dist == 0.00) {
            publishBody.setDist(dist + "");
        }
        if (publishScope == 2) {
            publishBody.setCyzId(cyzId);
            publishBody.setPublishScope(publishScope + "");
        } else {
            publishScope = getV().getPublishScope();
            publishBody.setPublishScope(publishScope + "");
        }
        if (freightModel != null) {
            publishBody.setGoodsNumTon(getV().getWeight());
        }

        // With no shipper set, the logged-in user is the poster. Otherwise the shipper is the
        // poster, and the logged-in user is recorded as the operator.
        if (TextUtils.isEmpty(shipperId)) {
            publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        } else {
            publishBody.setFbzId(shipperId);
            publishBody.setOptUserId(ConfigModuleCommon.getSUser().getUserId());
        }
        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setRemark(getV().getRemark());
        publishBody.setLoadingTime(driverTime);
        publishBody.setDeliveryTime(arriveTime);
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");
        // Turning insurance off here also resets the insurance price to "0". setReqBody() leaves
        // the old price in place in that case.
        if (!TextUtils.isEmpty(insuranceMoney)) {
            if (getV().getBuyInsurance()) {
                publishBody.setInsurance("1");
                publishBody.setInsurancePrice(insuranceMoney);
                publishBody.setGoodsValue(getV().getGoodsValue());
            } else {
                publishBody.setInsurance("0");
                publishBody.setInsurancePrice(0 + "");
            }


        } else {
            publishBody.setInsurance("0");
            publishBody.setInsurancePrice(0 + "");
        }
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setStartAddressDetail(getV().getStartAddressDist());
        if (freightModel != null) {
            publishBody.setPrice(freightModel.getFreight());
            publishBody.setPriceUnit(getReq());
        }
    }

    /**
     * Expects numeric coordinate, distance, publish-scope, price-unit and price-type strings in
     * publishBody, because they are parsed directly. The address text follows the same rule as
     * setAddress(): when province equals city, the city is shown only once.
     */
    private void refUI() {
        if (!TextUtils.isEmpty(publishBody.getStartProvince()) && !TextUtils.isEmpty(publishBody.getStartAddress())) {
            if (publishBody.getStartProvince().equals(publishBody.getStartAddress())) {
                getV().setStartAddress(
                        (publishBody.getStartAddress() + publishBody.getStartDistrict()),
                        publishBody.getStartAddress(), Double.parseDouble(publishBody.getStartLon()),
                        Double.parseDouble(publishBody.getStartLat())
                );
            } else {
                getV().setStartAddress(
                        (publishBody.getStartProvince() + publishBody.getStartAddress() + publishBody.getStartDistrict()),
                        publishBody.getStartAddress(), Double.parseDouble(publishBody.getStartLon()),
                        Double.parseDouble(publishBody.getStartLat())
                );
            }
        } else {
            // When province or city is missing, the label joins whichever of the three parts are
            // present, and treats empty parts as "".
            getV().setStartAddress(
                    (TextUtils.isEmpty(publishBody.getStartProvince()) ? "" : publishBody.getStartProvince())
                            + (TextUtils.isEmpty(publishBody.getStartAddress()) ? "" : publishBody.getStartAddress())
                            + (TextUtils.isEmpty(publishBody.getStartDistrict()) ? "" : publishBody.getStartDistrict()),
                    publishBody.getStartAddress(), Double.parseDouble(publishBody.getStartLon()),
                    Double.parseDouble(publishBody.getStartLat())
            );
        }
        getV().setStartAddressDist(publishBody.getStartAddressDetail());

        if (!TextUtils.isEmpty(publishBody.getArriveProvince()) && !TextUtils.isEmpty(publishBody.getArriveAddress())) {
            if (publishBody.getArriveProvince().equals(publishBody.getArriveAddress())) {
                getV().setEndAddress(
                        (publishBody.getArriveAddress() + publishBody.getArriveDistrict()),
                        publishBody.getArriveAddress(), Double.parseDouble(publishBody.getArriveLon()),
                        Double.parseDouble(publishBody.getArriveLat())
                );
            } else {
                getV().setEndAddress(
                        (publishBody.getArriveProvince() + publishBody.getArriveAddress() + publishBody.getArriveDistrict()),
                        publishBody.getArriveAddress(), Double.parseDouble(publishBody.getArriveLon()),
                        Double.parseDouble(publishBody.getArriveLat())
                );
            }
        } else {
            getV().setEndAddress(
                    (TextUtils.isEmpty(publishBody.getArriveProvince()) ? "" : publishBody.getArriveProvince())
                            + (TextUtils.isEmpty(publishBody.getArriveAddress()) ? "" : publishBody.getArriveAddress())
                            + (TextUtils.isEmpty(publishBody.getArriveDistrict()) ? "" : publishBody.getArriveDistrict()),
                    publishBody.getArriveAddress(), Double.parseDouble(publishBody.getArriveLon()),
                    Double.parseDouble(publishBody.getArriveLat())
            );
        }
        getV().setEndAddressDist(publishBody.getArriveAddressDetail());
        getV().setDistance(publishBody.getDist() + "");
        StringBuilder builderGoods = new StringBuilder();

        builderGoods.append(publishBody.getGoodsType());
        if (!TextUtils.isEmpty(publishBody.getGoodsNumTon())) {
            if (Double.parseDouble(publishBody.getGoodsNumTon()) > 0.00) {
                builderGoods.append("、");
                builderGoods.append(publishBody.getGoodsNumTon());
                builderGoods.append("吨");
            }
        }
        if (!TextUtils.isEmpty(publishBody.getGoodsNumCube())) {
            if (Double.parseDouble(publishBody.getGoodsNumCube()) > 0.00) {
                builderGoods.append("、");
                builderGoods.append(publishBody.getGoodsNumCube());
                builderGoods.append("方");
            }
        }
        getV().setGoodsType(builderGoods.toString(), publishBody.getGoodsNumTon(), publishBody.getGoodsNumCube());
        String carLength = getCarType(publishBody.getCarLength(), publishBody.getCarLengthMax());
        // Any car type containing the unlimited marker is shown as the unlimited label. The length
        // part comes from getCarType(String, String), so "0" and "20" read as unlimited length.
        getV().setCarType((publishBody.getCarType().contains("不限") ? "车型不限" : publishBody.getCarType()) + "," + carLength);
        getV().setDeliverName(publishBody.getDeliverUsername());
        getV().setDeliverPhone(publishBody.getDeliverPhone());
        getV().setArriveName(publishBody.getArriveUsername());
        getV().setArrivePhone(publishBody.getArrivePhone());
        getV().setWeight(publishBody.getGoodsNumTon(), publishBody.getGoodsNumCube());
        // Price units 1 to 4 map to ton, cube, trip and negotiable, the same as getFreight().
        // Price types 0 to 2 map to the same labels as getSettlement(). Any other code leaves the
        // view's text as it was.
        if ("4".equals(publishBody.getPriceUnit())) {
            getV().setFreight(false, "面议");
        } else if ("3".equals(publishBody.getPriceUnit())) {
            getV().setFreight(false, publishBody.getPrice() + "元/趟");
        } else if ("2".equals(publishBody.getPriceUnit())) {
            getV().setFreight(false, publishBody.getPrice() + "元/方");
        } else if ("1".equals(publishBody.getPriceUnit())) {
            getV().setFreight(false, publishBody.getPrice() + "元/吨");
        }
        if ("0".equals(publishBody.getPriceType())) {
            getV().setUserApplySettles("先付费");
        } else if ("1".equals(publishBody.getPriceType())) {
            getV().setUserApplySettles("预付费");
        } else if ("2".equals(publishBody.getPriceType())) {
            getV().setUserApplySettles("后付费");
        }
        String delayTime = "";
        if (TextUtils.isEmpty(publishBody.getDelayTime())) {
            delayTime = "";
        } else {
            delayTime = "" + publishBody.getDelayTime();
        }
        // delayTime is first set from the loaded delay time, then replaced by the settlement time when
        // a settlement model with a time exists.
        if (!TextUtils.isEmpty(delayTime)) {
            publishBody.setDelayTime(delayTime);
        }

        getV().setRemaker(publishBody.getRemark());
        getV().setPublishScope(Integer.parseInt(publishBody.getPublishScope()));
        getV().setLoadingTime(publishBody.getLoadingTime());
        getV().setPremium("保费:" + publishBody.getInsurancePrice() + "元");
        // Keeps the loaded distance, so that a later body build does not overwrite it with zero.
        dist = Double.parseDouble(publishBody.getDist());
        if (mSettlementSelectModel != null) {
            if (!TextUtils.isEmpty(mSettlementSelectModel.getTime())) {
                publishBody.setDelayTime(mSettlementSelectModel.getTime());
            }
        }

        publishBody.setCyzId(publishBody.getCyzId());
        publishBody.setPublishScope(publishBody.getPublishScope());
        if (!TextUtils.isEmpty(publishBody.getGoodsValue())) {
            getV().setGoodsValue(publishBody.getGoodsValue());
        }
        // Must run last. It rebuilds the presenter's models from the body that has just been
        // shown, so that check() and setReqBody() find no null models after a load.
        creatBodyData();
    }

    /**
     * Replaces the location, goods, time, insurance, settlement and freight state with the loaded
     * values. Price type and price unit must be integer strings, because Integer.parseInt reads
     * them. Existing models are reused and overwritten rather than replaced.
     */
    private void creatBodyData() {
        if (mStartLocationModel == null) {
            mStartLocationModel = new SelectLocationModel();
        }
        mStartLocationModel.setProvince(publishBody.getStartProvince());
        mStartLocationModel.setCity(publishBody.getStartAddress());
        mStartLocationModel.setAddress(publishBody.getStartAddressDetail());
        mStartLocationModel.setArea(publishBody.getStartDistrict());
        mStartLocationModel.setLat(Double.parseDouble(publishBody.getStartLat()));
        mStartLocationModel.setLon(Double.parseDouble(publishBody.getStartLon()));

        if (mEndLocationModel == null) {
            mEndLocationModel = new SelectLocationModel();
        }
        mEndLocationModel.setProvince(publishBody.getArriveProvince());
        mEndLocationModel.setCity(publishBody.getArriveAddress());
        mEndLocationModel.setAddress(publishBody.getArriveAddressDetail());
        mEndLocationModel.setArea(publishBody.getArriveDistrict());
        mEndLocationModel.setLon(Double.parseDouble(publishBody.getArriveLon()));
        mEndLocationModel.setLat(Double.parseDouble(publishBody.getArriveLat()));

        if (goodsTypeModel == null) {
            goodsTypeModel = new GoodsTypeModel();
        }
        goodsTypeModel.setName(publishBody.getGoodsType());
        driverTime = publishBody.getLoadingTime();
        arriveTime = publishBody.getDeliveryTime();
        insuranceMoney = publishBody.getInsurancePrice();
        if (mSettlementSelectModel == null) {
            mSettlementSelectModel = new SettlementSelectModel();
        }
        mSettlementSelectModel.setType(Integer.parseInt(publishBody.getPriceType()));
        if ("1".equals(publishBody.getPriceType())) {
            mSettlementSelectModel.setRate(publishBody.getPercent());
            mSettlementSelectModel.setTime(publishBody.getDelayTime());
        } else if ("2".equals(publishBody.getPriceType())) {
            mSettlementSelectModel.setTime(publishBody.getDelayTime());
        }

        if (freightModel == null) {
            freightModel = new FreightModel();
        }
        freightModel.setType(Integer.parseInt(publishBody.getPriceUnit()));
        freightModel.setFreight(publishBody.getPrice());


    }


    /**
     * Assumes that check() has passed, because the start, end, goods, settlement and freight
     * models are dereferenced without guards. Fixed flags are set here: agreeSignAgreement "1" and
     * isDtOrder "0".
     */
    private void setReqBody() {
        if (publishBody == null) {
            publishBody = new GoodsPushReq();
        }
        // ---------------------------------地址――――――――――――――――
        publishBody.setStartProvince(mStartLocationModel.getProvince());
        publishBody.setStartAddress(mStartLocationModel.getCity());
        publishBody.setStartDistrict(mStartLocationModel.getArea());

        publishBody.setStartLon(mStartLocationModel.getLon() + "");
        publishBody.setStartLat(mStartLocationModel.getLat() + "");
        publishBody.setStartAddressDetail(getV().getStartAddressDist());

        publishBody.setArriveProvince(mEndLocationModel.getProvince());
        publishBody.setArriveAddress(mEndLocationModel.getCity());
        publishBody.setArriveDistrict(mEndLocationModel.getArea());
        publishBody.setArriveLat(mEndLocationModel.getLat() + "");
        publishBody.setArriveLon(mEndLocationModel.getLon() + "");
        publishBody.setArriveAddressDetail(getV().getEndAddressDist());
        publishBody.setAgreeSignAgreement("1");
        publishBody.setDist(dist + "");
        // ---------------------------------地址――――――――――――――




        if (mCarType != null) {
            publishBody.setCarType(getCarType());
            publishBody.setCarLength(getCarLength());
            publishBody.setCarLengthMax(getCarLengthMax());
        } else {
            if (TextUtils.isEmpty(publishBody.getCarType())) {
                publishBody.setCarType(getCarType());
            }
            if (TextUtils.isEmpty(publishBody.getCarLength())) {
                publishBody.setCarLength(getCarLength());
            }
            if (TextUtils.isEmpty(publishBody.getCarLengthMax())) {
                publishBody.setCarLengthMax(getCarLengthMax());
            }

        }
        publishBody.setGoodsType(goodsTypeModel.getName());
        publishBody.setIsDtOrder("0");
        // ---------------------------------额外因素的设置―――――――――――
        if (!TextUtils.isEmpty(insuranceMoney)) {
            if (getV().getBuyInsurance()) {
                publishBody.setInsurance("1");
                publishBody.setInsurancePrice(insuranceMoney);
                publishBody.setGoodsValue(getV().getGoodsValue());
            } else {
                publishBody.setInsurance("0");
            }
        } else {
            publishBody.setInsurance("0");
        }
        if (mSettlementSelectModel.getType() == 0) {
            publishBody.setGuarantee(getV().getGuarantee());
        } else {
            publishBody.setGuarantee("");
        }
        publishBody.setPriceType(mSettlementSelectModel.getType() + "");
        if (mSettlementSelectModel.getType() == 1) {
            publishBody.setPercent(mSettlementSelectModel.getRate());
            publishBody.setDelayTime(mSettlementSelectModel.getTime());
        } else if (mSettlementSelectModel.getType() == 2) {
            publishBody.setDelayTime(mSettlementSelectModel.getTime());
        }
        if (publishScope == 2) {
            publishBody.setCyzId(cyzId);
            publishBody.setPublishScope(publishScope + "");
        } else {
            publishScope = getV().getPublishScope();
            publishBody.setPublishScope(publishScope + "");
        }
        // An empty agent from the view leaves any agent set earlier by setFeeAgent() in place.
        if (!TextUtils.isEmpty(getV().getFeeAgent())) {
            publishBody.setFeeAgent(getV().getFeeAgent());
        }

        // -------------货物信息-------------
        publishBody.setGoodsNumTon(getV().getWeight());
        publishBody.setGoodsNumCube(getV().getVoulum());


        publishBody.setPrice(freightModel.getFreight());
        publishBody.setPriceUnit(getReq());
        if (TextUtils.isEmpty(shipperId)) {
            publishBody.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        } else {
            publishBody.setFbzId(shipperId);
            publishBody.setOptUserId(ConfigModuleCommon.getSUser().getUserId());
        }
        publishBody.setArriveUsername(getV().getArriveUsername());
        publishBody.setArrivePhone(getV().getArrivePhone());
        publishBody.setDeliverUsername(getV().getDeliverUserName());
        publishBody.setDeliverPhone(getV().getDeliverPhone());
        publishBody.setRemark(getV().getRemark());
        publishBody.setDist(dist + "");
        publishBody.setLoadingTime(driverTime);
        publishBody.setDeliveryTime(arriveTime);
        publishBody.setIsOftenReq(getV().getIsOftenReq() + "");


    }

    /**
     * Needs freightModel to be non-null. The unit code is the freight type as text, for example
     * type 3 gives "3".
     */
    private String getReq() {
        return freightModel.getType() + "";
    }

    /**
     * Example: lengths 4.2 and 9.6 give "<type>,4.2米-9.6米". A minimum of "0" gives the unlimited
     * length part. An empty joined type list falls back to the unlimited type label.
     */
    private String getCarRequirementFormatString() {
        StringBuilder builder = new StringBuilder();
        String carType = TextUtils.isEmpty(getCarType()) ? "车型不限" : getCarType();
        builder.append(carType);
        if (Float.parseFloat(getCarLength()) == 0 ? true : false) {
            builder.append("," + "车长不限");
        } else if (getCarLength().equals(getCarLengthMax())) { // 车长相同
            builder.append(",");
            builder.append(getCarLength());
            builder.append("米");
        } else {
            builder.append(",");
            builder.append(getCarLength());
            builder.append("米");
            builder.append("-");
            builder.append(getCarLengthMax());
            builder.append("米");
        }
        return builder.toString();
    }


    /**
     * Joins the checked car types with commas. An empty selection yields "", which the callers
     * replace with the unlimited label. Having no car choice at all returns the unlimited label
     * directly.
     */
    private String getCarType() {
        if (mCarType != null) {
            List<String> lists = new ArrayList<>();
            for (TypeItemModel item : mCarType.getCheckedTypeItems()) {
                lists.add(item.getCarType());
            }
            return TextUtils.join(",", lists);
        }
        return "车型不限";
    }


    /**
     * Reads the first checked length item, so mCarType needs at least one. A single item of type 0
     * means no limit and gives "0". Otherwise the first item's length is the minimum.
     */
    private String getCarLength() {
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        } else {
            String carLength = "0";
            if (mCarType != null) {
                int size = mCarType.getCheckedLengthItems().size();
                LengthItemModel lengthItem0 = mCarType.getCheckedLengthItems().get(0);

                if (size == 1 && lengthItem0.getItemType() == 0) {
                    carLength = "0";
                } else {
                    carLength = String.valueOf(lengthItem0.getLength());
                }
            }
            return carLength;
        }
    }

    /**
     * One checked item gives "20" when its type is 0, or else its own length. Two items give the
     * second item's length. Any other count keeps "20". Example: items 4.2 and 9.6 give "9.6".
     */
    private String getCarLengthMax() {
        if (mCarrierCarLength != null) {
            return mCarrierCarLength;
        } else {
            String carLengthMax = "20";
            if (mCarType != null) {
                int size = mCarType.getCheckedLengthItems().size();
                LengthItemModel lengthItem0 = mCarType.getCheckedLengthItems().get(0);
                if (size == 1) {
                    if (lengthItem0.getItemType() == 0) {
                        carLengthMax = "20";
                    } else {
                        carLengthMax = String.valueOf(lengthItem0.getLength());
                    }
                } else if (size == 2) {
                    LengthItemModel lengthItemMax = mCarType.getCheckedLengthItems().get(1);
                    carLengthMax = String.valueOf(lengthItemMax.getLength());
                }
            }
            return carLengthMax;
        }
    }

    /**
     * A new formatter is made on each call, and its minute precision is the format that the stored
     * times and the picker check rely on.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 获取装货时间（不早于当前时间）
     *
     * @param date 时间字符串
     * @return
     */
    private String getLoadingTime(String date) {
        // Because the "yyyy-MM-dd HH:mm" strings are zero-padded, text comparison orders them in
        // time. A date earlier than or equal to the current minute returns the current minute; a
        // later date is returned unchanged.
        String curDateString = getTime(new Date());
        int compareTo = curDateString.compareTo(date);
        if (compareTo > 0) {
            return curDateString;
        }
        if (compareTo == 0) {
            return curDateString;
        }
        return date;
    }

    //时间的比较大小
    private int timeCompare(String time1, String time2) {
        // Maps text comparison to codes: 0 when time1 is later, 1 when the two are equal, 2 when
        // time1 is earlier. Like getLoadingTime(), this relies on zero-padded strings.
        int i = time1.compareTo(time2);
        if (i > 0) {
            return 0;
        } else if (i == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public void getBaseUserInfo() {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).getBaseUserInfoData(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean userInfoResultBean) {
                hideLoadingDialog();
                // A hasLegalInfo of "1" lets the post go out. "2" opens the verification screen
                // for the shipper or the logged-in user, and does not send. Any other value, or a
                // reply that is not a success, ends with only the dialog closed.
                if (userInfoResultBean.isSuccess()) {
                    if ("1".equals(userInfoResultBean.getData().getHasLegalInfo())) {
                        sendReq();
                    } else if ("2".equals(userInfoResultBean.getData().getHasLegalInfo())) {
                        // 未设置货主ID时使用当前登录用户的ID
                        String userId = TextUtils.isEmpty(shipperId) ?
                                ConfigModuleCommon.getSUser().getUserId() : shipperId;

                        SRouter.nav(new FreightVeriyInfoRouter(userId));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Formats a length range for display. Either value empty gives "". The range "0" to "20" means
     * unlimited. A maximum of 0, or a maximum equal to the minimum, shows a single length.
     * Example: "4.2" and "9.6" give "4.2米-9.6米".
     */
    private String getCarType(String carLength, String carLengthMax) {
        if (TextUtils.isEmpty(carLength)) {
            return "";
        }
        if (TextUtils.isEmpty(carLengthMax)) {
            return "";
        }
        double l1 = Double.parseDouble(carLength);
        double l2 = Double.parseDouble(carLengthMax);

        if (l1 == 0.0 && l2 == 20.0) {
            return "车长不限";
        }
        if (l2 == 0.0) {
            return String.format("%s米", String.valueOf((float) (l1)));
        }
        if (l2 == l1) {
            return String.format("%s米", String.valueOf((float) (l1)));
        } else {
            return new StringBuilder().append(String.format("%s米", String.valueOf((float) (l1)))).append("-").append(String.format("%s米", String.valueOf(l2))).toString();
        }
    }

    /**
     * Maps freight types 3, 1 and 2 to trip, ton and cube. Every other value, including 4, gives
     * the negotiable label.
     */
    private String getFreight(int type) {
        if (type == 3) {
            return "趟";
        } else if (type == 1) {
            return "吨";
        } else if (type == 2) {
            return "方";
        } else {
            return "面议";
        }
    }

    /**
     * Maps settlement types 0 and 1 to their own labels. Every other value gets the third label,
     * so an unknown type is never reported as an error.
     */
    private String getSettlement(int type) {
        if (type == 0) {
            return "先付费";
        } else if (type == 1) {
            return "预付费";
        } else {
            return "后付费";
        }

    }
}
