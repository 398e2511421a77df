package com.torroria.publish.ui.publish.base;

import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.p.SP;
import com.scx.base.v.SV;

/**
 * Contract of the publish host screen, which its pages reach: it locates the device once and
 * tells the pages that asked.
 */
public interface PublishBaseContract {

    interface V extends SV, FragmentActivitySVP<V, P> {
    }

    interface P extends SP {
        /** Locates the device; the listeners added get the result. */
        void getLocation();

        void addLocationResultListener(PublishLocationResultListener listener);
    }
}
