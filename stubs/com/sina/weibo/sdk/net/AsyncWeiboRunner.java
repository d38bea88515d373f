// Stand-in for the Weibo SDK: runs an open-API request; the Weibo service is not available here, so each request fails.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    public static void request(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        if (listener != null) {
            listener.onWeiboException(new WeiboException("Weibo service not available"));
        }
    }
}
