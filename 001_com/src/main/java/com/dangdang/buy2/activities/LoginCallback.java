/*
 * Third-party login callback used by the web page bridge. On a login result it starts an
 * asynchronous WeixinBindListRequest for the returned uid and passes the request, an empty
 * JSONObject and itself to BindLoginCallback for the reply. The success and failure callbacks have
 * empty bodies, so only onLoginResult leads anywhere.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.dangdang.request.WeixinBindListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class LoginCallback implements ThirdPartyCallback {
    final BaseWebActivity.InJavaScriptLocalObj jsObject;

    LoginCallback(BaseWebActivity.InJavaScriptLocalObj injavascriptlocalobj) {
        jsObject = injavascriptlocalobj;
    }

    @Override
    public final void onLoginResult(String uid, String user, String token, String secret, String parame) {
        if (PatchProxy.proxy(new Object[]{uid, user, token, secret, parame}, this, patchRedirect, false, 2326, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The JSONObject starts empty and goes to BindLoginCallback together with the request.
        JSONObject jsonobject = new JSONObject();
        WeixinBindListRequest weixinbindlistrequest = new WeixinBindListRequest(jsObject.activity.mContext);
        // Only uid is copied to the request; user, token, secret and parame are not used here.
        weixinbindlistrequest.uid = uid;
        weixinbindlistrequest.asyncJsonRequest(new BindLoginCallback(this, weixinbindlistrequest, jsonobject));
    }

    @Override
    public final void onLoginSuccess(String uid, String user, String token, String access, String parames) {
    }

    @Override
    public final void onLoginFailed(String uid, String user, String token, String access, String parames) {
    }

    public static ChangeQuickRedirect patchRedirect;
}
