// Stand-in for the Weibo SDK: the parameters of an open-API request.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();

    public WeiboParameters() {
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, android.graphics.Bitmap value) {
        params.put(key, value);
    }

    public void put(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public Object get(String key) {
        return params.get(key);
    }
}
