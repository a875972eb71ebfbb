package com.solrevel.android.qtpz.bean;

import com.google.gson.JsonElement;

/**
 * A page of a paged list: {"list":[...]}.
 * getList hands the list on as JSON text, for MyGsonUtils.getBeanListData.
 */
public class ListBody {
    private JsonElement list;

    public String getList() {
        return list == null || list.isJsonNull() ? null : list.toString();
    }
}
