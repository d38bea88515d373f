/*
 * When the response check passes, copies the response data into OrderDetailActivity.extraTag and
 * then calls onResponseUpdated with the activity. A failed check changes nothing. The field is set
 * first, so it is in place when the update call runs.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ResponseWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseUpdateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final ResponseWrapper response;

    ResponseUpdateCallback(OrderDetailActivity activity, ResponseWrapper responseWrapper) {
        this.activity = activity;
        this.response = responseWrapper;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5582, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            this.activity.extraTag = this.response.data;
            OrderDetailActivity.onResponseUpdated(this.activity);
        }
    }
}
