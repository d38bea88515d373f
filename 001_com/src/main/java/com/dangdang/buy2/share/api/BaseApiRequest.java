/*
 * Base for Weibo API calls that attach the stored access token to each request.
 */
package com.dangdang.buy2.share.api;

import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public abstract class BaseApiRequest
{
  private static final String TAG = BaseApiRequest.class.getName();
  protected Oauth2AccessToken accessToken;

  public BaseApiRequest(Oauth2AccessToken accessToken)
  {
    this.accessToken = accessToken;
  }

  protected final void request(String url, WeiboParameters params, String httpMethod, RequestListener listener)
  {
    // If any argument is missing or empty, the request is not sent and only an error is logged, so
    // the listener is never called.
    if ((this.accessToken != null) && (!TextUtils.isEmpty(url)) && (params != null) && (!TextUtils.isEmpty(httpMethod)) && (listener != null))
    {
      // The token is added to the caller's params object itself.
      params.put("access_token", this.accessToken.getToken());
      com.sina.weibo.sdk.net.AsyncWeiboRunner.request(url, params, httpMethod, listener);
    }
    else
      com.sina.weibo.sdk.utils.LogUtil.e(TAG, "Argument error!");
  }
}
