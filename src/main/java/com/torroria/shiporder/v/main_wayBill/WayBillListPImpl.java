/*
 * Presenter for a waybill list tab. It keeps the sort order and the two city filters, sends them
 * with every list request, and passes results and row-action outcomes back to the view. Save or
 * delete actions also post a bus event, which the fragment uses to trigger reloads. The filter
 * setters only change state; the view has to reload afterwards for them to take effect.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.support.annotation.Nullable;

import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StringUtil;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.event.SaveOrDelOftenGoodsEvent;
import com.torroria.shiporder.model.WayBillListModel;

import java.util.List;

public class WayBillListPImpl extends BasePImpl<WayBillListContract.V> implements WayBillListContract.P {

    /**
     * Flipped by setFilterOrder and sent with every list request.
     */
    private String mFilterOrder = "desc";

    /**
     * Set to "" when no city is chosen; the setters turn null or empty input into "".
     */
    private String mFilterStartAddress = "";
    private String mFilterArriveAddress = "";

    WayBillListPImpl(WayBillListContract.V view) {
        super(view);
    }

    /**
     * Creates the model object on first use and caches it through putBindMImpl, so later calls
     * reuse the same instance.
     */
    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(final int page) {
        // No request is made when there is no view.
        if (getV() == null) {
            return;
        }
        // The list type is the tab index plus one, so tab 0 asks for type 1 and tab 2 asks for
        // type 3.
        getShipOrderMImpl().waybillList(page, getV().getHostFragmentViewPagerCurrentItem() + 1, mFilterOrder, mFilterStartAddress, mFilterArriveAddress)
                .subscribe(new ApiResponse<List<WayBillListModel.RowsBean>>() {

                    @Override
                    public void onResult(boolean success, @Nullable List<WayBillListModel.RowsBean> data, @Nullable Object requestParams, @Nullable Throwable error) {
                        if (!success) {
                            showToast(error.getMessage());
                            // Failures are shown as a toast and passed to the view with null data,
                            // so the adapter shows its error state.
                            getV().onResult(false, null, requestParams, null, error);
                        } else {
                            getV().onResult(true, data, requestParams, null, error);
                        }
                    }
                });
    }

    @Override
    public void saveAsOftenSendGoods(final int position, String id, final int saveOrDeleteType) {
        showLoadingDialog();
        getShipOrderMImpl().saveAsOftenSendGoods(id, saveOrDeleteType).subscribe(new ApiResponse<ApiModel>() {

            @Override
            public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object requestParams, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!success) {
                    showToast(error.getMessage());
                } else {
                    showToast(data.getMessage());
                    // 0 = delete, 1 = save
                    if (saveOrDeleteType == 0) {
                        // Only a delete removes the row from the view. The event is posted for
                        // both types: 1 gives TYPE_SAVE, and any other value gives TYPE_DELETE.
                        getV().deleteOftenSendGoodsResult(true, position);
                    }
                    EventBusUtil.post(new SaveOrDelOftenGoodsEvent(1 == saveOrDeleteType
                            ? "TYPE_SAVE" : "TYPE_DELETE"));
                }
            }
        });
    }

    @Override
    public void setFilterOrder() {
        // "desc" becomes "asc", and any other value becomes "desc".
        mFilterOrder = "desc".equals(mFilterOrder) ? "asc" : "desc";

    }

    @Override
    public void setFilterStartAddress(String filterStartAddress) {
        mFilterStartAddress = StringUtil.isEmpty(filterStartAddress) ? "" : filterStartAddress;
    }

    @Override
    public void setFilterArriveAddress(String filterArriveAddress) {
        mFilterArriveAddress = StringUtil.isEmpty(filterArriveAddress) ? "" : filterArriveAddress;

    }

    @Override
    public void cancelRequirement(final int position, String sdId) {
        showLoadingDialog();
        getShipOrderMImpl().cancelRequirement(sdId).subscribe(new ApiResponse<ApiModel>() {

            @Override
            public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object requestParams, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!success) {
                    showToast(error.getMessage());
                } else {
                    showToast("取消成功");
                }
                // The view gets the result whether the call succeeded or not; the fragment removes
                // the row only on success.
                getV().cancelRequirementResult(success, position);

            }
        });

    }

    @Override
    public void destroy() {
        // Clears the filter state before the base presenter is destroyed.
        mFilterOrder = null;
        mFilterStartAddress = null;
        mFilterArriveAddress = null;
        super.destroy();
    }
}
