// Stand-in for the Tencent IM SDK: group calls; no IM service is reachable here, so each reports an error.
package com.tencent;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        TIMManager.notAvailable(callback);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        TIMManager.notAvailable(callback);
    }
}
