/*
 * Shares to Weibo by opening SharePageActivity with the text, image path and URL plus an access
 * token. share uses a valid stored token directly. Otherwise, on a NormalActivity host, it creates
 * an SsoHandler, keeps it in that activity's mSsoHandler field and starts authorization. A
 * successful authorization is saved back to WeiboTokenStore and then shared the same way.
 */
package com.dangdang.buy2.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.activities.SharePageActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public final class SinaShareHelper
{
  private Context context;
  private String imagePath;
  private String imageUrl;
  private String detail;

  public SinaShareHelper(Context context, String imagePath, String detail, String imageUrl)
  {
    this.context = context;
    this.imagePath = imagePath;
    this.detail = detail;
    this.imageUrl = imageUrl;
  }

  /**
   * Passes the token as three extras, its string, expiry time and uid, alongside the content
   * extras.
   */
  private void shareWithToken(Oauth2AccessToken token)
  {
    Intent intent = new Intent();
    intent.setClass(this.context, SharePageActivity.class);
    intent.putExtra("shareType", "sina");
    intent.putExtra("phoPath", this.imagePath);
    intent.putExtra("detail", this.detail);
    intent.putExtra("phoUrl", this.imageUrl);
    intent.putExtra("accessToken", token.getToken());
    intent.putExtra("expires_in", token.getExpiresTime());
    intent.putExtra("uid", token.getUid());
    this.context.startActivity(intent);
  }

  /**
   * A stored token that token.a() accepts is used directly. Otherwise authorization starts, but
   * only when the context is a NormalActivity; with any other context nothing happens.
   */
  public final void share()
  {
    // Without a context nothing can be read, authorized or started, so the call returns silently.
    if (this.context == null)
      return;
    // The AuthInfo holds the app key, redirect URL and requested permission scopes; it is only
    // needed on the authorization path.
    AuthInfo authInfo = new AuthInfo(this.context, "YOUR_WEIBO_APP_KEY", "http://www.shop.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
    Oauth2AccessToken token = WeiboTokenStore.readToken(this.context);
    // readToken can return null even though the context was checked above, so the null test stays.
    if ((token != null) && (token.isSessionValid()))
    {
      shareWithToken(token);
      return;
    }
    // No valid stored token: authorize first, then share from the listener
    if ((this.context instanceof NormalActivity))
    {
      ((NormalActivity)this.context).mSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler((NormalActivity)this.context, authInfo);
      ((NormalActivity)this.context).mSsoHandler.authorize(new SinaAuthListener());
    }
  }

  /**
   * Declared as an inner class so it can reach the outer helper's context and shareWithToken.
   */
  final class SinaAuthListener
    implements WeiboAuthListener
  {
    SinaAuthListener()
    {
    }

    // authorization cancelled
    @Override
    public final void onCancel()
    {
      AppLogger.debug("DangDang", "sina share onCancel");
    }

    // authorization completed
    @Override
    public final void onComplete(Bundle bundle)
    {
      AppLogger.debug("DangDang", "sina share onComplete");
      Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(bundle);
      // A token parsed from a completed but invalid response is neither saved nor used, and the
      // share quietly ends.
      if (token.isSessionValid())
      {
        WeiboTokenStore.saveToken(SinaShareHelper.this.context, token);
        SinaShareHelper.this.shareWithToken(token);
      }
    }

    // authorization failed
    @Override
    public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException exception)
    {
      AppLogger.debug("DangDang", "sina share onWeiboException:" + exception.getMessage());
    }
  }
}
