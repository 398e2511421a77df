package com.torroria.ylgj.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the app, shared by every jsonRequest helper; built on the application
 * context the first time it is asked for.
 */
public class SingletonRequestQueue {

    private static RequestQueue sQueue;

    private SingletonRequestQueue() {
    }

    public static synchronized RequestQueue getInstance(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }
}
