package com.dangdang.buy2.paycenter.bean.sdk;

/**
 * What the checkout hands the pay SDK for a "paycenter://sdk?{json}" answer: the order's signed
 * data, its signature and the partner, read from that JSON, and the device's permanent id.
 */
public class PaySdkParams {
    public String sign;
    public String data;
    public String partner;
    private String permanentId;

    public final PaySdkParams setPermanentId(String permanentId) {
        this.permanentId = permanentId;
        return this;
    }

    public final String getPermanentId() {
        return permanentId;
    }
}
