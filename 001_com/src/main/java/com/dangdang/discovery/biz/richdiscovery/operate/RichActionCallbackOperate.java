/*
 * Sends a request to the dangdu action callback gateway path, carrying the action id passed to the
 * constructor as the actionId parameter.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 读书圈活动回调
 */

public class RichActionCallbackOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mActionId;

    public RichActionCallbackOperate(Context c, String actionId) {
        super(c);
        mActionId = actionId;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[] { requestParams }, this, changeQuickRedirect, false, 32700, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        super.request(requestParams);
        // actionId is added after super.request, so it replaces any actionId already in the map. A
        // null id from the constructor is passed to put unchanged.
        requestParams.put("actionId", mActionId);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/dangdu-action-callback?";
    }
}
