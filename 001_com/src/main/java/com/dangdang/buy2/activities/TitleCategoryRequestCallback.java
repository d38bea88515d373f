package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * Runs when the title category request returns; message 104 lets SearchMessageHandler show the
 * categories.
 */
public final class TitleCategoryRequestCallback implements ApiRequest.RequestCallback2 {
    final SearchActivity activity;

    TitleCategoryRequestCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        activity.handler.sendEmptyMessage(104);
    }
}
