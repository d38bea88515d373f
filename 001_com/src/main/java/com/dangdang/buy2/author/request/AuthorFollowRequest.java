/*
 * Sends a follow request for one author and reads the updated follower count from the response.
 * request only adds the author id on top of the base parameters. hanler stores data.followNum for
 * getFollowNum, and the value stays null until a response with a data object is handled.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class AuthorFollowRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String authorId;
    private String followNum;

    public AuthorFollowRequest(Context paramContext, String paramString) {
        super(paramContext);
        this.authorId = paramString;
    }

    @Override
    public void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 7988, new Class[]{Map.class},
                void.class).isSupported) {
            return;
        }
        super.request(paramMap);
        paramMap.put("authorId", this.authorId);
    }

    @Override
    public void hanler(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 7989, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(paramJSONObject);
        // This method's own parsing skips a null response, so followNum is left as it was.
        if (paramJSONObject != null) {
            paramJSONObject = paramJSONObject.optJSONObject("data");
            if (paramJSONObject != null) {
                this.followNum = paramJSONObject.optString("followNum");
            }
        }
    }

    public final String getFollowNum() {
        return this.followNum;
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/author/follow?";
    }
}
