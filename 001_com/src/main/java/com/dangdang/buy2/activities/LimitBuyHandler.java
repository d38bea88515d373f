package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.dangdang.model.LimitInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Binds freshly loaded limit-buy sessions when message 101 arrives.
 */
public final class LimitBuyHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewLimitBuyActivity activity;

    LimitBuyHandler(NewLimitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5192, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        // 101 is sent once the limit buy request has returned a valid response
        if (msg.what == 101) {
            // Ends a pull-to-refresh in progress and re-enables the refresh button.
            if (activity.isRefreshing) {
                activity.refreshView.onRefreshComplete();
                activity.isRefreshing = false;
                activity.refreshButton.setClickable(true);
            }
            activity.loadCount++;
            NewLimitBuyActivity.updateLoadState(activity);
            activity.hideErrorView();
            List<LimitInfo> list = activity.limitRequest.getLimitInfos();
            // If the sessions changed since the last load, reset and fetch the current tab again
            // rather than bind.
            if (!activity.limitInfos.isEmpty() && !NewLimitBuyActivity.isSameSessions(activity, list)) {
                NewLimitBuyActivity.onSessionsChanged(activity);
                NewLimitBuyActivity.requestData(activity, activity.refreshView, activity.currentTab);
                return;
            }

            // Only the first load adopts the new list; later loads use limitInfos just for the
            // empty check.
            if (activity.isFirstLoad) {
                activity.limitInfos = list;
            }

            if (activity.limitInfos.size() == 0) {
                // Empty result shows the empty view only on first load.
                if (activity.isFirstLoad) {
                    NewLimitBuyActivity.showEmptyView(activity, activity.emptyView, true);
                }
                return;
            }

            NewLimitBuyActivity.bindFirstSession(activity, list.get(0));
            NewLimitBuyActivity.setupSessionTabs(activity, list);
            // currentSessionIndex is 1-based: 1 selects list.get(0); it must stay within
            // 1..list.size().
            NewLimitBuyActivity.selectSession(activity, list.get(activity.currentSessionIndex - 1));
            NewLimitBuyActivity.showEmptyView(activity, activity.emptyView, false);
        }
    }
}
