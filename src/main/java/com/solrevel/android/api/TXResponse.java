/*
 * Envelope of each API answer: a status code, a message, and the news list kept as raw JSON text.
 */
package com.solrevel.android.api;

public class TXResponse {
    public int code;
    public String msg;
    public String newslist;
}
