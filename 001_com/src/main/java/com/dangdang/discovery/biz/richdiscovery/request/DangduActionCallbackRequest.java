/*
 * Reports an action back to the server by its id and does no response parsing of its own. The
 * request method adds only actionId to the base parameters, and getGatewayUrl returns a fixed
 * path.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class DangduActionCallbackRequest extends ApiRequest
{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String actionId;

    public DangduActionCallbackRequest(Context mContext, String actionId)
    {
        super(mContext);
        this.actionId = actionId;
    }

    @Override
    public final void request(Map<String, String> paramsMap)
    {
        if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28045, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(paramsMap);
        // Added after the base call, so this actionId replaces any "actionId" entry that
        // super.request may have put.
        paramsMap.put("actionId", actionId);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramsMap)
    {
        return "/jcomment/faxian/dangdu-action-callback?";
    }

}
