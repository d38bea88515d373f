/*
 * Sends a withdrawal request for one applyId to the balance/withdrawal gateway, adding the id to
 * the base parameters. No response parsing is defined here, so reading the outcome is left to
 * ApiRequest2.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 一键提现
 */
public final class WithdrawRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String applyId;

    public WithdrawRequest(Context context, String  applyId) {
        super(context);
        this.applyId = applyId;
    }

    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, changeQuickRedirect, false, 22248, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestMap);
        requestMap.put("applyId", applyId);
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestMap) {
        return "/fission-freeorder/balance/withdrawal?";
    }
}
