/*
 * Finishes the bind-login flow that WebLoginCallback starts for a web page. On a passing response,
 * it stores the customer id, token, nickname and VIP type from the response model in local
 * storage. On either outcome, it writes code and msg into the result object that WebLoginCallback
 * created and sends that object to the page's JavaScript. The page learns success (code 0) or
 * failure (code 1) only from these fields, because the outer envelope always carries status 0 and
 * "success".
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.WeixinBindListRequest;
import com.dangdang.verify.model.BindLoginModel;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class BindLoginResponseCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final WebLoginCallback parent;
    final WeixinBindListRequest request;
    final JSONObject result;

    BindLoginResponseCallback(WebLoginCallback parentParam, WeixinBindListRequest request, JSONObject result) {
        this.parent = parentParam;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3451, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.request.checkResponse()) {
            BindLoginModel model = this.request.loginModel;
            // The model's fields are saved once together and then again through their own helpers.
            // The VIP type is saved only when present.
            DataHelper.saveUserInfo(this.parent.owner.activity.mContext, model.custId, model.tokenId, model.nickName, model.vipType);
            DataHelper.saveUserNickname(this.parent.owner.activity.mContext, model.nickName);
            // vipType is stored only when it is non-empty, and then it must parse as an integer,
            // because Integer.valueOf throws NumberFormatException for non-numeric text.
            if (!StringUtils.isEmpty(model.vipType))
                DataHelper.saveVipType(this.parent.owner.activity.mContext, Integer.valueOf(model.vipType).intValue());
            DataHelper.saveCostomId(this.parent.owner.activity.mContext, model.custId);
            StringUtils.storeTokenId(this.parent.owner.activity.mContext, model.tokenId);
            try {
                // A JSONException is only logged, and control still reaches the JavaScript call
                // below, possibly with a partly filled result.
                this.result.put("code", 0);
                this.result.put("msg", this.request.getErrorMsg());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject json = this.result;
                json.put("code", 1);
                this.result.put("msg", this.request.getErrorMsg());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on both branches. The target JavaScript function name is looked up under
        // READERINSTALLEDFUN in the activity's callbackFunctions map.
        this.parent.owner.activity.callJs(this.parent.owner.activity.buildJsResult(0, "success", this.result, this.parent.owner.activity.callbackFunctions.get("READERINSTALLEDFUN")));
    }
}
