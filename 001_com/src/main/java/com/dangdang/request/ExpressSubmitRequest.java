/*
 * Confirms receipt of an order. The constructor keeps the order ID, and request puts the
 * express_submit action and that ID into the caller's map before passing it on to ApiRequest;
 * response handling is left to the base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 确认收货请求
 */
public final class ExpressSubmitRequest extends ApiRequest {

    /** 订单ID */
    private String orderId = "";

    public ExpressSubmitRequest(Context mContext, String orderId) {
        super(mContext);
        this.orderId = orderId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32208, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "express_submit");
        params.put("order_id", orderId);
        super.request(params);
    }
}
