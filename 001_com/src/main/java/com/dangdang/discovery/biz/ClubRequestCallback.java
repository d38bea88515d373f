/*
 * Handles the result of a CategoryRecommendRequest for one categoryKey. It closes the loading
 * dialog, and on a good response caches that key's second-level tabs and names, records the
 * request id and logs an event. It sends message 101 to the UI handler on both paths.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.request.CategoryRecommendRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubRequestCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;
    /**
     * Captured when the request was made, so results are stored under the category that asked even
     * if the activity's categoryKey has changed since.
     */
    final String categoryKey;
    final CategoryRecommendRequest response;

    ClubRequestCallback(MumBabyClubActivity activity, CategoryRecommendRequest response, String key) {
        super();
        this.activity = activity;
        this.response = response;
        this.categoryKey = key;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25913, new Class[0], Void.TYPE).isSupported) {
            activity.dismissLoadingDialog();
            if (this.response == null || !this.response.checkResponseAndShowMsg(activity)) {
                // Nothing is cached on failure, so a later tab switch finds no names for this key
                // and loads it again.
                activity.isDataReady = true;
            } else {
                activity.secondCategoryTabs.put(this.categoryKey, this.response.categories);
                activity.secondCategoryNames.put(this.categoryKey, this.response.categoryNames);
                activity.requestId = this.response.requestId;
                // For example, requestId "abc" gives "requestid=abc#model_name=mb_babyclub_reco".
                String LOG_COMMENT = "requestid=" + activity.requestId + "#model_name=mb_babyclub_reco";
                DebugLog.logEventDetailed(activity.context, 1890, 6403, "", "", 0, LOG_COMMENT);
                activity.isDataReady = false;
            }
            // Sent on both paths, so the handler runs after every response, including failed ones.
            activity.uiHandler.sendEmptyMessage(101);
        }
    }
}
