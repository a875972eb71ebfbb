package com.solrevel.android.qtpz.base;

import com.solrevel.android.qtpz.MyApplication;
import com.solrevel.android.qtpz.utils.Tools;

/**
 * Base of the API wrappers: the backend address is the manifest meta-data "base_path".
 */
public class BaseApi {

    public static String getBase_path(String path) {
        return Tools.getMetaData(MyApplication.getContext(), "base_path") + path;
    }
}
