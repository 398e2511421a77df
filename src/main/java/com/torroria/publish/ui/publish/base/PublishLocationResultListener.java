package com.torroria.publish.ui.publish.base;

import com.torroria.common.model.SelectLocationModel;

/**
 * Told where the device is, once the publish host has located it.
 */
public interface PublishLocationResultListener {
    void getLocationResult(SelectLocationModel model);
}
