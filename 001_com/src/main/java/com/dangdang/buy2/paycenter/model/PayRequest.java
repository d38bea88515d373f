/*
 * Holds a payment request. Gson binds the order ids, pay type, response content and invoke type,
 * while public fields hold the title, bank code, amount, trade number and an autoClose flag, and
 * setters hold the extra data, channel name and description. getPayCenterData creates its
 * PayCenterData on the first call and returns that same instance afterwards, so all callers share
 * one object per request.
 */
package com.dangdang.buy2.paycenter.model;

import com.dangdang.model.PayCenterData;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 商品购买支付实体
 *
 */

public class PayRequest {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("orderIdList")
    private List<String> orderIds;
    @SerializedName("payType")
    private String payType;
    public String payTitle;
    public String bankCode;
    public String payMoney;
    public String tradeNo;
    public boolean autoClose = false;
    @SerializedName("repContent")
    private String repContent;

    @SerializedName("invokeType")
    private String invokeType;
    private String payExtra;
    private String payChannelName;
    private String payDesc;

    public final String getInvokeType() {
        return invokeType;
    }

    public final String getPayExtra() {
        return payExtra;
    }

    public final void setPayExtra(String payExtra) {
        this.payExtra = payExtra;
    }

    public final String getPayChannelName() {
        return payChannelName;
    }

    public final void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public final String getPayDesc() {
        return payDesc;
    }

    public final void setPayDesc(String value) {
        this.payDesc = value;
    }

    /**
     * Starts null and is created lazily in getPayCenterData; nothing else in this class assigns
     * it.
     */
    private PayCenterData payCenterData;

    public final PayCenterData getPayCenterData() {
        // When the proxy reports isSupported, its result is returned and no instance is created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17325, new Class[0],
                PayCenterData.class);
        if (result.isSupported) {
            return (PayCenterData) result.result;
        } else {
            if (payCenterData == null) {
                payCenterData = new PayCenterData();
            }
            return payCenterData;
        }
    }

    public final String getPayType() {
        return payType;
    }

    public final String getRepContent() {
        return repContent;
    }

    public final List<String> getOrderIds() {
        return orderIds;
    }

}
