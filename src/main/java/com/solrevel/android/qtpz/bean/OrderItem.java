package com.solrevel.android.qtpz.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 订单里的一件商品: what an order row shows (name, pic, spec, price, count).
 */
@Table(name = "OrderItem")
public class OrderItem extends Model {
    /** OrderInfo.getDbId() of its order */
    @Column(name = "orderId")
    public long orderId;
    @Column(name = "productId")
    public String productId;
    @Column(name = "productName")
    public String productName;
    /** 规格 (the chosen specification's style) */
    @Column(name = "spec")
    public String spec;
    /** 商品图片 url */
    @Column(name = "pic")
    public String pic;
    @Column(name = "count")
    public int count;
    /** 单价 */
    @Column(name = "price")
    public double price;

    /** The items of one order, in the order they were saved. */
    public static List<OrderItem> getList(long orderId) {
        return new Select().from(OrderItem.class)
                .where("orderId = ?", orderId)
                .orderBy("Id")
                .execute();
    }
}
