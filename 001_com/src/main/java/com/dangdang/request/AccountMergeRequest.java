/*
 * Builds the account-merge request for basic binding info and reads the reply into public fields.
 * request adds the controller, action and bind parameters, getGatewayUrl points the call at the
 * account-merge path, and hanler copies the bind status and any award text and money into fields
 * for the caller to read afterwards. Each method first offers the call to PatchProxy, and when
 * that reports the call as supported, the body is skipped.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class AccountMergeRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    public String awardMoney;
    public String awardText;
    public int bindStatus;

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32258, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            // These keys are put after the base call, so they replace any same-named keys it may
            // have put into params.
            params.put("c", "account-merge");
            params.put("a", "basic-info");
            params.put("bind", "1");
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 32259, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            JSONObject data = result.optJSONObject("data");
            if (checkResponse()) {
                // Read only when the base response check passes; a reply without bind_status
                // yields -1, which callers can tell apart from a real status.
                this.bindStatus = data.optJSONObject("result").optInt("bind_status", -1);
            }
            // The award block is optional; awardText and awardMoney keep their earlier values,
            // null at first, when data or award is absent.
            if (data != null) {
                JSONObject awardObj = data.optJSONObject("award");
                if (awardObj != null) {
                    this.awardText = awardObj.optString("text");
                    this.awardMoney = awardObj.optString("money");
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32260, new Class[]{Map.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return HttpSchemeHelper.buildBaseUrl(this.mContext, params, "/mapi7/account-merge");
    }

    public AccountMergeRequest(Context context) {
        super(context);
        HttpSchemeHelper.configureHttps(context, this);
    }
}
