// Stand-in for the NetEase mobile security SDK: the result of a token request.
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int retCode, String message, String token);
}
