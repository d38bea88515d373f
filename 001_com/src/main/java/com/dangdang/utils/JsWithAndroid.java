/*
 * Gives page script in a WebView two calls, getToken and login, both acting on the context passed
 * at construction.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * WebView和Android交互的通道
 */

public class JsWithAndroid {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;

    public JsWithAndroid(Context context) {
        mContext = context;
    }

    /**
     * 获取登录token, 未登录时返回空串
     * @return token
     */
    @JavascriptInterface
    public String getToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38901, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!DataHelper.isUserLoggedIn(mContext)) {
            return "";
        } else {
            String token = StringUtils.getToken(mContext);
            return (TextUtils.isEmpty(token) || "0".equals(token)) ? "" : token;
        }
    }

    @JavascriptInterface
    public void login() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38902, new Class[0], void.class).isSupported) {
            // Opens the login route through UrlDispatcher and starts it for a result with request
            // code 16.
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").startForResult(16);
        }
    }
}
