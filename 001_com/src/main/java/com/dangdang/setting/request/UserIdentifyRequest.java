/*
 * Checks the user's identity-verification status through the /mapi7/user-info endpoint, whose URL
 * HttpHelper builds after the constructor applies the HTTPS setting. request() selects the
 * check-user-identify action. hanler() fills a UserIdentifyInfo from the response's result object,
 * which getIdentifyInfo() returns.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public class UserIdentifyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This turns true once a result object arrives, not when the user is verified; the
     * verification outcome is in getIdentifyInfo().isIdentify.
     */
    public boolean identified;
    private UserIdentifyInfo identifyInfo;


    public UserIdentifyRequest(Context context) {
        super(context);
        HttpHelper.applyHttpsSetting(context, this);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38247, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "user-info");
        params.put("a", "check-user-identify");
    }

    @Override
    public void hanler(JSONObject data) {
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38248, new Class[]{JSONObject.class}, void.class).isSupported){
            return;
        }
        super.hanler(data);
        JSONObject result = data.optJSONObject("result");
        // A missing result and an explicit JSON null both skip the block, leaving identified false
        // and identifyInfo null on a fresh request.
        if(result != null && !(JSONObject.NULL.equals(result))) {
            identified = true;
            identifyInfo = new UserIdentifyInfo();
            // When absent, is_identify defaults to 0 and message to an empty string.
            identifyInfo.isIdentify = result.optInt("is_identify");
            identifyInfo.message = result.optString("message");
        }
    }

    /**
     * Returns null until a result object has been handled.
     */
    public final UserIdentifyInfo getIdentifyInfo() {
        return identifyInfo;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38249, new Class[]{Map.class}, String.class);
        return result.isSupported ? (String) result.result : HttpHelper.buildUrl(mContext, params, "/mapi7/user-info");
    }

}
