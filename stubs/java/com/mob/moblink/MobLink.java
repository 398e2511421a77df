package com.mob.moblink;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for MobLink, whose server turns an in-app scene into a short link id (MobID). That
 * server is not reachable from this host, so getMobID answers onError on the main thread and the
 * caller shares its link without the id.
 */
public class MobLink {

    public static void getMobID(Scene scene, final ActionListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new IllegalStateException("MobLink 服务不可用，未生成 MobID"));
            }
        });
    }
}
