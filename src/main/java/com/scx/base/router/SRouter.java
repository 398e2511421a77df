package com.scx.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scx.base.R;

/**
 * Opens screens through ARouter from a {@link RouterPath}: its path, with its extras. The
 * animated variants slide the new screen up from the bottom or fade it in when started from an
 * activity.
 */
public class SRouter {

    private SRouter() {
    }

    /** Builds the ARouter postcard of a route: its path and extras. */
    private static Postcard build(RouterPath route) {
        return ARouter.getInstance().build(route.getPath()).with(route.getParams());
    }

    /** Opens the route's screen from the application context. */
    public static Object nav(RouterPath route) {
        return build(route).navigation();
    }

    /** Opens the route's screen sliding up from the bottom. */
    public static Object navBottomAni(Context context, RouterPath route) {
        return build(route)
                .withTransition(R.anim.base_slide_in_bottom, R.anim.base_no_anim)
                .navigation(context);
    }

    /** Opens the route's screen from the application context, where no animation applies. */
    public static Object navBottomAni(RouterPath route) {
        return nav(route);
    }

    /** Opens the route's screen fading in. */
    public static Object navFadeAni(Context context, RouterPath route) {
        return build(route)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(context);
    }
}
