package com.dangdang.buy2.productlist.log;

import android.text.TextUtils;

/**
 * Builds the pieces of a product list row's click log.
 */
public final class ProductListLogHelper {
    private ProductListLogHelper() {
    }

    /** "#" and the row's extra log info, appended to its log; nothing when it has none. */
    public static String buildLogSuffix(String extraLogInfo) {
        return TextUtils.isEmpty(extraLogInfo) ? "" : "#" + extraLogInfo;
    }
}
