package com.torroria.new_ylgj.share;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.ArrayList;

/**
 * The share screen: the view tells the share dialogs what is shared (the mode, the ways offered and,
 * for a goods source, its id and route).
 */
public interface ShareMainContract {

    interface V extends SV {

        String getShareMode();

        ArrayList<String> getShareWayList();

        String getReqId();

        String getGoodsName();

        String getStartAddress();

        String getArriveAddress();

        String getGoodsWeight();
    }

    interface P extends SP {
    }
}
