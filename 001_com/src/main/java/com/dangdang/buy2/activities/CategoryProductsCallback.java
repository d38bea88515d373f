package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * Hands the category products result to the list's handler as message 105, where it is read from
 * categoryRequest.
 */
public final class CategoryProductsCallback implements ApiRequest.RequestCallback2 {
    final ActivityBaseProductList activity;

    CategoryProductsCallback(ActivityBaseProductList activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        this.activity.handler.sendEmptyMessage(105);
    }
}
