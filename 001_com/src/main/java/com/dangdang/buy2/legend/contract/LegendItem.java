package com.dangdang.buy2.legend.contract;

import android.content.Context;

import com.dangdang.request.ApiRequest2;

/**
 * A marker type with no methods. The other legend item contracts extend it.
 */
public interface LegendItem {
    /** The request that fills the item, or null when it needs none. */
    default ApiRequest2 buildRequest(Context context) {
        return null;
    }

    /** The answer of buildRequest's request, when it is good. */
    default void onRequestResult(ApiRequest2 response) {
    }
}
