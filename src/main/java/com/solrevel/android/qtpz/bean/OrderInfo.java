package com.solrevel.android.qtpz.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地订单. state indexes STATES, the same order as the tabs of MyOrderListActivity; paying moves
 * an order from 0 to 1.
 */
@Table(name = "OrderInfo")
public class OrderInfo extends Model {
    public static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "售后"};

    @Column(name = "userId")
    public String userId;
    @Column(name = "orderNo")
    public String orderNo;
    @Column(name = "address")
    public String address;
    /** 下单时间 (ms) */
    @Column(name = "createTime")
    public long createTime;
    @Column(name = "state")
    public int state;
    /** 订单总额 */
    @Column(name = "amount")
    public double amount;

    /** 订单商品, not stored here: filled from OrderItem.getList(getDbId()) */
    public List<OrderItem> items = new ArrayList<>();

    /** The row id the OrderItems refer to (null until the first save). */
    public Long getDbId() {
        return getId();
    }

    /** The orders in state type, newest first. */
    public static List<OrderInfo> getList(int type) {
        return new Select().from(OrderInfo.class)
                .where("state = ?", type)
                .orderBy("createTime DESC")
                .execute();
    }
}
