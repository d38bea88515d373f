/*
 * Sends a delivery rating for one order through the order_express_comment_add action. The
 * constructor stores the order id, three satisfaction values and an impression mark, and request()
 * copies them unchanged into the parameter map before the base class takes over.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 快递单评价
 */
public final class OrderExpressCommentRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These package-private fields are stored as given; request() puts them into the map without
     * null checks or encoding.
     */
    String orderId;

    String packSatisfaction;

    String deliverySpeedSatisfaction;

    String deliverymanSatisfaction;

    String impressionMark;

    public OrderExpressCommentRequest(Context mContext, String orderId, String packSatisfaction, String deliverySpeedSatisfaction, String deliverymanSatisfaction, String impressionMark) {
        super(mContext);
        this.orderId = orderId;
        this.packSatisfaction = packSatisfaction;
        this.deliverySpeedSatisfaction = deliverySpeedSatisfaction;
        this.deliverymanSatisfaction = deliverymanSatisfaction;
        this.impressionMark = impressionMark;
    }

    @Override
    public final void request(Map<String, String> params) {
        // A Robust patch, when present, takes over this call entirely.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32977, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "order_express_comment_add");
        params.put("order_id", orderId);
        params.put("pack_satisfaction", packSatisfaction);
        params.put("delivery_speed_satisfaction", deliverySpeedSatisfaction);
        params.put("deliveryman_satisfaction", deliverymanSatisfaction);
        params.put("impression_mark", impressionMark);
        // A fixed test flag of "1" is always sent along with the rating fields.
        params.put("test", "1");
        super.request(params);
    }
}
