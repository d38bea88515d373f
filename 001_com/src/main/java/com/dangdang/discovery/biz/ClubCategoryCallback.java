/*
 * Receives the completion of the baby-list request and posts a ClubCategoryRunnable to the
 * activity's UI handler, which then reads that request's result from the activity.
 */
package com.dangdang.discovery.biz;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubCategoryCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ClubCategoryCallback(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25911, new Class[0], Void.TYPE).isSupported) {
            // With no handler the completion is dropped, so neither the state view nor message 100
            // appears.
            if (activity.uiHandler != null) {
                activity.uiHandler.post(new ClubCategoryRunnable(this));
            }
        }
    }
}
