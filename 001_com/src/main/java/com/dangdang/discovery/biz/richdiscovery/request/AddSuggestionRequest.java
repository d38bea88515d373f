/*
 * Sends user-entered suggestion text to the server as a POST request. The request method adds the
 * fixed "a" and "c" keys and the content to the parameter map the base request passes in, and
 * getGatewayUrl supplies the fixed path.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AddSuggestionRequest extends ApiRequest
{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;

    public AddSuggestionRequest(Context context, String content)
    {
        super(context);
        this.content = content;
    }

    @Override
    public final void request(Map<String, String> paramsMap)
    {
        // If a hot patch is registered for this method through changeQuickRedirect, PatchProxy
        // runs it and reports isSupported, and the body below is skipped entirely.
        if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28048, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(paramsMap);
        setRequestPost(true);
        paramsMap.put("a", "add-suggestion");
        paramsMap.put("c", "faxian");
        paramsMap.put("content", content);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramsMap)
    {
        return "/community7/faxian/add-suggestion?";
    }
}
