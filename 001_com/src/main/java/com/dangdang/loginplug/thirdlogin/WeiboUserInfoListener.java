/*
 * Handles the Weibo users API reply for the WeiboLoginListener that created it. A non-empty reply
 * is parsed into a User. Its screen name and large avatar URL are stored on that login listener
 * and forwarded to its callback, together with its uid and token and the source tag "sina".
 */
package com.dangdang.loginplug.thirdlogin;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.User;

public final class WeiboUserInfoListener implements RequestListener {
    public static ChangeQuickRedirect patchRedirect;
    final WeiboLoginListener loginListener;

    WeiboUserInfoListener(WeiboLoginListener listener) {
        loginListener = listener;
    }

    @Override
    public final void onComplete(String response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 31566, new Class[]{String.class}, Void.TYPE).isSupported) {
            User user;
            // An empty response does nothing at all: no callback and no toast.
            if (!TextUtils.isEmpty(response)) {
                // 调用 User#parse 将JSON串解析成User对象
                user = User.parse(response);
                if (user != null) {
                    loginListener.screenName = user.screen_name;
                    loginListener.avatarUrl = user.avatar_large;
                    loginListener.callback.onLoginFailed(loginListener.uid, loginListener.token, "sina", loginListener.screenName, loginListener.avatarUrl);
                } else {
                    if (loginListener.context != null)
                        ToastManager.getInstance(loginListener.context).showText("授权失败");
                }
            }
        }
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        if (!PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 31567, new Class[]{WeiboException.class}, Void.TYPE).isSupported) {
            // Request errors are printed and toasted, and the callback is not called.
            e.printStackTrace();
            if (loginListener.context != null)
                ToastManager.getInstance(loginListener.context).showText("授权失败");
        }
    }
}
