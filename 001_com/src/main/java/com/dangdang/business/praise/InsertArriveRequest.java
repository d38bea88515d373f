/*
 * POST request to the /jmapi/mkg/insertArrive gateway path that sends a single activityId
 * parameter and keeps nothing from the response.
 */
package com.dangdang.business.praise;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class InsertArriveRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    private String activityId;

    public InsertArriveRequest(Context context, String activityId)
    {
        super(context);
        this.activityId = activityId;
        setRequestPost(true);
    }

    /**
     * Empty override: the base hanler is not called and no response fields are stored.
     */
    @Override
    public final void hanler(JSONObject json)
    {
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1872, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // activityId is put before the base parameters are added.
            map.put("activityId", activityId);
            super.request(map);
            return;
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map)
    {
        // The path is fixed, and the map is ignored.
        return "/jmapi/mkg/insertArrive?";
    }
}
