/*
 * Completion callback for the baby-club request, which posts a ClubInfoRunnable to the UI handler;
 * that runnable then inspects babyClubRequest on the activity.
 */
package com.dangdang.discovery.biz;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubInfoCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ClubInfoCallback(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25909, new Class[0], Void.TYPE).isSupported) {
            // No handler means the result is ignored, and neither the login prompt nor message 102
            // appears.
            if (activity.uiHandler != null) {
                activity.uiHandler.post(new ClubInfoRunnable(this));
            }
        }
    }
}
