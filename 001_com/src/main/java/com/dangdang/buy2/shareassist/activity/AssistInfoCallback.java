/*
 * Handles completion of the assist-info request for ShareAssistActivity, reading its result from
 * the activity's dataLoader.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AssistInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistActivity activity;

    AssistInfoCallback(ShareAssistActivity a) {
        activity = a;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, the replacement has already run and the
        // body here is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three checks must pass (activity alive, response valid, assistData present);
        // otherwise nothing is added and no recommendations are requested.
        if (ShareAssistActivity.isActivityAlive(activity) && activity.dataLoader.checkResponse() && activity.dataLoader.assistData != null) {
            // The head item is added before loadRecommend and showRewardDialog are called, so it
            // is already in the adapter when they start.
            activity.adapter.addItem(activity.dataLoader.assistData);
            ShareAssistActivity.loadRecommend(activity);
            ShareAssistActivity.showRewardDialog(activity);
        }
    }
}
