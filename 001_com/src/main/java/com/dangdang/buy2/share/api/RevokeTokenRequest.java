package com.dangdang.buy2.share.api;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.net.c_2;
import com.sina.weibo.sdk.net.d;

public final class RevokeTokenRequest extends BaseApiRequest
{
  public RevokeTokenRequest(a_2 accessToken)
  {
    super(accessToken);
  }

  public final void revokeToken(c_2 listener)
  {
    // Sends an empty parameter set; request() adds the access token.
    request("https://api.weibo.com/oauth2/revokeoauth2", new d(), "POST", listener);
  }
}
