// Stand-in for the Tencent IM SDK: profile calls; no IM service is reachable here, so each reports an error.
package com.tencent;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callback) {
        TIMManager.notAvailable(callback);
    }
}
