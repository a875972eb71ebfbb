package com.solrevel.android.qtpz.bean;

import java.util.List;

/**
 * A cart row. id and cartId both name the row (for deleteShoppingCard); price is the unit price
 * of the chosen specification; productSpecification is the list sent when adding (one spec).
 */
public class ShopCarProductBean {
    private String id;
    private String productId;
    private String productName;
    private String logoUrl;
    private double price;
    private int buySum;
    private List<SpecificationBean> productSpecification;

    public String getId() {
        return id;
    }

    public String getCartId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getBuySum() {
        return buySum;
    }

    public List<SpecificationBean> getProductSpecification() {
        return productSpecification;
    }
}
