package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * 元宝兑换: the signed-in user spends ingots on a coupon (by its apply id); the answer's error
 * tells why it failed (too few ingots, already exchanged).
 */
public final class YbExchangeRequest extends ApiRequest {
    private String applyId = "";

    public YbExchangeRequest(Context context) {
        super(context);
    }

    public final void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "yb_exchange_coupon");
        params.put("apply_id", applyId == null ? "" : applyId);
        super.request(params);
    }
}
