package com.solrevel.android.qtpz.bean;

/**
 * Answer of getInformationById: title and HTML content.
 */
public class NewsDetails {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
