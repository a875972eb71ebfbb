package com.solrevel.android.qtpz.bean;

import java.io.Serializable;

/**
 * One specification (style) of a product, with its own price.
 */
public class SpecificationBean implements Serializable {
    private String style;
    private double price;

    public String getStyle() {
        return style;
    }

    public double getPrice() {
        return price;
    }
}
