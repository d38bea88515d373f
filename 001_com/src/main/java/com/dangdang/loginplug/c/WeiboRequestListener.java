/*
 * Receives the Weibo profile reply that WeiboLoginHandler requests and finishes the login with it.
 * onComplete parses the reply into a User and stores the screen name and large avatar in the
 * handler. It then reports them to the handler's listener with the handler's uid and access token,
 * the type "sina" and a gender code. A parse failure or a request error shows a toast instead.
 */
package com.dangdang.loginplug.c;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.User;

public final class WeiboRequestListener implements RequestListener {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    final WeiboLoginHandler handler;

    WeiboRequestListener(WeiboLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(String response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36389, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // An empty response ends the call with no toast and no result.
        if (!TextUtils.isEmpty(response)) {
            User user = User.parse(response);
            if (user != null) {
                // Only "f" maps to "0"; any other value, such as "m" or a missing gender, maps to
                // "1".
                String gender = "f".equals(user.gender) ? "0" : "1";
                handler.screenName = user.screen_name;
                handler.avatarUrl = user.avatar_large;
                // Without a listener the parsed profile is still stored in the handler, but it is
                // not reported.
                if (handler.listener != null) {
                    handler.listener.onTokenAuthResult(handler.uid, handler.accessToken, "sina", handler.screenName, handler.avatarUrl, gender);
                }
            } else {
                if (handler.context == null) {
                    return;
                }
                ToastManager.make(handler.context).show("授权失败");
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 36390, new Class[]{WeiboException.class}, void.class).isSupported) {
            return;
        }
        e.printStackTrace();
        if (handler.context == null) {
            return;
        }
        ToastManager.make(handler.context).show("授权失败");
    }
}
