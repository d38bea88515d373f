/*
 * Loads what a return or exchange application may contain for an order. Callers set wholeApply and
 * requestParam before request runs: the flag picks the action, and requestParam is sent either as
 * the order id or as a JSON body. On errorCode 0, hanler builds a new RXReverseApplyData from the
 * order flags, shipping method, order items and refund amounts. getReverseApplyData returns null
 * until then.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.buy2.model.RXReverseApplyData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReverseApplyDataRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    /**
     * Defaults to false, so the partial-apply action is used unless setWholeApply(true) is called.
     */
    private boolean wholeApply = false;
    /**
     * Holds an order id in whole mode and a JSON string in partial mode, and is sent unchanged in
     * both.
     */
    private String requestParam;
    private RXReverseApplyData reverseApplyData;

    public ReverseApplyDataRequest(Context context) {
        super(context);
    }

    public final void setWholeApply(boolean wholeApply) {
        this.wholeApply = wholeApply;
    }

    public final void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public final RXReverseApplyData getReverseApplyData() {
        return this.reverseApplyData;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32844, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.wholeApply) {
            params.put("action", "rx_getReverseForWholeApply");
            params.put("orderId", this.requestParam);
            // townIds is always sent empty for a whole-order call.
            params.put("townIds", "");
        } else {
            params.put("action", "rx_getReverseForPartlyApply");
            params.put("requestJson", this.requestParam);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32845, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // A missing errorCode reads as 0 and is treated as success. Each success replaces the
        // earlier result with a fresh object, so items from a previous response do not carry over.
        if (jsonObject.optInt("errorCode") == 0) {
            this.reverseApplyData = new RXReverseApplyData();
            JSONObject data = jsonObject.optJSONObject("data");
            this.reverseApplyData.orderId = data.optString("orderId");
            this.reverseApplyData.canReturn = data.optBoolean("canReturn");
            this.reverseApplyData.canExchange = data.optBoolean("canExchange");
            this.reverseApplyData.refund_tips = data.optString("refund_tips");
            // The shipping block is optional; without it the shipMethodInfo fields keep what the
            // new RXReverseApplyData gave them.
            JSONObject shipMethodInfo = data.optJSONObject("shipMethodInfo");
            if (shipMethodInfo != null) {
                // Only the value 1 sets the flag; 0, a missing key or any other number leaves it
                // as the fresh object has it.
                if (shipMethodInfo.optInt("isReturnToDoor") == 1) {
                    this.reverseApplyData.shipMethodInfo.isReturnToDoor = true;
                }
                this.reverseApplyData.shipMethodInfo.warehouseName = shipMethodInfo.optString("warehouseName");
                this.reverseApplyData.shipMethodInfo.warehouseZip = shipMethodInfo.optString("warehouseZip");
                this.reverseApplyData.shipMethodInfo.deliveryMode = shipMethodInfo.optInt("deliveryMode");
                this.reverseApplyData.shipMethodInfo.warehouseAddress = shipMethodInfo.optString("warehouseAddress");
                this.reverseApplyData.shipMethodInfo.sendDesc = shipMethodInfo.optString("sendDesc");
                this.reverseApplyData.shipMethodInfo.warehouseId = shipMethodInfo.optInt("warehouseId");
                if (shipMethodInfo.optInt("isExchangeToDoor") == 1) {
                    this.reverseApplyData.shipMethodInfo.isExchangeToDoor = true;
                }
            }
            JSONArray orderItems = data.optJSONArray("orderItems");
            if (orderItems != null) {
                // Each element fills one RXOrderItems with its flags and ids, and the order of the
                // array is kept.
                for (int i = 0; i < orderItems.length(); i++) {
                    JSONObject itemObject = orderItems.optJSONObject(i);
                    RXOrderItems orderItem = new RXOrderItems();
                    orderItem.canReturn = itemObject.optBoolean("canReturn");
                    orderItem.canExchange = itemObject.optBoolean("canExchange");
                    orderItem.itemId = itemObject.optString("itemId");
                    orderItem.productId = itemObject.optString("productId");
                    orderItem.medium = itemObject.optString("medium");
                    this.reverseApplyData.orderItems.add(orderItem);
                }
            }
            JSONObject refundInfo = data.optJSONObject("refundInfo");
            if (refundInfo != null) {
                // optDouble gives NaN for a missing or non-numeric amount. When refundInfo itself
                // is absent, the three amounts are left untouched.
                this.reverseApplyData.returnInfo.total = refundInfo.optDouble("total");
                this.reverseApplyData.returnInfo.balance = refundInfo.optDouble("balance");
                this.reverseApplyData.returnInfo.cash = refundInfo.optDouble("cash");
            }
        }
    }
}
