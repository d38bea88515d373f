/*
 * Fills the interest screen after the interests request returns, passing the user's interests to
 * the followed adapter and the recommended ones to the recommend adapter.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.InterestsRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//获取已关注和推荐列表
public final class InterestUpdateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichInterestFragment fragment;

    final InterestsRequest response;

    InterestUpdateCallback(RichInterestFragment fragment, InterestsRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops if the activity is gone so no adapter of a closed screen is updated.
        if (!fragment.isActivityAlive()) {
            return;
        }
        // On a failed check both lists are left as they were.
        if (response.checkResponse()) {
            fragment.focusAdapter.c(response.getUserInterests());
            fragment.recommendAdapter.c(response.getRecommendInterests());
        }
    }
}
