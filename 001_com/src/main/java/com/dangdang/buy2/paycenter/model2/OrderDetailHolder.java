/*
 * Serializable Gson model holding the orderDetail list, whose entries each carry an order type and
 * id.
 */
package com.dangdang.buy2.paycenter.model2;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OrderDetailHolder implements Serializable {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("orderDetail")
    List<OrderDetailEntry> orderDetail;

    /**
     * Never returns null: when the JSON had no orderDetail, an empty ArrayList is created and
     * stored in the field, so entries added to the returned list stay in the holder.
     */
    public final List<OrderDetailEntry> getOrderDetail() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17348, new Class[]{}, List.class);
        // If the PatchProxy redirect reports the call as supported, its result is returned
        // instead.
        if (proxyResult.isSupported) {
            return (List< OrderDetailEntry >) proxyResult.result;
        }
        if (orderDetail == null) {
            orderDetail = new ArrayList<>();
        }
        return orderDetail;
    }

    /**
     * Entry with setters only; Gson fills it from the orderType and orderId keys.
     */
    public static final class OrderDetailEntry implements Serializable {
        @SerializedName("orderType")
        private String orderType;

        @SerializedName("orderId")
        private String orderId;

        public final void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public final void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
