package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Stand-in for ShanYan one-key login's click handler of a custom view on the auth page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
