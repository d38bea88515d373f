/*
 * Sends the set-want-read action for one product. request puts productId and handleType, both
 * passed through as given, into the map before the base request runs.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import com.dangdang.request.ApiRequest;

/**
 * 功能：设置想读
 */
public final class SetWantReadRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private String handleType;

    public SetWantReadRequest(Context context, String productId, String handleType) {
        super(context);

        this.productId = productId;
        this.handleType = handleType;
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, (Object) this, changeQuickRedirect, false, 28058, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("a", "set-want-read");
        param.put("c", "faxian");
        param.put("productId", this.productId);
        // handleType is sent unchanged; this class does not check its value.
        param.put("handleType", this.handleType);
        super.request(param);
    }
}
