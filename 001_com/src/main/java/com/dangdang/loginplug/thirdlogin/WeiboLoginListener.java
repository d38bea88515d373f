/*
 * Receives the Weibo authorization result, saves the token, and asks the Weibo users API for the
 * authorized user's profile. onComplete parses the token from the returned Bundle, stops on an
 * empty token or an empty uid, writes uid, token and expiry to SharedPreferences, and then calls
 * UsersAPI.show with a WeiboUserInfoListener. That listener writes screenName and avatarUrl back
 * into this object's package-visible fields and reads uid, token, context and callback from it.
 * setCallback must therefore be called before the profile request returns.
 */
package com.dangdang.loginplug.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.dangdang.loginplug.login.LoginConfig;
import com.dangdang.loginplug.utils.PatchFlags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

public final class WeiboLoginListener implements WeiboAuthListener {
    public static ChangeQuickRedirect patchRedirect;
    ThirdPartyCallback callback;
    Context context;
    private Oauth2AccessToken accessToken;
    /**
     * Created with this instance as its owner, so the profile response updates these same fields.
     */
    private RequestListener userInfoListener = new WeiboUserInfoListener(this);
    String uid;
    String token;
    String screenName;
    String avatarUrl;

    public final void setCallback(ThirdPartyCallback callback) {
        this.callback = callback;
    }

    public WeiboLoginListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onComplete(Bundle values) {
        if (!PatchProxy.proxy(new Object[]{values}, this, patchRedirect, false, 31563, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // 从 Bundle 中解析 Token
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            // An empty token is reported and ends the flow.
            if (null == accessToken || CommonUtils.isEmptyString(accessToken.getToken())) {
                DebugLog.reportError(context, "ThirdLoginTokenFailed", "微博token为空，登录失败");
                return;
            }

            // uid and token are read from the Bundle directly, alongside the parsed accessToken.
            uid = values.getString("uid");
            token = values.getString("access_token");
            // An empty uid ends the flow silently: nothing is saved, reported or shown.
            if (CommonUtils.isEmptyString(uid)) {
                return;
            }

            // 保存 Token 到 SharedPreferences
            if (!PatchProxy.proxy(new Object[]{context, accessToken}, null, PatchFlags.changeQuickRedirect, true, 31675, new Class[]{Context.class, Oauth2AccessToken.class}, Void.TYPE).isSupported) {
                if (context != null && accessToken != null) {
                    // The store holds one set of values. Each login overwrites uid, access_token
                    // and expires_in, and commit writes them synchronously before the profile
                    // request starts.
                    SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("uid", accessToken.getUid());
                    editor.putString("access_token", accessToken.getToken());
                    editor.putLong("expires_in", accessToken.getExpiresTime());
                    editor.commit();
                }
            }

            //获取用户信息
            UsersAPI usersAPI = new UsersAPI(context, LoginConfig.sinaAppKey, accessToken);
            // uid must be a decimal number. A non-numeric uid makes Long.parseLong
            // throw here.
            usersAPI.show(Long.parseLong(uid), userInfoListener);
        }
    }

    @Override
    public final void onCancel() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31564, new Class[0], Void.TYPE).isSupported) {
            if (context != null)
                ToastManager.getInstance(context).showText("授权已经取消");
        }
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        if (!PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 31565, new Class[]{WeiboException.class}, Void.TYPE).isSupported) {
            if (context != null)
                ToastManager.getInstance(context).showText("Auth exception : " + e.getMessage());
        }
    }
}
