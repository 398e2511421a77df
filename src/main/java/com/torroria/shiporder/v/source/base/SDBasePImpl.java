/*
 * Loads a source detail through ShipOrderMImpl and reports the outcome back through getV(), then
 * carries out the follow-up actions on that source: cancelling it, checking whether it can be
 * modified, and selecting a driver in either mode. The loaded SourceDetailModel is kept in the
 * model field, and getDetailModel returns it. Subclasses extend the load through two hooks:
 * createSourceInfoData supplies the rows shown after a successful load, and getDataAfter runs
 * after either outcome. Each action shows a loading dialog, calls one endpoint and hides the
 * dialog in its callback before any further step runs.
 */
package com.torroria.shiporder.v.source.base;

import android.support.annotation.Nullable;

import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

public class SDBasePImpl<V extends SDBaseContract.V> extends BasePImpl<V> implements SDBaseContract.P {

    public SDBasePImpl(V v) {
        super(v);
    }

    /**
     * The instance is created on first use and stored with putBindMImpl, so later calls share it;
     * the cast requires that anything already bound is a ShipOrderMImpl.
     */
    protected ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override public void getData() {
        // Without getV() no request is sent, because the request needs the id that
        // getV().getReqId() supplies.
        if (getV() == null) return;
        getShipOrderMImpl().sourceDetail(getV().getReqId()).subscribe(new ApiResponse<SourceDetailModel>() {
            @Override public void onResult(boolean b, @Nullable SourceDetailModel model, @Nullable Object o,
                                           @Nullable Throwable error) {
                // getDataResult receives the raw result first, on success and on failure, before
                // the handling below.
                getV().getDataResult(b, model, o, error);
                if (!b) {
                    SDBasePImpl.this.hideLoadingDialog();
                    SDBasePImpl.this.showToast("获取数据失败");
                    getV().showError("获取数据失败");
                } else {
                    // The field changes only on success, so after a failed reload getDetailModel
                    // still returns the previous model, or null if no load has succeeded yet.
                    SDBasePImpl.this.model = model;
                    // The model is stored before createSourceInfoData runs, so a subclass can
                    // build its rows from getDetailModel; the base version returns null.
                    getV().setSourceInfoData(createSourceInfoData());
                    getV().showContent();
                }
                // Runs last on both outcomes, after the content or error state has been set.
                getDataAfter(b, model, o, error);
            }
        });
    }

    /**
     * Empty hook that subclasses override to act after each load result.
     */
    protected void getDataAfter(boolean b, @Nullable SourceDetailModel model, @Nullable Object o,
                                @Nullable Throwable error) {

    }

    /**
     * Default rows for setSourceInfoData; subclasses override it to build their list.
     */
    protected List<SDBasicInfoAdapter.E> createSourceInfoData() {
        return null;
    }

    /**
     * Written only by the success branch of getData.
     */
    private SourceDetailModel model;

    @Override public SourceDetailModel getDetailModel() {
        return model;
    }

    @Override public void cancelRequirement() {
        showLoadingDialog();
        getShipOrderMImpl().cancelRequirement(getV().getReqId()).subscribe(new ApiResponse<ApiModel>() {
            @Override public void onResult(boolean b, @Nullable ApiModel apiModel, @Nullable Object o, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!b)
                    showToast(error.getMessage());
                else {
                    // The event carries the runtime class's simple name, so a subclass posts its
                    // own name rather than this class's. The host activity is then finished.
                    EventBusUtil.post(new RefreshEvent(SDBasePImpl.this.getClass().getSimpleName()));
                    getV().getHostActivity().finish();
                }
            }
        });
    }

    @Override public void modifyRequirement() {
        showLoadingDialog();
        // Only the modify check is made here; on success the publish route opens with the same
        // request id, and the current screen stays open.
        getShipOrderMImpl().checkRequirementCanModify(getV().getReqId()).subscribe(new ApiResponse<ApiModel>() {
            @Override public void onResult(boolean b, @Nullable ApiModel apiModel, @Nullable Object o, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!b)
                    showToast(error.getMessage());
                else
                    SRouter.nav(new PublishRouterPath(SDBasePImpl.this.getV().getReqId(), 1, null));
            }
        });
    }

    @Override public void selectDriverToTransportNormalMode(String itemBidId) {
        showLoadingDialog();
        getShipOrderMImpl().selectDriverToTransportNormalMode(itemBidId).subscribe(new ApiResponse<ApiModel>() {
            @Override public void onResult(boolean b, @Nullable ApiModel apiModel, @Nullable Object o, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!b)
                    showToast(error.getMessage());
                else {
                    // On success, other listeners are refreshed first, then the order detail for
                    // the chosen bid opens, and the host activity closes last.
                    EventBusUtil.post(new RefreshEvent(SDBasePImpl.this.getClass().getSimpleName()));
                    SRouter.nav(new OrderDetailRoute(itemBidId));
                    SDBasePImpl.this.getV().getHostActivity().finish();
                }
            }
        });
    }

    /**
     * Same flow as the normal mode; only the endpoint differs.
     */
    @Override public void selectDriverToTransportSpecialMode(String itemBidId) {
        showLoadingDialog();
        getShipOrderMImpl().selectDriverToTransportSpecialMode(itemBidId).subscribe(new ApiResponse<ApiModel>() {
            @Override public void onResult(boolean b, @Nullable ApiModel apiModel, @Nullable Object o, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!b) {
                    showToast(error.getMessage());
                } else {
                    EventBusUtil.post(new RefreshEvent(SDBasePImpl.this.getClass().getSimpleName()));
                    SRouter.nav(new OrderDetailRoute(itemBidId));
                    SDBasePImpl.this.getV().getHostActivity().finish();
                }
            }
        });
    }
}
