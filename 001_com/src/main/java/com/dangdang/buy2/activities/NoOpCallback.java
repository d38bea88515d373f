/*
 * A request callback tied to the comment detail activity that does nothing when the request
 * completes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

public final class NoOpCallback implements ApiRequest.RequestCallback2 {

    final BookCommentDetailActivity activity;

    NoOpCallback(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void callBack() {
    }
}
