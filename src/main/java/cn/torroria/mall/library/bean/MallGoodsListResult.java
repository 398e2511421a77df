package cn.torroria.mall.library.bean;

import java.util.List;

/**
 * A page of mall goods: data is the list of products of the page.
 */
public class MallGoodsListResult {
    private List<ProductResult> data;

    public List<ProductResult> getData() {
        return data;
    }
}
