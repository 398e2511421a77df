/*
 * Pairs the source detail view V with its presenter P. The view supplies getReqId and receives the
 * loaded detail, list rows and display state, while the presenter loads data and runs requirement
 * actions.
 */
package com.torroria.shiporder.v.source.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.router.PathConstants;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

public interface SDBaseContract {

    interface V extends SV, PathConstants {

        void getData(boolean fresh);

        String getReqId();

        /**
         * Result of a load; model, msg and error may each be null.
         */
        void getDataResult(boolean result, @Nullable SourceDetailModel model, @Nullable Object msg, @Nullable Throwable error);

        void showError(String msg);

        void showContent();

        void showBtnLookMore(boolean show);

        void setSourceInfoData(@NonNull List<SDBasicInfoAdapter.E> items);
    }

    interface P extends SP {


        void getData();

        SourceDetailModel getDetailModel();

        void selectDriverToTransportSpecialMode(String select);
        void selectDriverToTransportNormalMode(String select);

        void modifyRequirement();

        void cancelRequirement();
    }
}
