/*
 * Login listener used by the web activity's JavaScript bridge. When bindLogin fires, it creates an
 * empty result object and sends a WeixinBindListRequest for the login name.
 * BindLoginResponseCallback then saves the user and reports back to the page. onStart and onFinish
 * do nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.callback.LoginListener;
import com.dangdang.request.WeixinBindListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class WebLoginCallback implements LoginListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj owner;

    WebLoginCallback(BaseWebActivity.InJavaScriptLocalObj owner) {
        this.owner = owner;
    }

    @Override
    public final void bindLogin(String loginName, String arg1, String arg2, String arg3, String arg4, String arg5) {
        if (PatchProxy.proxy(new Object[]{loginName, arg1, arg2, arg3, arg4, arg5}, this, changeQuickRedirect, false, 3450, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;
        // The result starts empty and is filled and sent to JavaScript only by the response
        // callback.
        JSONObject result = new JSONObject();
        WeixinBindListRequest bindLoginRequest = new WeixinBindListRequest(this.owner.activity.mContext);
        // Only loginName is used, and the other five arguments are ignored.
        bindLoginRequest.uid = loginName;
        bindLoginRequest.asyncJsonRequest(new BindLoginResponseCallback(this, bindLoginRequest, result));
    }

    @Override
    public final void onStart(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
    }

    @Override
    public final void onFinish(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
    }
}
