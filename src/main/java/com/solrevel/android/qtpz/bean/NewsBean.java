package com.solrevel.android.qtpz.bean;

import java.io.Serializable;

/**
 * An item of the information list (getInformationList); NewsDetailsActivity asks for its content by id.
 */
public class NewsBean implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
