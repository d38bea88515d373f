/*
 * Request that adds the faxian/black-list routing keys to the base parameters. On response it
 * keeps the server's errorCode and errorMsg, which its overrides of getErrorCode and getErrorMsg
 * return.
 */
package com.dangdang.business.praise;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class BlackListCheckRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is -1 until a response is handled; after that, optInt gives 0 when the key is absent.
     */
    private int errorCode;
    private String errorMsg;

    public BlackListCheckRequest(Context context)
    {
        super(context);
        errorCode = -1;
    }

    @Override
    public int getErrorCode()
    {
        return errorCode;
    }

    @Override
    public String getErrorMsg()
    {
        return errorMsg;
    }

    @Override
    public void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1871, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        errorCode = json.optInt("errorCode");
        errorMsg = json.optString("errorMsg");
    }

    @Override
    public void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1870, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // The base parameters are added first, so the c and a values put here replace any the
            // base wrote under those keys.
            super.request(map);
            map.put("c", "faxian");
            map.put("a", "black-list");
            return;
        }
    }
}
