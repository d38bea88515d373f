/*
 * Saves and restores a Weibo OAuth token in the preference file "com_weibo_sdk_android" under the
 * keys uid, access_token and expires_in. readToken reads back exactly the keys saveToken writes,
 * so the two methods must change together.
 */
package com.dangdang.buy2.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * <ul>
 * <li>File name: WeiboTokenStore.java</li>
 * <li>Description: 利用 SharePreferences 存取 Token </li>
 * </ul>
 *
 */
public final class WeiboTokenStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将token写入SharedPreferences
     *
     * @param context 上下文
     * @param token   需要存储的Token数据
     */
    public static void saveToken(Context context, Oauth2AccessToken token) {
        if (PatchProxy.proxy(new Object[]{context, token}, null, changeQuickRedirect, true, 19132, new Class[]{Context.class, Oauth2AccessToken.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or token is silently ignored, leaving any stored token unchanged.
        if (context == null || token == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        // The stored expiry is the token's getExpiresTime(), which readToken restores with
        // setExpiresTime, so both sides use the same value.
        editor.putLong("expires_in", token.getExpiresTime());
        // commit writes synchronously, so the token is on disk when this method returns.
        editor.commit();
    }

    /**
     * 将token从SharedPreferences读出
     *
     * @param context 上下文
     * @return 返回保存在SharedPreferences的token值
     */
    public static Oauth2AccessToken readToken(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19133, new Class[]{Context.class}, Oauth2AccessToken.class);
        if (result.isSupported) {
            return (Oauth2AccessToken) result.result;
        }
        // Only a null context gives null; otherwise a token object is always returned.
        if (context == null) {
            return null;
        }

        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        // With nothing saved, the token comes back with an empty uid and access token and an
        // expiry of 0.
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }
}
