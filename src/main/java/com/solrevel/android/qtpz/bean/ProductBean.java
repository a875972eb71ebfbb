package com.solrevel.android.qtpz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product. logoUrl holds comma-separated image urls (the first is the cover); price and oldPrice
 * are text. specification and introduction (HTML) come with the product information only.
 * In the collection list, id is the collection row (for deleteCollect) and productId the product.
 */
public class ProductBean implements Serializable {
    private String id;
    private String productId;
    private String productName;
    private String logoUrl;
    private String price;
    private String oldPrice;
    private String introduction;
    private List<SpecificationBean> specification;

    public String getId() {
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

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<SpecificationBean> getSpecification() {
        return specification;
    }
}
