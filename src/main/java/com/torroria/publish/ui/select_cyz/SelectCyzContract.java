package com.torroria.publish.ui.select_cyz;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.CyzInfoModel;

/**
 * Contract between the screen where the shipper picks a driver to publish to and its presenter.
 */
public interface SelectCyzContract {

    interface V extends SV {
        /** The text in the search box (the area searched). */
        String getSearchString();

        /** A page of drivers; model is null when the request failed. */
        void getCyzListResult(boolean success, CyzInfoModel model, String message);

        void publishResult(boolean success);

        void setCollectDriverResult(boolean success);

        /** The source being given to a driver, when opened from a waybill. */
        String getSourceId();
    }

    interface P extends SP {
        void getCyzList(int page);

        /** Publishes the goods to the chosen driver. */
        void publish(PublishBody publishModel);

        /** Gives the waybill's source to the driver. */
        void publishForWayBill(String driverId);

        /** isFollow 1 follows the driver, 0 stops. */
        void setCollectDriver(String cyzId, int isFollow);
    }
}
