/*
 * Gives the view ids of the module's R as the fields of a nested id class, each one set from the
 * R.id field of the same name. ButterKnife bindings in the screens refer to these names, so every
 * id a screen binds needs a matching line here.
 */
package com.torroria.publish;

/**
 * ButterKnife's copy of this module's R: the view ids its screens bind, as constants (the
 * values of R, which aapt writes as constants here).
 */
public final class R2 {
    /**
     * No instances: the class only holds constants.
     */
    private R2() {
    }

    /**
     * Each field's name must match an existing R.id field. When an id is renamed or removed from
     * the layouts, its line here stops compiling until it is changed too.
     */
    public static final class id {
        private id() {
        }

        /**
         * The value is whatever R.id.btn_clear holds; nothing here picks or changes the number.
         */
        public static final int btn_clear = R.id.btn_clear;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int cbInsurence = R.id.cbInsurence;
        public static final int cbPublishBox = R.id.cbPublishBox;
        public static final int cb_publish_common_box = R.id.cb_publish_common_box;
        /**
         * cb_saveOften and cb_save_often name two separate R.id fields, so neither line stands in
         * for the other, and both must stay while bindings use them.
         */
        public static final int cb_saveOften = R.id.cb_saveOften;
        public static final int cb_save_often = R.id.cb_save_often;
        public static final int cb_sendCollect_driver = R.id.cb_sendCollect_driver;
        public static final int etGoodsPrice = R.id.etGoodsPrice;
        public static final int etGoodsValues = R.id.etGoodsValues;
        public static final int etType = R.id.etType;
        public static final int et_address = R.id.et_address;
        public static final int et_arrive_name = R.id.et_arrive_name;
        public static final int et_arrive_phone = R.id.et_arrive_phone;
        public static final int et_cargo_value = R.id.et_cargo_value;
        public static final int et_deliver_name = R.id.et_deliver_name;
        public static final int et_deliver_phone = R.id.et_deliver_phone;
        public static final int et_end_address = R.id.et_end_address;
        public static final int et_freight = R.id.et_freight;
        public static final int et_goods_volume = R.id.et_goods_volume;
        public static final int et_goods_weight = R.id.et_goods_weight;
        public static final int et_note = R.id.et_note;
        public static final int et_start_address = R.id.et_start_address;
        public static final int et_ullAge = R.id.et_ullAge;
        public static final int et_vehicle = R.id.et_vehicle;
        public static final int et_volume = R.id.et_volume;
        public static final int et_weight = R.id.et_weight;
        public static final int iv_check = R.id.iv_check;
        public static final int iv_head_portrait = R.id.iv_head_portrait;
        public static final int llAgreement = R.id.llAgreement;
        public static final int llBxContent = R.id.llBxContent;
        public static final int llCarType = R.id.llCarType;
        public static final int llEndAddress = R.id.llEndAddress;
        public static final int llGoodsType = R.id.llGoodsType;
        public static final int llMe = R.id.llMe;
        public static final int llNotProtectedGoods = R.id.llNotProtectedGoods;
        public static final int llSettlement = R.id.llSettlement;
        public static final int llStartAddress = R.id.llStartAddress;
        public static final int ll_check = R.id.ll_check;
        public static final int ll_goods_type = R.id.ll_goods_type;
        public static final int ll_goods_value = R.id.ll_goods_value;
        /**
         * Short names such as rb are still separate R.id fields and follow the same rule as the
         * others.
         */
        public static final int rb = R.id.rb;
        public static final int rb_afternoon = R.id.rb_afternoon;
        public static final int rb_all_day = R.id.rb_all_day;
        public static final int rb_invoice1 = R.id.rb_invoice1;
        public static final int rb_invoice2 = R.id.rb_invoice2;
        public static final int rb_morning = R.id.rb_morning;
        public static final int rb_publish_all = R.id.rb_publish_all;
        public static final int rb_publish_cyz = R.id.rb_publish_cyz;
        public static final int rcv_car_length = R.id.rcv_car_length;
        public static final int rcv_car_type = R.id.rcv_car_type;
        public static final int recyclerView = R.id.recyclerView;
        public static final int rg_invoice = R.id.rg_invoice;
        public static final int rg_publish = R.id.rg_publish;
        public static final int rvHistory = R.id.rvHistory;
        public static final int rvHot = R.id.rvHot;
        public static final int rv_address = R.id.rv_address;
        public static final int toolbar = R.id.toolbar;
        public static final int topBar = R.id.topBar;
        public static final int trb_driver = R.id.trb_driver;
        public static final int trb_shipper = R.id.trb_shipper;
        public static final int tvAdd = R.id.tvAdd;
        public static final int tvAddCompany = R.id.tvAddCompany;
        public static final int tvAgreement = R.id.tvAgreement;
        public static final int tvAssign = R.id.tvAssign;
        public static final int tvCarType = R.id.tvCarType;
        public static final int tvContacts = R.id.tvContacts;
        public static final int tvCountInsurance = R.id.tvCountInsurance;
        public static final int tvDistance = R.id.tvDistance;
        public static final int tvEndAddress = R.id.tvEndAddress;
        public static final int tvFreight = R.id.tvFreight;
        public static final int tvGoodsType = R.id.tvGoodsType;
        public static final int tvHistory = R.id.tvHistory;
        public static final int tvInvoiceCompany = R.id.tvInvoiceCompany;
        public static final int tvLoadingTime = R.id.tvLoadingTime;
        public static final int tvName = R.id.tvName;
        public static final int tvOk = R.id.tvOk;
        public static final int tvPublishAll = R.id.tvPublishAll;
        public static final int tvPublishCyz = R.id.tvPublishCyz;
        public static final int tvScanTakeInsuranceNeedKnow = R.id.tvScanTakeInsuranceNeedKnow;
        public static final int tvSet1 = R.id.tvSet1;
        public static final int tvSettlement = R.id.tvSettlement;
        public static final int tvStartAddress = R.id.tvStartAddress;
        public static final int tv_publish_agree_txt = R.id.tv_publish_agree_txt;
        /**
         * A new bound view needs its own line in this class, named exactly like its R.id field.
         */
        public static final int tv_publish_common_agree_txt = R.id.tv_publish_common_agree_txt;
    }
}
