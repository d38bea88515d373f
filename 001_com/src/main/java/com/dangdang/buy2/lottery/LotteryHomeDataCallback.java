/*
 * Applies the reply of the lottery home list request to the home activity and ignores it if the
 * activity is no longer alive. On success it clears the error layout, stores the rule button URL
 * in lastKey for LotteryHomeLinkListener, sets the rule button label, and hands the banner and
 * items to showLotteryList. On failure it calls resetLoading and shows the error layout.
 */
package com.dangdang.buy2.lottery;

import android.view.View;

import com.dangdang.buy2.lottery.request.LotteryActivityListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryHomeDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;
    final LotteryActivityListRequest response;

    LotteryHomeDataCallback(LotteryHomeActivity activity, LotteryActivityListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14870, new Class[0], Void.TYPE).isSupported) {
            // A reply that arrives after the page has closed is dropped here, and no view below is
            // touched.
            if (!LotteryHomeActivity.isActivityAlive(activity)) {
                return;
            }
            if (response.checkResponse()) {
                activity.dismissErrorLayout();
                // The empty view is hidden on both paths, and on failure the error
                // layout takes its place.
                activity.emptyView.setVisibility(View.GONE);
                activity.lastKey = response.ruleButtonUrl;
                activity.rightTitleView.setText(response.ruleButtonDesc);
                LotteryHomeActivity.showLotteryList(activity, response.banner, response.items);
            } else {
                LotteryHomeActivity.resetLoading(activity);
                activity.emptyView.setVisibility(View.GONE);
                activity.visibleErrorLayout();
            }
        }
    }
}
