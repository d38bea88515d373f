package com.dangdang.helper;

import org.json.JSONObject;

/**
 * Reads the parts of a product item of an API answer that the floors keep as they come.
 */
public final class ItemJsonHelper {
    private ItemJsonHelper() {
    }

    /** The item's "extra" values (an object or a string), as text; "" when it has none. */
    public static String parseExtra(JSONObject item) {
        if (item == null) {
            return "";
        }
        JSONObject extra = item.optJSONObject("extra");
        return extra != null ? extra.toString() : item.optString("extra");
    }
}
