package com.dangdang.buy2.share.api;

import android.text.TextUtils;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.net.c_2;
import com.sina.weibo.sdk.net.d;

public abstract class BaseApiRequest
{
  private static final String TAG = BaseApiRequest.class.getName();
  protected a_2 accessToken;

  public BaseApiRequest(a_2 accessToken)
  {
    this.accessToken = accessToken;
  }

  /**
   * The request is sent only when the token, url, params, method and listener are all present.
   * Otherwise it logs "Argument error!" and the listener is never called.
   */
  protected final void request(String url, d params, String httpMethod, c_2 listener)
  {
    if ((this.accessToken != null) && (!TextUtils.isEmpty(url)) && (params != null) && (!TextUtils.isEmpty(httpMethod)) && (listener != null))
    {
      // The access token is added into the caller's params object, so that object is changed.
      params.a("access_token", this.accessToken.c());
      com.sina.weibo.sdk.net.a_2.a(url, params, httpMethod, listener);
    }
    else
      com.sina.weibo.sdk.c.a_2.c(TAG, "Argument error!");
  }
}
