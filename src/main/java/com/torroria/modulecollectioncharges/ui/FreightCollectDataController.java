package com.torroria.modulecollectioncharges.ui;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.api.FreightCollectService;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

/**
 * Data controller of the freight-collect screens: every call is made for the signed-in shipper.
 */
public class FreightCollectDataController extends BaseMImpl<FreightCollectService> {

    public FreightCollectDataController() {
        super(FreightCollectService.class);
    }

    /** Drivers whose phone number contains the text typed. */
    public void searchPerson(String mobile, SimpleNextObserver<CollectSearchModel> callback) {
        bind(getAPI().searchPerson(userId(), mobile)).subscribe(callback);
    }

    /** Adds the driver (receiverId is his cyzId) to the shipper's payees. */
    public void addCollet(String receiverId, SimpleNextObserver<ApiModel> callback) {
        bind(getAPI().addCollet(userId(), receiverId)).subscribe(callback);
    }

    /** The payees of the shipper; an empty shipperId means the signed-in one. */
    public void getColletList(String shipperId, SimpleNextObserver<CollectPersonModel> callback) {
        String fbzId = shipperId == null || shipperId.isEmpty() ? userId() : shipperId;
        bind(getAPI().getColletList(fbzId)).subscribe(callback);
    }

    /** Removes the payee row with this id. */
    public void delCollet(String id, SimpleNextObserver<ApiModel> callback) {
        bind(getAPI().delCollet(userId(), id)).subscribe(callback);
    }

    private static String userId() {
        return ConfigModuleCommon.getSUser().getUserId();
    }
}
