/*
 * Sends an order-deletion call. The constructor keeps the order ID, and request puts the action,
 * the order ID and a fixed deleteStatus of "1" into the caller's map before passing it to
 * ApiRequest; response handling is left to the base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 删除订单请求
 */
public final class DeleteOrderRequest extends ApiRequest {
    /** 订单id */
    private String orderId = "";

    public DeleteOrderRequest(Context mContext, String orderId) {
        super(mContext);
        this.orderId = orderId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32194, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "delete_order");
        params.put("order_id", orderId);
        params.put("deleteStatus", "1");
        super.request(params);
    }
}
