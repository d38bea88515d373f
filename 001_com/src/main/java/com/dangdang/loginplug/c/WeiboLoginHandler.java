/*
 * Handles the Weibo SDK's authorization callback and starts the profile lookup for that account.
 * onComplete parses the token from the returned Bundle, keeps uid and access_token in
 * package-private fields and saves the token to the SDK's preferences. It then asks UsersAPI.show
 * for the user, and the reply goes to WeiboRequestListener, which reads these fields back and
 * calls onTokenAuthResult.
 */
package com.dangdang.loginplug.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.listener.ThirdLoginListener;
import com.dangdang.loginplug.utils.PatchFlags;
import com.dangdang.loginplug.utils.ThirdPartyConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

public final class WeiboLoginHandler implements WeiboAuthListener {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are package-private so that WeiboRequestListener can read uid, accessToken and
     * listener and fill in screenName and avatarUrl.
     */
    String uid;
    String accessToken;
    Context context;
    String screenName;
    String avatarUrl;
    ThirdLoginListener listener;

    private Oauth2AccessToken token;
    /**
     * Created once per handler and given this instance, so every profile reply writes its data
     * back into these fields.
     */
    private RequestListener requestListener = new WeiboRequestListener(this);

    public void setListener(ThirdLoginListener listener) {
        this.listener = listener;
    }

    public WeiboLoginHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Bundle values) {
        if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 36386, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        token = Oauth2AccessToken.parseAccessToken(values);
        // An empty or missing token is logged and the flow stops here, so no profile request runs.
        if (token == null || StringUtils.isEmpty(token.getToken())) {
            AppLogger.logError(context, "ThirdLoginTokenFailed", "微博token为空，登录失败");
            return;
        }
        // uid and accessToken are read straight from the Bundle, while the saved preferences below
        // use the values of the parsed token.
        uid = values.getString("uid");
        accessToken = values.getString("access_token");
        // keep the Weibo access token in the SDK's preferences
        if (!PatchProxy.proxy(new Object[]{context, token}, null, PatchFlags.changeQuickRedirect, true, 36512,
                new Class[]{Context.class, Oauth2AccessToken.class}, void.class).isSupported && context != null
                && token != null) {
            // MODE_APPEND is passed as the mode, and commit writes synchronously, so the write
            // finishes before the profile request starts.
            SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
            editor.putString("uid", token.getUid());
            editor.putString("access_token", token.getToken());
            editor.putLong("expires_in", token.getExpiresTime());
            editor.commit();
        }
        UsersAPI usersAPI = new UsersAPI(context, ThirdPartyConfig.weiboAppKey, token);
        // The string uid is converted to the numeric id that UsersAPI.show takes, and the reply
        // arrives through requestListener.
        long uId = NumberParser.toLong(uid);
        usersAPI.show(uId, requestListener);
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36387, new Class[0], void.class).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        ToastManager.make(context).show("授权已经取消");
    }

    @Override
    public void onWeiboException(WeiboException e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 36388, new Class[]{WeiboException.class}, void.class).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        ToastManager.make(context).show("Auth exception : " + e.getMessage());
    }
}
