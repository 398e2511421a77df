/*
 * Runs the network requests for the carrier-selection screen and reports results back through
 * SelectCyzContract.V. The constructor binds a PublishDataController, and each request method
 * casts getBindMImpl back to it. A reply counts as success only when its state is "0". Publishing
 * a requirement takes two steps: publishRequirement, then, on success, publishRequirementMessage
 * with the same body now carrying the returned id.
 */
package com.torroria.publish.ui.select_cyz;

import android.support.annotation.Nullable;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.event.PublishGoodsEvent;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.ui.PublishDataController;

public class SelectCyzPresenter extends BasePImpl<SelectCyzContract.V> implements SelectCyzContract.P {

    /**
     * Every request method reaches the controller bound here through getBindMImpl.
     */
    SelectCyzPresenter(SelectCyzContract.V v) {
        super(v);
        PublishDataController publishDataController = new PublishDataController();
        putBindMImpl(publishDataController);
    }

    @Override
    public void getCyzList(int page) {
        // The view supplies the search text and receives the result, so there is no request
        // without it.
        if (getV() == null) {
            return;
        }
        // Requests up to 20 rows for the logged-in user's id and the current search text.
        String userId = ConfigModuleCommon.getSUser().getUserId();

        ((PublishDataController) getBindMImpl()).getCyzList(userId,
                getV().getSearchString(),
                page,
                20,
                new SimpleNextObserver<CyzInfoModel>() {
                    @Override
                    public void onNext(CyzInfoModel mCyzInfoModel) {
                        if ("0".equals(mCyzInfoModel.getState())) {
                            getV().getCyzListResult(true, mCyzInfoModel, null);
                        } else {
                            // Falls back to a fixed connection-failure text when the server sends
                            // no message.
                            getV().getCyzListResult(false, mCyzInfoModel, mCyzInfoModel.getMessage() == null ? "网络连接失败" : mCyzInfoModel.getMessage());
                            showToast(mCyzInfoModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors report a null model; the view reads only the message on
                        // failure.
                        getV().getCyzListResult(false, null, "网络连接失败");
                    }
                });
    }

    @Override
    public void publish(PublishBody publishModel) {
        // Unlike the other requests, this one does not check for a view first.
        sendReq(publishModel);
    }

    @Override
    public void publishForWayBill(String driverId) {
        if (getV() == null) {
            return;
        }
        // The loading dialog is hidden first in onResult, whatever the outcome.
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).chooseDriverToPublishGoodsFromWayBill(getV().getSourceId(), driverId)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel result, @Nullable Object obj, @Nullable Throwable t) {
                        hideLoadingDialog();
                        if (result != null) {
                            showToast(result.getMessage());
                        }
                        if (success) {
                            // On success, posts PublishGoodsEvent for any subscribers, then
                            // finishes the host activity directly rather than going through
                            // publishResult.
                            EventBusUtil.post(new PublishGoodsEvent());
                            getV().getHostActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void setCollectDriver(String cyzId, int isFollow) {
        if (getV() == null) {
            return;
        }
        String userId = ConfigModuleCommon.getSUser().getUserId();
        ((PublishDataController) getBindMImpl()).setCollectDriver(userId,
                cyzId,
                isFollow,
                new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel mCyzInfoModel) {
                        if ("0".equals(mCyzInfoModel.getState())) {
                            getV().setCollectDriverResult(true);
                        } else {
                            getV().setCollectDriverResult(false);
                            showToast(mCyzInfoModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors report failure without a toast, so the follow flag in the list
                        // stays unchanged.
                        getV().setCollectDriverResult(false);
                    }
                });
    }

    private void sendReq(PublishBody publishBody) {

        ((PublishDataController) getBindMImpl()).publishRequirement(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult result) {
                if ("0".equals(result.getState())) {
                    // Stores the returned requirement id in the body before the message request,
                    // which sends that same body.
                    publishBody.setId(result.getReqId());
                    getV().publishResult(true);
                    // Runs after the view has been told of success, so the screen is already
                    // finishing when the message request goes out.
                    sendMessage(publishBody);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Only updates the body id or shows the server message; the view is never called back from
     * here.
     */
    private void sendMessage(PublishBody publishBody) {
        ((PublishDataController) getBindMImpl()).publishRequirementMessage(publishBody, new SimpleNextObserver<PublishResult>() {
            @Override
            public void onNext(PublishResult result) {
                if ("0".equals(result.getState())) {
                    publishBody.setId(result.getReqId());
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

}
