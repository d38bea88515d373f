/*
 * Turns a finished recommendation search response into the rows of ActivationCardActivity's
 * recommendation list. The activity and the finished QuerySearchRequest are captured at
 * construction. callBack copies the response's list into the activity's recommendList, shows the
 * layout and refreshes the adapter.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fills the recommendation list of ActivationCardActivity from a finished QuerySearchRequest.
 */
public final class ActivationCardCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ActivationCardActivity activity;
    final QuerySearchRequest response;

    ActivationCardCallback2(ActivationCardActivity activity, QuerySearchRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // Stops when a patch handles the call, when the activity has no context left, or when the
        // response fails its check; in each of those cases the old list is left as it was.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2884, new Class[0], Void.TYPE).isSupported || activity.mContext == null || !response.checkResponse()) {
            return;
        }
        activity.recommendList.clear();
        if (response.getRecommendList() != null && !response.getRecommendList().isEmpty()) {
            activity.recommendLayout.setVisibility(View.VISIBLE);
            activity.recommendList.addAll(response.getRecommendList());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
