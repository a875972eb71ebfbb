package com.solrevel.android.qtpz.bean;

import java.io.Serializable;

/**
 * A news item of the server; NewsDetailsActivity asks for its content by id.
 */
public class NewsBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
