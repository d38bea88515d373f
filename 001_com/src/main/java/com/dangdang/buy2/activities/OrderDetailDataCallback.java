/*
 * Callback for the activity's recommendRequest. It hands the outcome to the activity handler as a
 * message, and in the success case it first saves the request's page trace on the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailDataCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    OrderDetailDataCallback(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求成功且有数据时发送 102 消息，否则发送 103 消息
     */
    @Override
    public final void callBack() {
        // No message is sent once the activity is finishing, so the handler gets nothing for a
        // page that is being closed.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5705, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        if (!this.activity.recommendRequest.checkResponse() || ListUtils.isEmpty(this.activity.recommendRequest.getItems())) {
            this.activity.handler.sendEmptyMessage(103);
            return;
        }
        // recommendExtra is set before message 102 is queued, so the handler already sees the new
        // trace when it processes that message.
        this.activity.recommendExtra = this.activity.recommendRequest.getPageTrace();
        this.activity.handler.sendEmptyMessage(102);
    }

}
