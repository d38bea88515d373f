/*
 * Sends the same "checkout-show-tag" action as ShowTagRequest, but for one floor content id, and
 * adds no response handling or gateway path of its own.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class FloorTagRequest extends ApiRequest
{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String floorContentId;

    public FloorTagRequest(Context context, String floorContentId)
    {
        super(context);
        this.floorContentId = floorContentId;
    }

    @Override
    public final void request(Map<String, String> paramsMap)
    {
        if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28044, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // The id and action keys are set before super.request so the base request builds on a
        // complete map.
        paramsMap.put("floorContentId", floorContentId);
        paramsMap.put("a", "checkout-show-tag");
        paramsMap.put("c", "faxian");

        super.request(paramsMap);
    }
}
