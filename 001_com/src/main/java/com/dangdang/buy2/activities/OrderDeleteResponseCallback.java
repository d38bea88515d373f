/*
 * Fills the deleted-order detail screen when its request returns. If the response passes
 * checkResponse, a new adapter over its orders is set on the list, and a non-empty message is
 * shown in the message area. If the check fails, nothing on screen changes.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.OrderDeleteDetailAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OrderDeleteResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单删除详情请求回调
 */
public final class OrderDeleteResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDeleteDetailActivity activity;
    final OrderDeleteResponse response;

    OrderDeleteResponseCallback(final OrderDeleteDetailActivity activity, final OrderDeleteResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            // The new adapter is stored on the activity before it is attached to the list, and it
            // replaces any earlier one.
            activity.orderAdapter = new OrderDeleteDetailAdapter(activity.mContext, response.orders);
            activity.orderListView.setAdapter(activity.orderAdapter);
            // The message area is only ever made visible here, never hidden. An empty message
            // leaves it as it was laid out.
            if (!StringUtils.isEmpty(response.message)) {
                activity.messageView.setVisibility(View.VISIBLE);
                activity.messageText.setText(response.message);
            }
        }
    }
}
