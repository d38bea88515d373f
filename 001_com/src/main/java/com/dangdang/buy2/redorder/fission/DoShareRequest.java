/*
 * Builds the share-action call to the fission free-order gateway: request adds the applyId given
 * at construction to the base parameters, and getGatewayUrl returns a fixed path whatever the
 * parameters are.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 裂变免单分享用户行为接口
 */
public final class DoShareRequest extends ApiRequest2 {
    private String applyId;

    public DoShareRequest(Context context, String applyId) {
        super(context);
        this.applyId = applyId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 22265, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Put after super.request fills the base parameters, so this key wins if the base class
        // also set it.
        params.put("applyId", applyId);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/fission-freeorder/share/doShare?";
    }
}
