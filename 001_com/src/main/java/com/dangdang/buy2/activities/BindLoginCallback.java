/*
 * Finishes a WeixinBindListRequest made for a web page. On success it stores the returned customer
 * id, token, nickname and VIP type in app preferences and as the session. In every case it then
 * writes a code and the request's message into resultJson. It passes that object to JavaScript
 * through the function registered under READERINSTALLEDFUN.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.WeixinBindListRequest;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class BindLoginCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginCallback route;

    final JSONObject resultJson;

    final WeixinBindListRequest request;

    BindLoginCallback(LoginCallback route, WeixinBindListRequest request, JSONObject jsonObject) {
        this.route = route;
        this.request = request;
        this.resultJson = jsonObject;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2327, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            BindLoginModel loginModel = this.request.loginModel;
            AppPreferences.saveUserInfo(this.route.jsObject.activity.mContext, loginModel.custId, loginModel.tokenId, loginModel.nickName, loginModel.vipType);
            AppPreferences.setUserNickname(this.route.jsObject.activity.mContext, loginModel.nickName);
            // vipType is optional, but when present it must parse as an int, or Integer.valueOf
            // throws NumberFormatException; for example "2" stores VIP type 2.
            if (!CommonUtils.isEmptyString(loginModel.vipType)) {
                AppPreferences.setVipType(this.route.jsObject.activity.mContext, Integer.valueOf(loginModel.vipType).intValue());
            }
            AppPreferences.setCustomId(this.route.jsObject.activity.mContext, loginModel.custId);
            // The token id from the model is also set as the session id.
            CommonUtils.setSessionId(this.route.jsObject.activity.mContext, loginModel.tokenId);
            try {
                // Code 0 marks success; msg is still filled from getErrorMsg, as in the failure
                // branch.
                this.resultJson.put("code", 0);
                this.resultJson.put("msg", this.request.getErrorMsg());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Code 1 marks failure; no preference is written on this path.
                this.resultJson.put("code", 1);
                this.resultJson.put("msg", this.request.getErrorMsg());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // The outer result is always 0 and "success" whatever the outcome; the page must read the
        // code inside resultJson. If no function is registered under the key, get returns null and
        // buildJsResult receives that null.
        this.route.jsObject.activity.callJs(this.route.jsObject.activity.buildJsResult(0, "success", this.resultJson, this.route.jsObject.activity.callbackFunctions.get("READERINSTALLEDFUN")));
    }
}
