/*
 * Shares to Weibo by passing the content and an OAuth token to SharePageActivity in an intent.
 * share first tries the token kept by WeiboTokenStore. When that token is missing or no longer
 * valid, it starts SSO authorization, and SinaAuthListener saves a valid returned token before
 * taking the same shareWithToken path. The SsoHandler is stored on the NormalActivity so that
 * activity can reach it later.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.net.URLEncoder;

public final class SinaShareHandler extends ShareBase {

    public static ChangeQuickRedirect patchRedirect;

    public SinaShareHandler(Activity activity, ShareContent content) {
        super(activity, content);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) return;
        // The AuthInfo is used only when authorization is needed. It carries the app key, the
        // redirect URL and the requested permission scopes.
        AuthInfo info = new AuthInfo(activity.getApplicationContext(), "YOUR_WEIBO_APP_KEY", "http://www.shop.example", "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog");
        Oauth2AccessToken token = WeiboTokenStore.readToken(activity);
        // A stored token that is still valid skips authorization entirely.
        if (token != null && token.isSessionValid()) {
            shareWithToken(token);
        } else {
            SsoHandler mSsoHandler;
            // SSO needs a NormalActivity. With any other activity and no valid token, nothing is
            // shared.
            if (activity instanceof NormalActivity) {
                mSsoHandler = new SsoHandler((NormalActivity) activity, info);
                mSsoHandler.authorize(new SinaAuthListener());
                ((NormalActivity) activity).mSsoHandler = mSsoHandler;
            } else return;
        }
    }

    private void shareWithToken(Oauth2AccessToken token) {
        if (PatchProxy.proxy(new Object[]{token}, this, patchRedirect, false, 19160, new Class[]{Oauth2AccessToken.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // The target activity is named by a string, so this must match a real class name. The
        // extras carry the local picture path, the title as detail, and the token fields.
        intent.setClassName(activity, "com.dangdang.buy2.activities.SharePageActivity");
        intent.putExtra("shareType", "sina");
        intent.putExtra("phoPath", content.localImagePath);
        intent.putExtra("detail", content.title);
        // The link is URL-encoded before it is passed, and it is left out when empty.
        if (!CommonUtils.isEmptyString(content.shareUrl))
            intent.putExtra("phoUrl", URLEncoder.encode(content.shareUrl));
        intent.putExtra("accessToken", token.getToken());
        intent.putExtra("expires_in", token.getExpiresTime());
        intent.putExtra("uid", token.getUid());
        intent.putExtra("callbackid", String.valueOf(activity.hashCode()));
        activity.startActivity(intent);
    }

    final class SinaAuthListener implements WeiboAuthListener {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void onComplete(Bundle values) {
            if (PatchProxy.proxy(new Object[]{values}, this, patchRedirect, false, 19161, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
            DebugLog.debug("sina share onComplete");
            Oauth2AccessToken mAccessToken;
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A parsed token that is not valid ends the flow with nothing saved or shared.
            if (mAccessToken.isSessionValid()) {
                WeiboTokenStore.saveToken(activity, mAccessToken);
                shareWithToken(mAccessToken);
            }
        }

        @Override
        public final void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19162, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Cancellation only logs; no share takes place and no message is shown.
            DebugLog.debug("sina share onCancel");
        }

        @Override
        public final void onWeiboException(WeiboException e) {
            if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 19163, new Class[]{WeiboException.class}, Void.TYPE).isSupported) {
                return;
            }
            DebugLog.debug("sina share onWeiboException:" + e.getMessage());

        }
    }
}
