package com.dangdang.buy2.weibo.api;

import android.graphics.Bitmap;

import com.dangdang.buy2.share.api.BaseApiRequest;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Posts a Weibo status for the signed-in account: the text alone, or with a picture (then the
 * upload endpoint).
 */
public final class PostStatusRequest extends BaseApiRequest {

    public PostStatusRequest(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public final void post(String status, Bitmap picture, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.put("status", status);
        if (picture == null) {
            request("https://api.weibo.com/2/statuses/update.json", params, "POST", listener);
            return;
        }
        params.put("pic", picture);
        request("https://api.weibo.com/2/statuses/upload.json", params, "POST", listener);
    }
}
