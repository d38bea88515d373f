// Stand-in for the Weibo SDK: the users open API; the Weibo service is not available here, so each request fails.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class UsersAPI {
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void show(long uid, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.put("uid", uid);
        if (accessToken != null) {
            params.put("access_token", accessToken.getToken());
        }
        AsyncWeiboRunner.request("https://api.weibo.com/2/users/show.json", params, "GET", listener);
    }
}
