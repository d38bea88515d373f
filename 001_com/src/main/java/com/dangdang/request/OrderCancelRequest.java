/*
 * Cancels an order with a given reason. The constructor fixes orderId and cancelReason, and
 * request sends them with the "cancel_order_new" action. hanler reads order_desc, subCode and the
 * optional "desc" object's title and content into public fields.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 取消订单接口
 */
public final class OrderCancelRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderId;
    public String content;
    public String title;
    public String orderDesc;
    public int subCode;
    /**
     * The "" initializer is always replaced by the constructor argument.
     */
    private String cancelReason = "";

    public OrderCancelRequest(Context context, String orderId, String cancelReason) {
        super(context);
        this.cancelReason = cancelReason;
        this.orderId = orderId;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32675, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entries are put before super.request so they are already in the map it receives.
        map.put("action", "cancel_order_new");
        map.put("cancel_reason", cancelReason);
        map.put("order_id", orderId);

        super.request(map);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32676, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // Missing keys give "" and 0. When desc is absent the method returns early, so title and
        // content keep their previous values, which are null on a fresh instance.
        this.orderDesc = jsonObject.optString("order_desc", "");
        this.subCode = jsonObject.optInt("subCode", 0);
        JSONObject descObject = jsonObject.optJSONObject("desc");
        if(descObject == null){
            return;
        }
        this.title = descObject.optString("title", "");
        this.content = descObject.optString("content", "");
    }
}
