package com.solrevel.android.qtpz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getMerchantInformation: the merchant and a list of its goods (ordered by the type asked).
 */
public class MerChantInfo implements Serializable {
    private MerchantBean merchant;
    private List<ProductBean> productList;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }
}
