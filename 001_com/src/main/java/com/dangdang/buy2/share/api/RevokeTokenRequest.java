/*
 * Revokes the Weibo access token by POSTing to the revoke endpoint; the only parameter is the
 * access token the base class adds.
 */
package com.dangdang.buy2.share.api;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public final class RevokeTokenRequest extends BaseApiRequest
{
  public RevokeTokenRequest(Oauth2AccessToken accessToken)
  {
    super(accessToken);
  }

  public final void revokeToken(RequestListener listener)
  {
    request("https://api.weibo.com/oauth2/revokeoauth2", new WeiboParameters(), "POST", listener);
  }
}
