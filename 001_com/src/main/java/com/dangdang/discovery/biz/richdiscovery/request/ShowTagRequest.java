/*
 * Asks the server whether a tag should be shown and stores the answer as a boolean. The handler
 * reads "isShowTag" from the response's "data" object, and isShowTag returns it afterwards.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ShowTagRequest extends ApiRequest
{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to false, so it reads false before any response arrives and when the flag is
     * missing.
     */
    private boolean showTag;

    public ShowTagRequest(Context context)
    {
        super(context);
    }

    @Override
    public final void request(Map<String, String> paramsMap)
    {
        if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28046, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        paramsMap.put("a", "checkout-show-tag");
        paramsMap.put("c", "faxian");

        super.request(paramsMap);
    }

    @Override
    public final void hanler(JSONObject jsobj)
    {
        if (PatchProxy.proxy(new Object[] { jsobj }, this, changeQuickRedirect, false, 28047, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(jsobj);
        JSONObject jsonObj = jsobj.optJSONObject("data");
        if (jsonObj != null)
        {
            // optBoolean returns false for a missing key and also accepts the strings "true" and
            // "false", so "true" sent as text still sets the flag.
            showTag = jsonObj.optBoolean("isShowTag");
        }
    }

    public final boolean isShowTag()
    {
        return showTag;
    }

}
