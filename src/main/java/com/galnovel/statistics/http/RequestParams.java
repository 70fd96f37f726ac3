package com.galnovel.statistics.http;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a page or event statistics request, in the order they were put.
 */
public class RequestParams {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        mParams.put(key, value);
    }

    public String get(String key) {
        return mParams.get(key);
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    /** The parameters as a JSON object, e.g. {"c_page_code":"01"}. */
    public String formJsonString() {
        return JSON.toJSONString(mParams);
    }

    public void clear() {
        mParams.clear();
    }
}
