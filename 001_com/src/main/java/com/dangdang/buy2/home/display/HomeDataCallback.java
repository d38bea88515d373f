/*
 * Single-method callback through which a JSONObject is handed to the implementer via handleJson.
 */
package com.dangdang.buy2.home.display;

import org.json.JSONObject;

public interface HomeDataCallback {
    // data
    void handleJson(JSONObject json);
}
