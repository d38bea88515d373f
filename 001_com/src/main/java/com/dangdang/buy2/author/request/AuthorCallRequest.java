/*
 * Sends an author "call" request for one author and reads back the resulting call count. request
 * adds the action and author id to the parameter map, and hanler pulls callNum out of the
 * response's data object. getCallNum returns it afterwards, and it stays null until a response
 * with a data object has been handled.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class AuthorCallRequest extends ApiRequest2 {
    /**
     * Hot-patch redirect checked at the top of each method below; when PatchProxy reports the call
     * as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String authorId;
    private String callNum;

    public AuthorCallRequest(Context paramContext, String paramString) {
        super(paramContext);
        this.authorId = paramString;
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 7990, new Class[]{Map.class},
                void.class).isSupported) {
            return;
        }
        // Base parameters go in first, then the action name and author id are put on top, so these
        // two keys replace any same-named base entries.
        super.request(paramMap);
        paramMap.put("a", "author_call");
        paramMap.put("authorId", this.authorId);
    }

    @Override
    public final void hanler(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 7991, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(paramJSONObject);
        // callNum stays null when the response has no data object; a missing callNum key inside
        // data gives an empty string from optString.
        paramJSONObject = paramJSONObject.optJSONObject("data");
        if (paramJSONObject != null) {
            this.callNum = paramJSONObject.optString("callNum");
        }
    }

    public final String getCallNum() {
        return this.callNum;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/author/call?";
    }

    @Override
    public final String getMockUrl() {
        return "/author/call";
    }
}
