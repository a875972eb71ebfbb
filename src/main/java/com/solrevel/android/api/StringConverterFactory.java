/*
 * Supplies Retrofit body converters for two result types: String returns the raw body text, and
 * TXResponse is parsed from that text with FastJson.
 */
package com.solrevel.android.api;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public StringConverterFactory() {
    }

    /**
     * Returning null for any other type lets Retrofit try the next registered factory.
     */
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? new StringConverterFactory.StringConverter() : (type == TXResponse.class ? new StringConverterFactory.BaseMessageConverter() : null);
    }

    public class BaseMessageConverter implements Converter<ResponseBody, TXResponse> {
        public TXResponse convert(ResponseBody value) throws IOException {
            String s = value.string();
            return JSONObject.parseObject(s, TXResponse.class);
        }
    }

    public class StringConverter implements Converter<ResponseBody, String> {
        public String convert(ResponseBody value) throws IOException {
            return value.string();
        }
    }
}
