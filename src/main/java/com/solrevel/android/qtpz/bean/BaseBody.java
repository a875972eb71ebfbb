package com.solrevel.android.qtpz.bean;

/**
 * The backend's envelope: status 0 is success and carries result; any other status carries msg.
 */
public class BaseBody {
    private int status;
    private String msg;
    private Object result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }
}
