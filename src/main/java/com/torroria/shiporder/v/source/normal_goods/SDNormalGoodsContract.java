package com.torroria.shiporder.v.source.normal_goods;

import android.support.annotation.NonNull;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

/**
 * Contract between a normal goods source's detail screen and its presenter: the source, the
 * drivers who quoted or were chosen, choosing one, and taking the source off.
 */
public interface SDNormalGoodsContract {

    interface V extends SV {
        void setCyzInfoData(@NonNull List<SourceDetailModel.BidListBean> drivers);

        /** A driver was chosen; needNavigate switches to the chosen drivers. */
        void chooseCyz(boolean needNavigate);

        void goodsDetail(GoodsDetailBean orderDetailResult);

        void bidInfo(BidResult result);

        void cancelGoodsOrderResult(boolean success);
    }

    interface P extends SP {
        void getData(String reqId);

        /** Chooses the driver of the quote (bidId) to carry the goods. */
        void chooseDriver(String bidId, String cyzTel);

        /** Takes the source off (state 3). */
        void cancelGoodsOrder(String requirementNum);

        void getBidInfo(BidReq req);
    }
}
