package com.solrevel.android.qtpz.bean;

/**
 * Answer of getInformationById: title and HTML content.
 */
public class NewsDetails {
    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
