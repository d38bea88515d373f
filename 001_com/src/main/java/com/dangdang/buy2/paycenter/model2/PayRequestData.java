/*
 * Request data for PayCenterManager.pay and payDirect, handed to the submit requests through
 * setCartInfo. Annotated fields map to the named JSON keys, and unannotated fields keep their own
 * names under Gson's default mapping. After a successful submit, PayCenterCallback reads
 * redirectUrl from it.
 */
package com.dangdang.buy2.paycenter.model2;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付请求
 */
public class PayRequestData {
    public static ChangeQuickRedirect quickRedirect;

    @SerializedName("prePayNo")
    private String prePayNo;//预下单ID

    @SerializedName(value = "udid")
    private String udid;

    @SerializedName("payType")
    private String payType;


    public String orderSubject;//商品主题

    public String payAmount;//应付总额

    public String orderNo;

    @SerializedName("extendParam")
    private PayExtendParam extendParam;

    /**
     * PayCenterCallback copies this into the pay info's description after a successful submit;
     * null becomes an empty string there.
     */
    private String redirectUrl;

    @SerializedName("orderDetail")
    private List<PayOrderDetail> orderDetail = new ArrayList<>();

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final void setPrePayNo(String prePayNo) {
        this.prePayNo = prePayNo;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final void setUdid(String udid) {
        this.udid = udid;
    }


    /**
     * Creates and stores an empty PayExtendParam on first use, so pay can set hasweixin without a
     * null check.
     */
    public final PayExtendParam getExtendParam() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17347, new Class[]{}, PayExtendParam.class);
        if (proxyResult.isSupported) {
            return (PayExtendParam) proxyResult.result;
        }
        if (extendParam == null) {
            extendParam = new PayExtendParam();
        }
        return extendParam;
    }

    public final void setExtendParam(PayExtendParam extendParam) {
        this.extendParam = extendParam;
    }


    public final List<PayOrderDetail> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Extend params sent under extendParam; both pay paths set hasweixin to "1", and the other two
     * fields stay null unless their setters are called.
     */
    public static class PayExtendParam {
        @SerializedName("hasYwtApp")
        private String hasYwtApp;

        @SerializedName("linkUrl")
        private String linkUrl;

        @SerializedName("hasweixin")
        private String hasweixin;

        public final void setHasWeixin(String hasweixin) {
            this.hasweixin = hasweixin;
        }

        public final void setHasYwtApp(String hasYwtApp) {
            this.hasYwtApp = hasYwtApp;
        }

        public final void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * One orderDetail entry of the request, holding an order id and an order type.
     */
    public static final class PayOrderDetail {

        @SerializedName("orderId")
        private String orderId;

        @SerializedName("orderType")
        private String orderType;

        public final String getOrderId() {
            return orderId;
        }

        public final void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public final void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }

}
