/*
 * One news entry, filled by Gson by field name from an element of the API's newslist.
 */
package com.solrevel.android.modules.football;

import java.io.Serializable;

public class News implements Serializable {
    public String title;
    public String ctime;
    public String picUrl;
    public String url;
    public String description;
}
