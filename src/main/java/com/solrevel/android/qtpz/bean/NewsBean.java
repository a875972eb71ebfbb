package com.solrevel.android.qtpz.bean;

import java.io.Serializable;

/**
 * An item of the information list (getInformationList).
 */
public class NewsBean implements Serializable {
    private String id;
    private String title;
    private String imgUrl;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
