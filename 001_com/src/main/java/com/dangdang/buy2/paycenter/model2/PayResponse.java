/*
 * Gson model of a pay response holding udid, extend params with a link URL, and an orderDetail
 * list of OrderItem2 entries.
 */
package com.dangdang.buy2.paycenter.model2;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付请求
 */
public class PayResponse {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("udid")
    private String udid;

    @SerializedName("extendParam")
    private ResponseExtendParam extendParam;

    /**
     * Starts empty and is returned directly; Gson replaces it with the parsed list when the JSON
     * contains orderDetail.
     */
    @SerializedName("orderDetail")
    List<OrderItem2> orderDetail = new ArrayList<>();

    /**
     * Creates extendParam if it is missing, then stores linkUrl with the prefix "new". Example:
     * "abc" becomes "newabc", and null becomes "newnull" because string concatenation writes null
     * as text.
     */
    public final void setLinkUrl(String linkUrl) {
        if (PatchProxy.proxy(new Object[]{linkUrl}, this, quickRedirect, false, 17346, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (extendParam == null) {
            extendParam = new ResponseExtendParam();
        }
        extendParam.linkUrl = "new";
        extendParam.linkUrl += linkUrl;
    }

    public final void setUdid(String udid) {
        this.udid = udid;
    }

    public final List<OrderItem2> getOrderDetail() {
        return orderDetail;
    }

    public static final class ResponseExtendParam {
        @SerializedName("linkUrl")
        public String linkUrl;
    }
}
