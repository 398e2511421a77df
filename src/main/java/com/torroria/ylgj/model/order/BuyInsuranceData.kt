/*
 * Holds the values for buying insurance on an order in one data class. The five properties at the
 * end are `var`, so they can change after construction. Four of them are strings that default to
 * "0" through `0.toString()`.
 */
package com.torroria.ylgj.model.order

import com.torroria.ylgj.model.OrderDetail

/**
 * Equality, hashing and `copy()` cover every constructor property. `copy()` keeps the same
 * `lkproducts` list reference, so changing that list through a copy changes the original too.
 */
data class BuyInsuranceData(
        val mode: Int,
        val showLLNotProtectedGoods: Boolean,
        val insuranceH5: String,
        val buyerName: String,
        val carNumber: String,
        val idCardNumber: String,
        val goodsType: String,
        val type: String,
        val bidId: String,
        val bid : String,
        val fbzId: String,
        val cyzId: String,
        val goodsName: String,
        val startProvince: String,
        val startPortCity: String,
        val arriveProvince : String,
        val arriveAddress: String,
        val carType: String,
        val dist: String,
        val deliverTime: String,
        var goodsPrice: String = 0.toString(),
        var insurancePrice: String = 0.toString(),
        var isPurchaseInsurance: String = 0.toString(),
        var tel: String = 0.toString(),
        var lkproducts: ArrayList<OrderDetail.LkProducts>
)
