package com.torroria.publish.ui.select_goods_type;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

/**
 * Contract between the goods-type picker and its presenter: the common types, the shipper's own,
 * adding and deleting one.
 */
public interface GoodsTypeContract {

    interface V extends SV {
        /** Which publish form opened the picker (its TYPE extra). */
        String getSelectType();

        /** 2 for bulk commodities, 1 otherwise. */
        int getDZType();

        void getGoodsTypeListResult(boolean success, GoodsTypeListResult goodsTypeList);

        void addGoodsTypeResult(boolean success);

        void delGoodsTypeResult(boolean success, GoodsTypeModel goodsType);

        /** The type typed in to add. */
        String getInputType();
    }

    interface P extends SP {
        void getGoodsTypeList(String shipperId);

        void addGoodsType(String shipperId);

        void delGoodsType(GoodsTypeModel goodsType, String shipperId);
    }
}
