/*
 * Requests the share image of one book digest by its digest id. request adds digestId to the base
 * parameters. After the base handling, hanler builds a ShareAssistInfo only when isNullJson
 * accepts the data object. The returned image URL goes into the info's title field, and
 * getDigestInfo hands that info back. Otherwise the info stays null.
 */
package com.dangdang.buy2.shareassist.request;

import android.content.Context;

import com.dangdang.buy2.shareassist.model.ShareAssistInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ShareBookDigestRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private final String digestId;

    private ShareAssistInfo digestInfo;

    public ShareBookDigestRequest(Context context, String digestId) {
        super(context);
        this.digestId = digestId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> requestParams) {
        return "/jcomment/digest/shareImage?";
    }

    @Override
    public final void request(Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 22824, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(data);
        data.put("digestId", digestId);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 22825, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // No status check happens here; ShareBookDigestLoadCallback calls checkResponse before it
        // reads the result.
        JSONObject data = json.optJSONObject("data");
        if (isNullJson(data)) {
            return;
        }

        digestInfo = new ShareAssistInfo();
        // The image URL is kept in the title field of the shared model, so readers of the digest
        // must look there.
        digestInfo.title = data.optString("imageUrl");
    }

    public final ShareAssistInfo getDigestInfo() {
        return digestInfo;
    }
}
