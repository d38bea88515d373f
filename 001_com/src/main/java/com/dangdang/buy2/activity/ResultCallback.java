/*
 * When a cart count request finishes, posts a ResultRunnable to the tab's UI handler, so the badge
 * update runs on that handler's thread.
 */
package com.dangdang.buy2.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartCountRequest;

final class ResultCallback implements ApiRequest.Callback {

    final ActivityMainTab tab;

    final CartCountRequest source;

    ResultCallback(ActivityMainTab activitymaintab, CartCountRequest cartproducttotalrequest) {
        tab = activitymaintab;
        source = cartproducttotalrequest;
    }

    @Override
    public final void onFinished() {
        tab.uiHandler.post(new ResultRunnable(this));
    }
}
