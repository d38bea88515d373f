/*
 * Fetches a Weibo user's profile by uid with a GET request.
 */
package com.dangdang.buy2.share.api;

import android.util.SparseArray;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public final class UserInfoRequest extends BaseApiRequest
{
  /**
   * showUser reads index 0, the user show endpoint.
   */
  private static final SparseArray<String> URLS = new SparseArray<String>();

  static
  {
    URLS.put(0, "https://api.weibo.com/2/users/show.json");
    URLS.put(1, "https://api.weibo.com/2/users/domain_show.json");
    URLS.put(2, "https://api.weibo.com/2/users/counts.json");
  }

  public UserInfoRequest(Oauth2AccessToken accessToken)
  {
    super(accessToken);
  }

  public final void showUser(long uid, RequestListener listener)
  {
    WeiboParameters params = new WeiboParameters();
    // The uid is sent as a long parameter; the base class adds the access token.
    params.put("uid", uid);
    request(URLS.get(0), params, "GET", listener);
  }
}
