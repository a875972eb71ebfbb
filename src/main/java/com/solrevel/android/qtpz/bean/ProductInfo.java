/*
 * Parsed answer of the product-information request. It holds the product, its merchant and the
 * collection flag, and its getters forward to the held product so callers read product fields
 * without unwrapping it.
 */
package com.solrevel.android.qtpz.bean;

/**
 * Answer of getProductInformation: {"product":{...},"merchant":{...},"isCollection":0|1}.
 * The product's own fields are read through it.
 */
public class ProductInfo {
    private ProductBean product;
    private MerchantBean merchant;
    private int isCollection;

    public ProductBean getProduct() {
        return product;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * Each pass-through returns the nested ProductBean's field of the same name, so this id is the
     * product's own id.
     */
    public String getId() {
        return product.getId();
    }

    public String getProductName() {
        return product.getProductName();
    }

    public String getLogoUrl() {
        return product.getLogoUrl();
    }

    public String getPrice() {
        return product.getPrice();
    }

    public String getOldPrice() {
        return product.getOldPrice();
    }
}
