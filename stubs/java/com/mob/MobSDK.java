package com.mob;

import android.content.Context;

/**
 * Stand-in for the Mob SDK's start-up (com.mob.MobSDK), shared by ShareSDK and MobLink. Their
 * servers are not reachable from this host, so there is nothing to set up: shares and MobIDs
 * answer onError.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
