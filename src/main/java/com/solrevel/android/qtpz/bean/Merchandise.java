package com.solrevel.android.qtpz.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 本地保存的商品: type 0 = 我的收藏, 1 = 最近浏览. 同一商品在每个 type 下只留一行.
 */
@Table(name = "Merchandise")
public class Merchandise extends Model {

    /** 商品id (the product's id; the row's own id is getId()) */
    @Column(name = "goodsId")
    public String id;
    @Column(name = "name")
    public String name;
    /** 价格, as the product info gives it (text) */
    @Column(name = "price")
    public String price;
    @Column(name = "img")
    public String img;
    @Column(name = "type")
    public int type;
    /** 保存时间 (ms), newest first in the lists */
    @Column(name = "time")
    public long time;

    /**
     * Replaces the row of the same goods id and type, so a goods is listed once per type, at its
     * latest time.
     */
    public void saveUnique() {
        List<Merchandise> old = new Select().from(Merchandise.class)
                .where("goodsId = ? AND type = ?", id, type).execute();
        for (Merchandise m : old) {
            m.delete();
        }
        save();
    }

    /** The rows of one type, newest first. */
    public static List<Merchandise> getListByType(int type) {
        return new Select().from(Merchandise.class)
                .where("type = ?", type)
                .orderBy("time DESC")
                .execute();
    }
}
