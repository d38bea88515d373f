// Stand-in for the Tencent IM SDK: hears that the login ended.
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
